// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.ControlElement:
// one element of a view, configured through named properties.
package org.opensourcephysics.ejs.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.opensourcephysics.ejs.control.value.Value;

public abstract class ControlElement {
  /** The properties that may name a variable and follow it. */
  private static final Set<String> VARIABLE_PROPERTIES =
      Set.of("variable", "x", "y", "z", "sizex", "sizey", "sizez", "elementnumber", "visible", "maxpoints", "data");
  private static final Set<String> ACTION_PROPERTIES =
      Set.of("action", "actionOn", "actionOff", "onExit", "_ejs_SecondAction_");
  private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_]\\w*");
  private static final Pattern NUMBER_PATTERN = Pattern.compile("[0#][0#,]*(?:\\.[0#]+)?|\\.[0#]+");

  EjsControl control;
  String name;
  private String position = null;
  private final Map<String, String> bindings = new HashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  /** The Swing or display object of the element. */
  public abstract Object getObject();

  /** Takes the value of a property: a literal String, or the value of the variable it follows. */
  protected abstract void set(String property, Object value);

  /** Takes the new values of its variables (a trace adds its point). */
  protected void update() {
  }

  /** Forgets what it accumulated. */
  protected void reset() {
  }

  /** Shows its current values: runs on the event thread. */
  protected void refresh() {
  }

  /** The container that the children of this element go into, if it has any. */
  protected Container getContainer() {
    return null;
  }

  protected void add(ControlElement child) {
    Container container = getContainer();
    if (container == null || !(child.getObject() instanceof Component)) return;
    Component component = (Component) child.getObject();
    if (container.getLayout() instanceof BorderLayout) {
      String where = child.position == null ? "center" : child.position.toLowerCase();
      container.add(component, where.substring(0, 1).toUpperCase() + where.substring(1));
    } else {
      container.add(component);
    }
    container.revalidate();
  }

  public ControlElement setProperty(String property, String value) {
    if (value == null) return this;
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
    if (ACTION_PROPERTIES.contains(property)) {
      actions.put(property, value);
    } else if ("position".equals(property)) {
      position = value;
    } else if ("parent".equals(property)) {
      control.getElement(value).add(this);
    } else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      set(property, control.invoke(value.substring(1, value.length() - 1)));
    } else if (VARIABLE_PROPERTIES.contains(property) && IDENTIFIER.matcher(value).matches()
        && !"true".equals(value) && !"false".equals(value)) {
      bindings.put(property, value);
      control.bind(value, this);
      Value current = control.getValue(value);
      if (current != null) set(property, current.getObject());
    } else {
      bindings.remove(property);
      set(property, value);
    }
    return this;
  }

  void takeVariable(String variable, Object value) {
    for (Map.Entry<String, String> binding : bindings.entrySet()) {
      if (binding.getValue().equals(variable)) set(binding.getKey(), value);
    }
  }

  /** The user has changed the property: the variable it follows takes the value, then the second action runs. */
  protected void userChanged(String property, Object value) {
    String variable = bindings.get(property);
    if (variable != null) control.variableChanged(variable, value);
    invokeAction("_ejs_SecondAction_");
  }

  /** Runs the action held by that property, if any. */
  protected void invokeAction(String property) {
    String action = actions.get(property);
    if (action != null) control.invoke(action);
  }

  /** Whether this is the window that an applet captures. */
  protected boolean isCaptured() {
    return name.equals(control.replaceName);
  }

  protected static double toDouble(Object value) {
    return new Value(value).getDouble();
  }

  protected static int toInt(Object value) {
    return new Value(value).getInt();
  }

  protected static boolean toBoolean(Object value) {
    return new Value(value).getBoolean();
  }

  /** A colour by name ("RED", "lightGray") or as "r,g,b" or "r,g,b,a". */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String text = String.valueOf(value).trim();
    if (text.contains(",")) {
      String[] parts = text.split(",");
      int[] rgba = {0, 0, 0, 255};
      for (int i = 0; i < parts.length && i < 4; i++) rgba[i] = Integer.parseInt(parts[i].trim());
      return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException exc) {
          break;
        }
      }
    }
    throw new IllegalArgumentException("Not a colour: " + text);
  }

  /** A font as "name,style,size", e.g. "Dialog,BOLD,12". */
  protected static Font toFont(Object value) {
    String[] parts = String.valueOf(value).split(",");
    int style = parts[1].trim().toUpperCase().contains("BOLD") ? Font.BOLD : Font.PLAIN;
    if (parts[1].trim().toUpperCase().contains("ITALIC")) style |= Font.ITALIC;
    return new Font(parts[0].trim(), style, Integer.parseInt(parts[2].trim()));
  }

  /** A list of integers such as "620,650" or "2,2,2,2". */
  protected static int[] toInts(Object value) {
    String[] parts = String.valueOf(value).split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }

  /** Formats the value by a format that is a text with a number pattern in it, e.g. "eta = 0.00". */
  protected static String format(String format, double value) {
    Matcher matcher = NUMBER_PATTERN.matcher(format);
    if (!matcher.find()) {
      String number = value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
      return format.isEmpty() ? number : format + " " + number;
    }
    DecimalFormat decimal = new DecimalFormat(matcher.group(), DecimalFormatSymbols.getInstance(Locale.US));
    return format.substring(0, matcher.start()) + decimal.format(value) + format.substring(matcher.end());
  }

  /** Reads back a number shown through the format; null when the text holds no number. */
  protected static Double parse(String format, String text) {
    Matcher matcher = NUMBER_PATTERN.matcher(format);
    boolean found = matcher.find();
    String prefix = (found ? format.substring(0, matcher.start()) : format).trim();
    String suffix = found ? format.substring(matcher.end()).trim() : "";
    String number = text.trim();
    if (!prefix.isEmpty() && number.startsWith(prefix)) number = number.substring(prefix.length());
    if (!suffix.isEmpty() && number.endsWith(suffix)) number = number.substring(0, number.length() - suffix.length());
    try {
      return Double.valueOf(number.trim());
    } catch (NumberFormatException exc) {
      return null;
    }
  }
}
