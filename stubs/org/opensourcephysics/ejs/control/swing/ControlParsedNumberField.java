// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.swing.ControlParsedNumberField:
// a text field that shows its variable through its format; a number typed and entered sets the variable.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class ControlParsedNumberField extends ControlSwingElement {
  private final JTextField field = new JTextField();
  private Object value = 0;
  private String format = "0.00";
  private boolean editing = false;

  public ControlParsedNumberField() {
    field.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent event) { editing = event.getKeyChar() != '\n'; }
    });
    field.addActionListener(event -> {
      editing = false;
      Double number = parse(format, field.getText());
      if (number == null) {
        refresh();
        return;
      }
      Object entered = value instanceof Integer ? (Object) (int) Math.round(number) : (Object) number;
      value = entered;
      refresh();
      userChanged("variable", entered);
    });
  }

  public Object getObject() { return field; }

  protected Component getVisual() { return field; }

  protected void set(String property, Object newValue) {
    switch (property) {
      case "variable": value = newValue; break;
      case "format": format = String.valueOf(newValue); break;
      default: super.set(property, newValue);
    }
  }

  protected void refresh() {
    if (!editing) field.setText(format(format, toDouble(value)));
  }
}
