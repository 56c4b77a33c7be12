// Stand-in for the Open Source Physics interface org.opensourcephysics.ejs.View.
package org.opensourcephysics.ejs;

import org.opensourcephysics.ejs.control.ControlElement;

public interface View {
  void reset();

  void initialize();

  /** Reads every variable that the view's controls hold back into the model. */
  void read();

  /** Reads one variable back into the model. */
  void read(String variable);

  void update();

  ControlElement getElement(String name);
}
