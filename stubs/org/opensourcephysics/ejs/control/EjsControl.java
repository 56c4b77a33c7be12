// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.EjsControl:
// holds a view's elements, its variables and the targets that its actions call.
package org.opensourcephysics.ejs.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.SwingUtilities;

import org.opensourcephysics.ejs.control.value.Value;

public class EjsControl {
  private static final Pattern ACTION = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((.*)\\)");

  private final Object defaultTarget;
  final String replaceName;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Value> values = new HashMap<>();
  private final Map<String, Set<ControlElement>> bound = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final AtomicBoolean refreshPending = new AtomicBoolean();
  private boolean updateSimulation = true;
  private URL userCodebase = null;

  /**
   * @param simulation the default target of actions
   * @param replaceName the name of the window that an applet captures (it never shows on its own)
   * @param ownerFrame the frame that holds the applet, if any
   */
  public EjsControl(Object simulation, String replaceName, Frame ownerFrame) {
    defaultTarget = simulation;
    this.replaceName = replaceName;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** While false, changes made by the controls run no listener. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public void addElementsMenuEntries() {
  }

  /** Makes the element of that class and keeps it under that name. */
  public synchronized ControlElement addNamed(String className, String name) {
    try {
      ControlElement element = (ControlElement) Class.forName(className).getDeclaredConstructor().newInstance();
      element.control = this;
      element.name = name;
      elements.put(name, element);
      return element;
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot create element " + name + " of class " + className, exc);
    }
  }

  public synchronized ControlElement getElement(String name) { return elements.get(name); }

  /** When a control changes the variable, the action runs on the default target. */
  public synchronized void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(action);
  }

  public synchronized Value getValue(String variable) { return values.get(variable); }

  public int getInt(String variable) { return getValue(variable).getInt(); }

  public double getDouble(String variable) { return getValue(variable).getDouble(); }

  public boolean getBoolean(String variable) { return getValue(variable).getBoolean(); }

  public void setValue(String variable, int value) { setValue(variable, (Object) value); }

  public void setValue(String variable, double value) { setValue(variable, (Object) value); }

  public void setValue(String variable, boolean value) { setValue(variable, (Object) value); }

  /** Stores the value and passes it on to every element property bound to the variable. */
  public synchronized void setValue(String variable, Object value) {
    values.put(variable, new Value(value));
    Set<ControlElement> set = bound.get(variable);
    if (set != null) for (ControlElement element : set) element.takeVariable(variable, value);
  }

  /** Pushes the model's variables into the view: the view overrides it. */
  public void propagateValues() {
  }

  public synchronized void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
    refresh();
  }

  /** The elements forget what they accumulated. */
  public synchronized void reset() {
    for (ControlElement element : elements.values()) element.reset();
    refresh();
  }

  public void initialize() {
  }

  synchronized void bind(String variable, ControlElement element) {
    bound.computeIfAbsent(variable, v -> new LinkedHashSet<>()).add(element);
  }

  /**
   * A control has changed the variable: its listeners run, under the lock, so that no view update on the
   * simulation thread can put the old value back before the model has read the new one.
   */
  synchronized void variableChanged(String variable, Object value) {
    setValue(variable, value);
    List<String> actions = listeners.get(variable);
    if (updateSimulation && actions != null) for (String action : actions) invoke(action);
  }

  /** Runs "target.method(args)" or "method(args)" on the default target; returns what it returns. */
  Object invoke(String action) {
    Matcher matcher = ACTION.matcher(action.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not an action: " + action);
    Object target = matcher.group(1) == null ? defaultTarget : targets.get(matcher.group(1));
    String argument = matcher.group(3).trim();
    Object[] args = argument.isEmpty() ? new Object[0] : new Object[] {argument.replaceAll("^\"|\"$", "")};
    for (Method method : target.getClass().getMethods()) {
      if (!method.getName().equals(matcher.group(2)) || method.getParameterCount() != args.length) continue;
      try {
        method.setAccessible(true);
        return method.invoke(target, args);
      } catch (InvocationTargetException exc) {
        exc.getCause().printStackTrace();
        return null;
      } catch (IllegalAccessException exc) {
        throw new IllegalStateException(exc);
      }
    }
    throw new IllegalArgumentException("No method for action: " + action);
  }

  /** The Swing controls show the values they now hold, and the panels repaint, on the event thread. */
  private void refresh() {
    if (!refreshPending.compareAndSet(false, true)) return;
    SwingUtilities.invokeLater(() -> {
      refreshPending.set(false);
      synchronized (this) {
        for (ControlElement element : elements.values()) element.refresh();
      }
    });
  }
}
