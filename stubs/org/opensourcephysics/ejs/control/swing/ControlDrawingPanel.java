// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.swing.ControlDrawingPanel:
// an InteractivePanel whose children are the elements it draws.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlDrawingPanel extends ControlSwingElement {
  protected final InteractivePanel panel = createPanel();
  private double minimumX = -10, maximumX = 10, minimumY = -10, maximumY = 10;

  protected InteractivePanel createPanel() { return new InteractivePanel(); }

  public Object getObject() { return panel; }

  protected Component getVisual() { return panel; }

  protected void add(ControlElement child) {
    if (child.getObject() instanceof Drawable) panel.addDrawable((Drawable) child.getObject());
  }

  protected void set(String property, Object value) {
    switch (property) {
      case "autoscaleX": panel.setAutoscaleX(toBoolean(value)); break;
      case "autoscaleY": panel.setAutoscaleY(toBoolean(value)); break;
      case "minimumX": minimumX = toDouble(value); break;
      case "maximumX": maximumX = toDouble(value); break;
      case "minimumY": minimumY = toDouble(value); break;
      case "maximumY": maximumY = toDouble(value); break;
      case "gutters":
        int[] gutters = toInts(value);
        panel.setGutters(gutters[0], gutters[1], gutters[2], gutters[3]);
        break;
      default: super.set(property, value);
    }
    panel.setPreferredMinMaxX(minimumX, maximumX);
    panel.setPreferredMinMaxY(minimumY, maximumY);
  }

  protected void refresh() {
    panel.repaint();
  }
}
