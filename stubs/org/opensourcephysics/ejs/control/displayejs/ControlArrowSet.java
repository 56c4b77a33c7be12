// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.displayejs.ControlArrowSet:
// elementnumber arrows from x[i], y[i] with components sizex[i], sizey[i].
package org.opensourcephysics.ejs.control.displayejs;

public class ControlArrowSet extends ControlParticleSet {

  public ControlArrowSet() { super(true); }
}
