// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.displayejs.ControlParticleSet:
// elementnumber particles at x[i], y[i], z[i].
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.ejs.control.ControlElement;

public class ControlParticleSet extends ControlElement {
  private final ElementSet set;

  public ControlParticleSet() { this(false); }

  protected ControlParticleSet(boolean arrows) { set = new ElementSet(arrows); }

  public Object getObject() { return set; }

  protected void set(String property, Object value) {
    switch (property) {
      case "elementnumber": set.number = toInt(value); break;
      case "x": set.x = value; break;
      case "y": set.y = value; break;
      case "z": set.z = value; break;
      case "sizex": set.sizex = value; break;
      case "sizey": set.sizey = value; break;
      case "sizez": set.sizez = value; break;
      case "style": set.style = String.valueOf(value); break;
      case "color": set.color = toColor(value); break;
      case "secondaryColor": set.secondaryColor = toColor(value); break;
      case "visible": set.visible = toBoolean(value); break;
      default: break;
    }
  }
}
