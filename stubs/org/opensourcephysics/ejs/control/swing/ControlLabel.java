// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.swing.ControlLabel.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;

import javax.swing.JLabel;

public class ControlLabel extends ControlSwingElement {
  private final JLabel label = new JLabel();

  public Object getObject() { return label; }

  protected Component getVisual() { return label; }

  /**
   * This stub handles only text itself. The Open Source Physics ControlLabel also takes properties
   * such as an image and alignment.
   */
  protected void set(String property, Object value) {
    if ("text".equals(property)) label.setText(String.valueOf(value));
    else super.set(property, value);
  }
}
