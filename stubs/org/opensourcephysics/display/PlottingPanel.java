// Stand-in for the Open Source Physics class org.opensourcephysics.display.PlottingPanel:
// a drawing panel with axes, tick numbers and titles.
package org.opensourcephysics.display;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class PlottingPanel extends InteractivePanel {
  private String title = "", titleX = "", titleY = "";

  public PlottingPanel() {
    setGutters(60, 30, 20, 45);
    setBackground(Color.WHITE);
  }

  public void setTitle(String title) { this.title = title; repaint(); }

  public void setXLabel(String label) { titleX = label; repaint(); }

  public void setYLabel(String label) { titleY = label; repaint(); }

  protected void paintAxes(Graphics2D g) {
    int[] gutters = getGutters();
    int left = gutters[0], top = gutters[1], right = getWidth() - gutters[2], bottom = getHeight() - gutters[3];
    FontMetrics metrics = g.getFontMetrics();
    g.setColor(Color.BLACK);
    g.drawRect(left, top, right - left, bottom - top);
    double step = tickStep(xmaxShown - xminShown);
    for (double x = Math.ceil(xminShown / step) * step; x <= xmaxShown + step * 1e-9; x += step) {
      int pix = (int) Math.round(xToPix(x));
      g.drawLine(pix, bottom, pix, bottom - 4);
      String label = tickLabel(x, step);
      g.drawString(label, pix - metrics.stringWidth(label) / 2, bottom + metrics.getAscent() + 2);
    }
    step = tickStep(ymaxShown - yminShown);
    for (double y = Math.ceil(yminShown / step) * step; y <= ymaxShown + step * 1e-9; y += step) {
      int pix = (int) Math.round(yToPix(y));
      g.drawLine(left, pix, left + 4, pix);
      String label = tickLabel(y, step);
      g.drawString(label, left - metrics.stringWidth(label) - 4, pix + metrics.getAscent() / 2);
    }
    g.drawString(title, (left + right - metrics.stringWidth(title)) / 2, top - 8);
    g.drawString(titleX, (left + right - metrics.stringWidth(titleX)) / 2, getHeight() - 6);
    AffineTransform transform = g.getTransform();
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(top + bottom + metrics.stringWidth(titleY)) / 2, metrics.getAscent() + 2);
    g.setTransform(transform);
  }

  /** A round step that gives about five ticks over the range. */
  private static double tickStep(double range) {
    double step = Math.pow(10, Math.floor(Math.log10(range / 5)));
    if (range / step > 25) return step * 5;
    if (range / step > 10) return step * 2;
    return step;
  }

  private static String tickLabel(double value, double step) {
    return step >= 1 ? String.valueOf(Math.round(value)) : String.format(java.util.Locale.US, "%." + (int) Math.ceil(-Math.log10(step)) + "f", value);
  }
}
