// Stand-in for the Open Source Physics class org.opensourcephysics.displayejs.ElementSet:
// a set of particles or arrows, the i-th at x[i], y[i], z[i] with sizes sizex[i], sizey[i], sizez[i].
// Each of these is an array or one value for all.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

public class ElementSet implements Drawable {
  private final boolean arrows;
  public int number = 0;
  public Object x = 0.0, y = 0.0, z = 0.0, sizex = 1.0, sizey = 1.0, sizez = 1.0;
  /** Particles: "ELLIPSE", "WHEEL", "ROUND_RECTANGLE" (else a rectangle). Arrows: "SEGMENT" draws no head. */
  public String style = "";
  /** The fill of a particle, the line of an arrow. */
  public Color color = Color.BLUE;
  /** The edge of a particle. */
  public Color secondaryColor = Color.BLACK;
  public boolean visible = true;

  /** @param arrows whether its elements are arrows (else particles) */
  public ElementSet(boolean arrows) {
    this.arrows = arrows;
    if (arrows) color = Color.BLACK;
  }

  /** The i-th of values that are an array, or the one value. */
  public static double at(Object values, int i) {
    if (values instanceof double[]) return i < ((double[]) values).length ? ((double[]) values)[i] : 0;
    if (values instanceof int[]) return i < ((int[]) values).length ? ((int[]) values)[i] : 0;
    return values instanceof Number ? ((Number) values).doubleValue() : Double.parseDouble(String.valueOf(values));
  }

  public void draw(InteractivePanel panel, Graphics2D g) {
    if (!visible) return;
    for (int i = 0; i < number; i++) {
      double px = at(x, i), py = at(y, i), pz = at(z, i), sx = at(sizex, i), sy = at(sizey, i);
      Point2D.Double center = panel.project(px, py, pz);
      if (arrows) {
        Point2D.Double tip = panel.project(px + sx, py + sy, pz + at(sizez, i));
        g.setColor(color);
        g.draw(new Line2D.Double(center, tip));
        if (!"SEGMENT".equals(style)) drawHead(g, center, tip);
        continue;
      }
      double w = Math.abs(panel.project(px + sx, py, pz).x - center.x);
      double h = Math.abs(panel.project(px, py + sy, pz).y - center.y);
      Shape shape;
      switch (style) {
        case "ELLIPSE": case "WHEEL": shape = new Ellipse2D.Double(center.x - w / 2, center.y - h / 2, w, h); break;
        case "ROUND_RECTANGLE": shape = new RoundRectangle2D.Double(center.x - w / 2, center.y - h / 2, w, h, w / 2, h / 2); break;
        default: shape = new Rectangle2D.Double(center.x - w / 2, center.y - h / 2, w, h);
      }
      g.setColor(color);
      g.fill(shape);
      g.setColor(secondaryColor);
      g.draw(shape);
      if ("WHEEL".equals(style)) {
        g.draw(new Line2D.Double(center.x - w / 2, center.y, center.x + w / 2, center.y));
        g.draw(new Line2D.Double(center.x, center.y - h / 2, center.x, center.y + h / 2));
      }
    }
  }

  static void drawHead(Graphics2D g, Point2D.Double from, Point2D.Double to) {
    double angle = Math.atan2(to.y - from.y, to.x - from.x);
    double length = Math.min(8, from.distance(to) / 2);
    Path2D.Double head = new Path2D.Double();
    head.moveTo(to.x, to.y);
    head.lineTo(to.x - length * Math.cos(angle - 0.4), to.y - length * Math.sin(angle - 0.4));
    head.lineTo(to.x - length * Math.cos(angle + 0.4), to.y - length * Math.sin(angle + 0.4));
    head.closePath();
    g.fill(head);
  }
}
