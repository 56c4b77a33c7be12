// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D:
// a field of arrows that follows its data variable.
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.VectorField3D;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlVectorField3D extends ControlElement {
  private final VectorField3D field = new VectorField3D();

  public Object getObject() { return field; }

  protected void set(String property, Object value) {
    switch (property) {
      case "data": field.data = (double[][][]) value; break;
      case "autoscale": field.autoscale = toBoolean(value); break;
      case "mincolor": field.mincolor = toColor(value); break;
      case "maxcolor": field.maxcolor = toColor(value); break;
      case "stroke": field.stroke = (float) toDouble(value); break;
      default: break;
    }
  }
}
