// Stand-in for the Open Source Physics class org.opensourcephysics.displayejs.TraceSet:
// one trace a particle, each keeping its last maxpoints points.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.display.InteractivePanel;

public class TraceSet implements Drawable {
  private final List<InteractiveTrace> traces = new ArrayList<>();
  /** How many of the last points each trace keeps; 0 keeps them all. */
  public int maxpoints = 0;
  public boolean connected = true;

  /**
   * The i-th of number traces takes the point x[i], y[i], z[i] (arrays or one value), unless it is its last point
   * again (the view also updates when no step has moved anything); traces past number go.
   */
  public synchronized void addPoints(int number, Object x, Object y, Object z) {
    while (traces.size() > number) traces.remove(traces.size() - 1);
    while (traces.size() < number) traces.add(new InteractiveTrace());
    for (int i = 0; i < number; i++) {
      InteractiveTrace trace = traces.get(i);
      trace.maxpoints = maxpoints;
      trace.norepeat = true;
      trace.connected = connected;
      trace.addPoint(ElementSet.at(x, i), ElementSet.at(y, i), ElementSet.at(z, i));
    }
  }

  public synchronized void clear() {
    traces.clear();
  }

  public synchronized void draw(InteractivePanel panel, Graphics2D g) {
    for (InteractiveTrace trace : traces) trace.draw(panel, g);
  }
}
