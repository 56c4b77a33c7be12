// Stand-in for the Open Source Physics class org.opensourcephysics.displayejs.VectorField3D:
// a field of arrows, data[i][j] = {x, y, dx, dy} each, coloured from mincolor to maxcolor by length.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

public class VectorField3D implements Drawable {
  public double[][][] data = null;
  /** Whether the longest arrow is drawn as long as the grid spacing (else as long as it is). */
  public boolean autoscale = true;
  /** The colour of the shortest arrow; it is also the colour of all when all are equally long. */
  public Color mincolor = Color.BLUE;
  /** The colour of the longest arrow. */
  public Color maxcolor = Color.RED;
  public float stroke = 1;

  public void draw(InteractivePanel panel, Graphics2D g) {
    double[][][] field = data;
    if (field == null) return;
    double shortest = Double.MAX_VALUE, longest = 0;
    for (double[][] row : field) {
      for (double[] arrow : row) {
        double length = Math.hypot(arrow[2], arrow[3]);
        shortest = Math.min(shortest, length);
        longest = Math.max(longest, length);
      }
    }
    double scale = autoscale && longest > 0 ? spacing(field) / longest : 1;
    // lengths that differ only by rounding count as equal: then every arrow takes mincolor
    double range = longest - shortest > 1e-9 * longest ? longest - shortest : 0;
    Stroke before = g.getStroke();
    g.setStroke(new BasicStroke(stroke));
    for (double[][] row : field) {
      for (double[] arrow : row) {
        double level = range > 0 ? (Math.hypot(arrow[2], arrow[3]) - shortest) / range : 0;
        Point2D.Double from = panel.project(arrow[0], arrow[1], 0);
        Point2D.Double to = panel.project(arrow[0] + scale * arrow[2], arrow[1] + scale * arrow[3], 0);
        g.setColor(mix(mincolor, maxcolor, level));
        g.draw(new Line2D.Double(from, to));
        ElementSet.drawHead(g, from, to);
      }
    }
    g.setStroke(before);
  }

  /** The distance from the first arrow to the next one, along i, else along j. */
  private static double spacing(double[][][] field) {
    double[] first = field[0][0];
    double[] next = field.length > 1 ? field[1][0] : field[0].length > 1 ? field[0][1] : null;
    return next == null ? 1 : Math.hypot(next[0] - first[0], next[1] - first[1]);
  }

  private static Color mix(Color from, Color to, double level) {
    return new Color((int) Math.round(from.getRed() + level * (to.getRed() - from.getRed())),
        (int) Math.round(from.getGreen() + level * (to.getGreen() - from.getGreen())),
        (int) Math.round(from.getBlue() + level * (to.getBlue() - from.getBlue())),
        (int) Math.round(from.getAlpha() + level * (to.getAlpha() - from.getAlpha())));
  }
}
