// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.swing.ControlTwoStateButton:
// a button bound to a boolean variable; while it is true it shows textOn and runs actionOn, else textOff and actionOff.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;

import javax.swing.JButton;

public class ControlTwoStateButton extends ControlSwingElement {
  private final JButton button = new JButton();
  private boolean state = true;
  private String textOn = "";
  private String textOff = "";

  public ControlTwoStateButton() {
    button.addActionListener(event -> {
      invokeAction(state ? "actionOn" : "actionOff");
      invokeAction("_ejs_SecondAction_");
    });
  }

  public Object getObject() { return button; }

  protected Component getVisual() { return button; }

  protected void set(String property, Object value) {
    switch (property) {
      case "variable": state = toBoolean(value); break;
      case "textOn": textOn = String.valueOf(value); break;
      case "textOff": textOff = String.valueOf(value); break;
      default: super.set(property, value);
    }
  }

  protected void refresh() {
    button.setText(state ? textOn : textOff);
  }
}
