// Stand-in for the Open Source Physics class org.opensourcephysics.displayejs.DrawingPanel3D:
// a panel that draws the box minimumX..maximumX, minimumY..maximumY, minimumZ..maximumZ and its elements
// with one fixed projection: x to the right, y up, z going back along the diagonal.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import org.opensourcephysics.display.InteractivePanel;

public class DrawingPanel3D extends InteractivePanel {
  /** How far the back of the box stands out from the front, in parts of the front's width and height. */
  private static final double DEPTH = 0.35;
  private double zmin = -10, zmax = 10;

  public DrawingPanel3D() {
    setGutters(10, 10, 10, 10);
  }

  public void setPreferredMinMaxZ(double min, double max) { zmin = min; zmax = max; }

  public Point2D.Double project(double x, double y, double z) {
    double depth = DEPTH * (z - zmin) / (zmax - zmin);
    double u = ((x - xminShown) / (xmaxShown - xminShown) + depth) / (1 + DEPTH);
    double v = ((y - yminShown) / (ymaxShown - yminShown) + depth) / (1 + DEPTH);
    int[] gutters = getGutters();
    return new Point2D.Double(gutters[0] + u * (getWidth() - gutters[0] - gutters[2]),
        getHeight() - gutters[3] - v * (getHeight() - gutters[1] - gutters[3]));
  }

  /** The twelve edges of the box. */
  protected void paintAxes(Graphics2D g) {
    double[][] box = {{xminShown, xmaxShown}, {yminShown, ymaxShown}, {zmin, zmax}};
    g.setColor(Color.GRAY);
    for (int corner = 0; corner < 8; corner++) {
      for (int axis = 0; axis < 3; axis++) {
        if ((corner & 1 << axis) != 0) continue;
        int other = corner | 1 << axis;
        g.draw(new Line2D.Double(
            project(box[0][corner & 1], box[1][corner >> 1 & 1], box[2][corner >> 2 & 1]),
            project(box[0][other & 1], box[1][other >> 1 & 1], box[2][other >> 2 & 1])));
      }
    }
  }
}
