// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D:
// a DrawingPanel3D whose children are the elements it draws.
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;

public class ControlDrawingPanel3D extends ControlDrawingPanel {
  private double minimumZ = -10, maximumZ = 10;

  protected InteractivePanel createPanel() { return new DrawingPanel3D(); }

  protected void set(String property, Object value) {
    switch (property) {
      case "minimumZ": minimumZ = toDouble(value); break;
      case "maximumZ": maximumZ = toDouble(value); break;
      default: super.set(property, value); return;
    }
    ((DrawingPanel3D) panel).setPreferredMinMaxZ(minimumZ, maximumZ);
  }
}
