// Stand-in for the Open Source Physics interface org.opensourcephysics.display.Drawable:
// what a drawing panel draws.
package org.opensourcephysics.display;

import java.awt.Graphics2D;

public interface Drawable {
  void draw(InteractivePanel panel, Graphics2D g);

  /** {xmin, xmax, ymin, ymax} of what it draws, for a panel that autoscales; null when it has none. */
  default double[] getBounds() {
    return null;
  }
}
