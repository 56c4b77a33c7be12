/*
 * Checks the genetic curve fitter through its view: that fitness rises and the best surface nears
 * the target over 40 generations, and that size sliders wait for Use updated parameters and keep
 * the target while Reset draws a new one. It also checks that slider moves are not lost while the
 * model runs, and that with zero crossover and mutation each new string copies an old one and the
 * best is kept.
 */
package EllaNor.gA_curve_fitter;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GA_curve_fitterTest {

  /** Root mean square distance of the best string's surface from the target. */
  private static double misfit(GA_curve_fitter model) {
    double sum = 0;
    for (int i = 0; i < model.npoints; i++) sum += Math.pow(model.zdisplaybest[i] - model.z[i], 2);
    return Math.sqrt(sum / model.npoints);
  }

  @Test
  void overTheGenerationsTheBestFitnessRisesAndTheBestSurfaceNearsTheTarget() throws Exception {
    GA_curve_fitter model = new GA_curve_fitter();
    GA_curve_fitterView view = model._view;
    assertTrue(model._simulation.isPaused());
    double first = model.bestfitness, firstMisfit = misfit(model);
    for (int s = 0; s < 40; s++) {
      double before = model.bestfitness;
      view.Step.doClick();
      // bestfitness is a maximum over the run and the best string is carried over, so it cannot
      // fall.
      assertTrue(model.bestfitness >= before, "the best found so far fell");
    }
    System.out.println("best fitness " + first + " -> " + model.bestfitness + ", misfit " + firstMisfit + " -> " + misfit(model));
    assertTrue(model.bestfitness > 2 * first && misfit(model) < firstMisfit / 2);
    SwingUtilities.invokeAndWait(() -> {});
    assertEquals("Cycle = 0040", view.Display_cycle_number.getText());
  }

  @Test
  void sizeSlidersActOnUseUpdatedParamsAgainstTheSameTargetAndRestartMakesANewTarget() throws Exception {
    GA_curve_fitter model = new GA_curve_fitter();
    GA_curve_fitterView view = model._view;
    double[] target = model.z.clone();
    SwingUtilities.invokeAndWait(() -> {
      view.No_of_GA_strings.setValue(10);
      view.No_of_sin_curves.setValue(3);
    });
    assertEquals(10, model.nstrings);
    view.Step.doClick();
    // One step later the working sizes are still 96 and 12, because slider moves only change
    // nstrings and nsincurves.
    assertEquals(96, model.oldnstrings);
    assertEquals(12, model.oldnsincurves);
    view.Use_updated_parameters.doClick();
    view.Step.doClick();
    assertEquals(10, model.oldnstrings);
    assertEquals(3, model.oldnsincurves);
    assertTrue(model.beststring < 10 && model.stringtoshow < 10);
    // Use updated parameters rebuilds only the population, so the target is unchanged.
    assertArrayEquals(target, model.z);
    view.Reset.doClick();
    view.Pause.doClick();
    assertFalse(Arrays.equals(target, model.z));
    assertEquals(96, model.oldnstrings);
  }

  @Test
  void whilePlayingEverySliderMoveReachesTheModel() throws Exception {
    GA_curve_fitter model = new GA_curve_fitter();
    GA_curve_fitterView view = model._view;
    SwingUtilities.invokeAndWait(() -> view.Play.doClick());
    int lost = 0;
    for (int i = 0; i < 400; i++) {
      // The counts cycle from 2 to 96, within the 96-string capacity.
      int strings = 2 + i % 95;
      SwingUtilities.invokeAndWait(() -> view.No_of_GA_strings.setValue(strings));
      // The value is read right after the move while steps keep running, and a mismatch counts as
      // a lost move.
      if (model.nstrings != strings) lost++;
    }
    SwingUtilities.invokeAndWait(() -> view.Pause.doClick());
    assertEquals(0, lost, "slider moves the running model overwrote");
  }

  @Test
  void withoutCrossoverAndMutationEveryNewStringIsACopyOfAnOldOneAndTheBestIsKept() throws Exception {
    GA_curve_fitter model = new GA_curve_fitter();
    GA_curve_fitterView view = model._view;
    SwingUtilities.invokeAndWait(() -> {
      view.Mutation_rate.setValue(0);
      view.Crossover_rate.setValue(0);
    });
    // At rate 0, Math.random() < 0 never holds, so every cut stays at the full gene count and no
    // coefficient changes.
    assertEquals(0, model.mutationRate + model.crossoverRate);
    double[][][] old = new double[96][][];
    for (int i = 0; i < 96; i++) old[i] = Arrays.stream(model.GAstring[i]).map(double[]::clone).toArray(double[][]::new);
    int best = model.beststring;
    view.Step.doClick();
    // Slot 0 holds the old best string, unchanged.
    assertArrayEquals(old[best], model.GAstring[0]);
    for (int i = 0; i < 96; i++) {
      double[][] now = model.GAstring[i];
      assertTrue(Arrays.stream(old).anyMatch(o -> Arrays.deepEquals(o, now)), "string " + i + " is new");
    }
  }
}
