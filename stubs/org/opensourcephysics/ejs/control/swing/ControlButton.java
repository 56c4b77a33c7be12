// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.swing.ControlButton.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.SwingConstants;

public class ControlButton extends ControlSwingElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> {
      invokeAction("action");
      invokeAction("_ejs_SecondAction_");
    });
  }

  public Object getObject() { return button; }

  protected Component getVisual() { return button; }

  protected void set(String property, Object value) {
    switch (property) {
      case "text": button.setText(String.valueOf(value)); break;
      case "alignment":
        String align = String.valueOf(value);
        button.setHorizontalAlignment("LEFT".equals(align) ? SwingConstants.LEFT
            : "RIGHT".equals(align) ? SwingConstants.RIGHT : SwingConstants.CENTER);
        break;
      default: super.set(property, value);
    }
  }
}
