// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.displayejs.ControlTraceSet:
// at each update of the view, the i-th of elementnumber traces adds the point x[i], y[i], z[i] if it has moved.
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlTraceSet extends ControlElement {
  private final TraceSet set = new TraceSet();
  private int number = 0;
  private Object x = 0.0, y = 0.0, z = 0.0;

  public Object getObject() { return set; }

  protected void set(String property, Object value) {
    switch (property) {
      case "elementnumber": number = toInt(value); break;
      case "x": x = value; break;
      case "y": y = value; break;
      case "z": z = value; break;
      case "maxpoints": set.maxpoints = toInt(value); break;
      case "connected": set.connected = toBoolean(value); break;
      default: break;
    }
  }

  protected void update() { set.addPoints(number, x, y, z); }

  protected void reset() { set.clear(); }
}
