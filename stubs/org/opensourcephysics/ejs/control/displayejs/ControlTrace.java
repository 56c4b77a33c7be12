// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.displayejs.ControlTrace:
// adds the point of its x and y (and z) variables at each update of the view.
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x = 0, y = 0, z = 0;

  public Object getObject() { return trace; }

  protected void set(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "z": z = toDouble(value); break;
      case "norepeat": trace.norepeat = toBoolean(value); break;
      case "connected": trace.connected = toBoolean(value); break;
      case "style": trace.style = String.valueOf(value); break;
      case "markersize": trace.markersize = toInt(value); break;
      case "color": trace.color = toColor(value); break;
      case "secondaryColor": trace.secondaryColor = toColor(value); break;
      case "maxpoints": trace.maxpoints = toInt(value); break;
      default: break;
    }
  }

  protected void update() { trace.addPoint(x, y, z); }

  protected void reset() { trace.clear(); }
}
