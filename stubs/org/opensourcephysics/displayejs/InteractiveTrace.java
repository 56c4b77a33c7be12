// Stand-in for the Open Source Physics class org.opensourcephysics.displayejs.InteractiveTrace:
// the points a moving point has passed through, joined or marked.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

public class InteractiveTrace implements Drawable {
  private final List<double[]> points = new ArrayList<>();
  public boolean norepeat = false;
  public boolean connected = true;
  /** "ELLIPSE" marks each point; null or anything else draws no marker. */
  public String style = null;
  public int markersize = 5;
  public Color color = Color.BLACK;
  public Color secondaryColor = null;
  /** How many of the last points it keeps; 0 keeps them all. */
  public int maxpoints = 0;

  public synchronized void addPoint(double x, double y, double z) {
    double[] point = {x, y, z};
    if (norepeat && !points.isEmpty() && java.util.Arrays.equals(points.get(points.size() - 1), point)) return;
    points.add(point);
    while (maxpoints > 0 && points.size() > maxpoints) points.remove(0);
  }

  public synchronized void clear() {
    points.clear();
  }

  public synchronized double[] getBounds() {
    if (points.isEmpty()) return null;
    double[] bounds = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (double[] point : points) {
      bounds[0] = Math.min(bounds[0], point[0]); bounds[1] = Math.max(bounds[1], point[0]);
      bounds[2] = Math.min(bounds[2], point[1]); bounds[3] = Math.max(bounds[3], point[1]);
    }
    return bounds;
  }

  public synchronized void draw(InteractivePanel panel, Graphics2D g) {
    Point2D.Double last = null;
    for (double[] point : points) {
      Point2D.Double pixel = panel.project(point[0], point[1], point[2]);
      if (connected && last != null) {
        g.setColor(color);
        g.draw(new Line2D.Double(last, pixel));
      }
      if ("ELLIPSE".equals(style)) {
        Ellipse2D marker = new Ellipse2D.Double(pixel.x - markersize, pixel.y - markersize, 2 * markersize, 2 * markersize);
        g.setColor(secondaryColor == null ? color : secondaryColor);
        g.fill(marker);
        g.setColor(color);
        g.draw(marker);
      }
      last = pixel;
    }
  }
}
