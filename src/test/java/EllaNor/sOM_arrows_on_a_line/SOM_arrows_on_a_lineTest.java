/*
 * Tests the line of arrows through its view: each node's first arrow gives a direction, and a step
 * that changes that direction counts as turning the node. The tests cover the Step, Play, Pause
 * and Reset buttons with the cycle display, how the neighbourhood and update sliders limit which
 * arrows turn, and whether many cycles bring neighbouring arrows to point alike.
 */
package EllaNor.sOM_arrows_on_a_line;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SOM_arrows_on_a_lineTest {

  /** The direction of each node's arrow, in radians. */
  private static double[] angles(SOM_arrows_on_a_line model) {
    double[] angles = new double[model.n];
    // Elements 2 and 3 of a node's first arrow are taken as its x and y components, so atan2 gives
    // its direction in -π..π.
    for (int i = 0; i < model.n; i++) angles[i] = Math.atan2(model.arrows2d[i][0][3], model.arrows2d[i][0][2]);
    return angles;
  }

  /** Clicks Step and returns the nodes whose arrows turned. */
  private static List<Integer> turnedByStep(SOM_arrows_on_a_line model) {
    double[] before = angles(model);
    model._view.Step.doClick();
    double[] after = angles(model);
    List<Integer> turned = new ArrayList<>();
    for (int i = 0; i < model.n; i++) if (before[i] != after[i]) turned.add(i);
    return turned;
  }

  @Test
  void buttonsStepPlayPauseAndResetTheMapWhileTheCycleFieldCounts() throws Exception {
    SOM_arrows_on_a_line model = new SOM_arrows_on_a_line();
    SOM_arrows_on_a_lineView view = model._view;
    assertTrue(model._simulation.isPaused());
    assertTrue(turnedByStep(model).size() > 0);
    assertEquals(1, model.cycle);
    SwingUtilities.invokeAndWait(() -> {});
    assertEquals("Cycle = 0001", view.Cycle_number_display_box.getText());

    view.Play.doClick();
    long end = System.currentTimeMillis() + 10000;
    while (model.cycle < 25 && System.currentTimeMillis() < end) Thread.sleep(20);
    view.Pause.doClick();
    int cycle = model.cycle;
    assertTrue(cycle >= 25, "cycles played: " + cycle);
    Thread.sleep(200);
    assertEquals(cycle, model.cycle);

    view.Reset.doClick(); // starts again from cycle 0, playing
    view.Pause.doClick();
    // Pausing right after Reset should leave the count below the 25 or more cycles played before.
    assertTrue(model.cycle < 25, "cycle after Reset: " + model.cycle);
  }

  @Test
  void aCycleTurnsTheWinnerAndItsNeighboursAlongTheLineAsTheSlidersSay() throws Exception {
    SOM_arrows_on_a_line model = new SOM_arrows_on_a_line();
    SOM_arrows_on_a_lineView view = model._view;
    List<Integer> turned = turnedByStep(model); // neighbourhood 4: the winner and up to 4 each side
    int first = turned.get(0), last = turned.get(turned.size() - 1);
    // The turned nodes must form one unbroken run of five to nine: the winner plus up to four on
    // each side, fewer where the line ends, so a winner at node 0 turns nodes 0 to 4.
    assertTrue(turned.size() == last - first + 1 && turned.size() >= 5 && turned.size() <= 9, "turned: " + turned);

    SwingUtilities.invokeAndWait(() -> view.Size_of_neighborhood_slider.setValue(0));
    assertEquals(0, model.nhood);
    assertEquals(1, turnedByStep(model).size());

    SwingUtilities.invokeAndWait(() -> view.Update_per_cycle_slider.setValue(0));
    assertEquals(0.0, model.updatemult);
    // An update of 0 turns nothing, yet the step still counts as a cycle, making 3.
    assertEquals(List.of(), turnedByStep(model));
    assertEquals(3, model.cycle);
    // Arrows turned in the first two steps must still have length scaleit, so turning changes only
    // direction.
    for (int i = 0; i < model.n; i++) {
      assertEquals(model.scaleit, Math.hypot(model.arrows2d[i][0][2], model.arrows2d[i][0][3]), 1e-9);
    }
  }

  @Test
  void neighbouringArrowsComeToPointAlikeOverTheCycles() {
    SOM_arrows_on_a_line model = new SOM_arrows_on_a_line();
    for (int c = 0; c < 3000; c++) model.step();
    double[] angles = angles(model);
    double sum = 0;
    for (int i = 0; i + 1 < model.n; i++) {
      double d = Math.abs(angles[i + 1] - angles[i]);
      // This takes the shorter way round the circle: a difference of 350 degrees counts as 10.
      sum += Math.min(d, 2 * Math.PI - d);
    }
    double mean = Math.toDegrees(sum / (model.n - 1));
    assertTrue(mean < 40, "mean angle between neighbours (90 at random): " + mean);
  }
}
