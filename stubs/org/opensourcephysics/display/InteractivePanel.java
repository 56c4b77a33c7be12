// Stand-in for the Open Source Physics class org.opensourcephysics.display.InteractivePanel:
// a panel that draws its elements in world coordinates, fixed or fitted to them.
package org.opensourcephysics.display;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

public class InteractivePanel extends JPanel {
  private final List<Drawable> drawables = new CopyOnWriteArrayList<>();
  private double xmin = -10, xmax = 10, ymin = -10, ymax = 10;
  private boolean autoscaleX = false, autoscaleY = false;
  private int[] gutters = {0, 0, 0, 0};
  protected double xminShown, xmaxShown, yminShown, ymaxShown;

  public InteractivePanel() {
    setPreferredSize(new Dimension(300, 300));
  }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public void setPreferredMinMaxX(double min, double max) { xmin = min; xmax = max; }

  public void setPreferredMinMaxY(double min, double max) { ymin = min; ymax = max; }

  public void setAutoscaleX(boolean autoscale) { autoscaleX = autoscale; }

  public void setAutoscaleY(boolean autoscale) { autoscaleY = autoscale; }

  /** The margins left, top, right, bottom in pixels. */
  public void setGutters(int left, int top, int right, int bottom) { gutters = new int[] {left, top, right, bottom}; }

  public int[] getGutters() { return gutters; }

  public double xToPix(double x) {
    return gutters[0] + (x - xminShown) / (xmaxShown - xminShown) * (getWidth() - gutters[0] - gutters[2]);
  }

  public double yToPix(double y) {
    return getHeight() - gutters[3] - (y - yminShown) / (ymaxShown - yminShown) * (getHeight() - gutters[1] - gutters[3]);
  }

  /** Where a point of the world shows on the panel. A flat panel leaves z out. */
  public Point2D.Double project(double x, double y, double z) {
    return new Point2D.Double(xToPix(x), yToPix(y));
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    scale();
    paintAxes(g);
    for (Drawable drawable : drawables) drawable.draw(this, g);
  }

  /** What a panel draws beneath its elements. */
  protected void paintAxes(Graphics2D g) {
  }

  private void scale() {
    xminShown = xmin; xmaxShown = xmax; yminShown = ymin; ymaxShown = ymax;
    if (autoscaleX || autoscaleY) {
      double[] fit = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
      for (Drawable drawable : drawables) {
        double[] bounds = drawable.getBounds();
        if (bounds == null) continue;
        fit[0] = Math.min(fit[0], bounds[0]); fit[1] = Math.max(fit[1], bounds[1]);
        fit[2] = Math.min(fit[2], bounds[2]); fit[3] = Math.max(fit[3], bounds[3]);
      }
      if (autoscaleX && fit[0] <= fit[1]) { xminShown = fit[0]; xmaxShown = fit[1]; }
      if (autoscaleY && fit[2] <= fit[3]) { yminShown = fit[2]; ymaxShown = fit[3]; }
    }
    if (xmaxShown <= xminShown) { xminShown -= 1; xmaxShown += 1; }
    if (ymaxShown <= yminShown) { yminShown -= 1; ymaxShown += 1; }
  }
}
