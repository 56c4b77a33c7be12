/*
 * Checks the flocking model through its view: that strong coupling to all others lines the flock
 * up, and that the particle-count slider takes effect at the next step while existing particles
 * only move on. It also checks that particles stay in the box at speed 1, that with no neighbours
 * only wall bounces change their velocities, and that a two-point trace joins two different
 * places.
 */
package EllaNor.fLOCKING;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import javax.swing.SwingUtilities;

import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.displayejs.TraceSet;

import org.junit.jupiter.api.Test;

class FLOCKINGTest {

  /** Sliders move on the event thread, as in the program. */
  private static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  /** The length of the particles' mean velocity: 1 when they all fly one way. */
  private static double alignment(FLOCKING model) {
    double sx = 0, sy = 0, sz = 0;
    for (int n = 0; n < model.np; n++) { sx += model.vx[n]; sy += model.vy[n]; sz += model.vz[n]; }
    return Math.sqrt(sx * sx + sy * sy + sz * sz) / model.np;
  }

  /** How far particle n is from the point p. */
  private static double distance(FLOCKING model, int n, double[] p) {
    return Math.sqrt(Math.pow(model.x[n] - p[0], 2) + Math.pow(model.y[n] - p[1], 2) + Math.pow(model.z[n] - p[2], 2));
  }

  /**
   * Both hold after every step, since a component is reversed before any move that would leave the
   * box and velocities are renormalised to length 1.
   */
  private static void assertInTheBoxAtOneSpeed(FLOCKING model) {
    for (int n = 0; n < model.np; n++) {
      for (double c : new double[] {model.x[n], model.y[n], model.z[n]}) assertTrue(c >= 0 && c <= 100, "out of the box: " + c);
      assertEquals(1, Math.sqrt(model.vx[n] * model.vx[n] + model.vy[n] * model.vy[n] + model.vz[n] * model.vz[n]), 1e-9);
    }
  }

  @Test
  void withAllOthersAsNeighboursAndStrongCorrelationTheFlockFliesOneWay() throws Exception {
    FLOCKING model = new FLOCKING();
    FLOCKINGView view = model._view;
    onEdt(() -> view.No_of_particles.setValue(7));
    onEdt(() -> view.Neighbours.setValue(6));
    onEdt(() -> view.Correlation_strength.setValue(view.Correlation_strength.getMaximum()));
    assertEquals(10, model.correlation, 1e-9);
    // Starting between 35 and 65 and moving one unit per step, a particle stays between 15 and 85
    // for 20 steps, so no bounce disturbs the alignment.
    for (int n = 0; n < 7; n++) { // away from the walls for the 20 steps
      model.x[n] = 35 + 30 * Math.random(); model.y[n] = 35 + 30 * Math.random(); model.z[n] = 35 + 30 * Math.random();
    }
    // The first step turns the slider's count of 7 into np.
    view.Step.doClick(0);
    assertEquals(7, model.np);
    for (int s = 0; s < 19; s++) view.Step.doClick(0);
    assertEquals(1, alignment(model), 1e-3);

    double x0 = model.x[0];
    view.Play.doClick(0);
    Thread.sleep(300);
    view.Pause.doClick(0);
    assertTrue(model._simulation.isPaused());
    assertNotEquals(x0, model.x[0]);
    // Reset rebuilds 30 random particles with 3 neighbours, and Pause holds them still while they
    // are checked.
    view.Reset.doClick(0);
    view.Pause.doClick(0);
    assertEquals(30, model.np);
    assertEquals(3, model.nclose);
    assertTrue(alignment(model) < 0.9, "a new random start");
  }

  @Test
  void npFollowsTheSliderAtTheNextStepAndTheOthersKeepTheirPlaces() throws Exception {
    FLOCKING model = new FLOCKING();
    FLOCKINGView view = model._view;
    double[][] before = new double[30][];
    for (int n = 0; n < 30; n++) before[n] = new double[] {model.x[n], model.y[n], model.z[n]};
    onEdt(() -> view.No_of_particles.setValue(60));
    onEdt(() -> view.Trace_length.setValue(5));
    assertEquals(60, model.npproxy);
    assertEquals(30, model.np);
    view.Step.doClick(0);
    assertEquals(60, model.np);
    // Each of the first 30 particles moved exactly one unit, bounce or not, so none was replaced.
    for (int n = 0; n < 30; n++) assertEquals(1, distance(model, n, before[n]), 1e-9);
    assertInTheBoxAtOneSpeed(model);
    assertEquals(5, view.TraceSet.maxpoints);

    // With 2 particles the neighbour count is capped at 1, so asking for 6 causes no out-of-range
    // index.
    onEdt(() -> view.No_of_particles.setValue(2)); // fewer other particles than neighbours asked for
    onEdt(() -> view.Neighbours.setValue(6));
    double[] first = {model.x[0], model.y[0], model.z[0]};
    view.Step.doClick(0);
    assertEquals(2, model.np);
    assertEquals(1, distance(model, 0, first), 1e-9);
  }

  @Test
  void particlesStayInTheBoxAtOneSpeedAndWithNoNeighboursFlyStraightOn() throws Exception {
    FLOCKING model = new FLOCKING();
    FLOCKINGView view = model._view;
    onEdt(() -> view.Correlation_strength.setValue(view.Correlation_strength.getMaximum()));
    for (int s = 0; s < 150; s++) {
      view.Step.doClick(0);
      assertInTheBoxAtOneSpeed(model);
    }
    // With no neighbours the new velocity is the old one renormalised, already of unit length, so
    // only a wall can flip a sign.
    onEdt(() -> view.Neighbours.setValue(0));
    for (int s = 0; s < 100; s++) {
      double[][] v = {model.vx.clone(), model.vy.clone(), model.vz.clone()};
      view.Step.doClick(0);
      for (int n = 0; n < model.np; n++) { // only a wall turns a component back
        assertEquals(Math.abs(v[0][n]), Math.abs(model.vx[n]), 1e-12);
        assertEquals(Math.abs(v[1][n]), Math.abs(model.vy[n]), 1e-12);
        assertEquals(Math.abs(v[2][n]), Math.abs(model.vz[n]), 1e-12);
      }
      assertInTheBoxAtOneSpeed(model);
    }
  }

  @Test
  void aTraceOfTwoPointsJoinsTheLastPlaceToTheNewOneAfterAStep() throws Exception {
    FLOCKING model = new FLOCKING();
    FLOCKINGView view = model._view;
    onEdt(() -> view.Trace_length.setValue(2));
    view.Step.doClick(0);
    // The traces list is private, so it is read by reflection.
    Field traces = TraceSet.class.getDeclaredField("traces");
    traces.setAccessible(true);
    double[] bounds = ((List<InteractiveTrace>) traces.get(view.TraceSet)).get(0).getBounds();
    // After one step the two points differ, so the x or y extent is positive.
    assertTrue(bounds[1] - bounds[0] + bounds[3] - bounds[2] > 0, "the trace holds the same point twice");
  }
}
