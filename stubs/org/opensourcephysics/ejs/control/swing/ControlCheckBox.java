// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.swing.ControlCheckBox:
// a check box bound to a boolean variable.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;

import javax.swing.JCheckBox;

public class ControlCheckBox extends ControlSwingElement {
  private final JCheckBox checkBox = new JCheckBox();
  private boolean selected = false;

  public ControlCheckBox() {
    checkBox.addActionListener(event -> {
      selected = checkBox.isSelected();
      // Only the second action runs; the EJS check box also runs action, actionOn or actionOff.
      userChanged("variable", checkBox.isSelected());
    });
  }

  public Object getObject() { return checkBox; }

  protected Component getVisual() { return checkBox; }

  protected void set(String property, Object value) {
    switch (property) {
      case "variable": selected = toBoolean(value); break;
      case "text": checkBox.setText(String.valueOf(value)); break;
      default: super.set(property, value);
    }
  }

  protected void refresh() {
    checkBox.setSelected(selected);
  }
}
