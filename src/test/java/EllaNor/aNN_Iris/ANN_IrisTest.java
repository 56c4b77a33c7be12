/*
 * Drives an ANN_Iris model through its Swing view as a user would, checking that the buttons step,
 * play, pause and reset the model and that the labels show its counts. It also checks that the
 * sliders and the restart checkbox reach the model's fields.
 */
package EllaNor.aNN_Iris;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class ANN_IrisTest {

  /** Clicks and slider moves happen on the event thread, as in the program. */
  private static void onEdt(Runnable action) throws Exception {
    // invokeAndWait returns only after the action has run, so an empty action waits for
    // event-thread updates queued before it.
    SwingUtilities.invokeAndWait(action);
  }

  @Test
  void buttonsStepPlayPauseAndReset() throws Exception {
    ANN_Iris model = new ANN_Iris();
    ANN_IrisView view = model._view;
    assertTrue(model._simulation.isPaused());
    assertEquals(0, model.cycle);

    onEdt(() -> view.Step_button.doClick());
    assertEquals(1, model.cycle);
    onEdt(() -> {});
    assertEquals(String.format("Misclassified: %03d", model.misclassified), view.Display_misclassified.getText());
    assertEquals(String.format("Fewest ever misclassifications: %03d", model.bestmisclassified), view.Display_best_ever.getText());
    assertEquals("Play", view.Play_button.getText());

    onEdt(() -> view.Play_button.doClick());
    assertTrue(model._simulation.isPlaying());
    // Gives the playing simulation time to take several steps before the pause.
    Thread.sleep(300);
    onEdt(() -> {});
    assertEquals("Pause", view.Play_button.getText());
    onEdt(() -> view.Play_button.doClick());
    assertTrue(model._simulation.isPaused());
    int cycle = model.cycle;
    assertTrue(cycle > 1);
    // After the pause the cycle count must stay fixed.
    Thread.sleep(200);
    assertEquals(cycle, model.cycle);

    onEdt(() -> view.Pause_button.doClick());
    model._simulation.setAutoplay(false);
    onEdt(() -> view.Reset_button.doClick());
    assertEquals(0, model.cycle);
    assertArrayEquals(new double[] {0, 0, 0, 0}, view.Misclassified.getBounds(), "the plot starts again from (0, 0)");
  }

  @Test
  void slidersAndRestartCheckBoxSetTheModel() throws Exception {
    ANN_Iris model = new ANN_Iris();
    ANN_IrisView view = model._view;

    // The asserts read the sliders in thousandths: 500 sets eta to 0.5 and 990 sets alpha to 0.99.
    onEdt(() -> view.eta_slider.setValue(500));
    assertEquals(0.5, model.eta, 1e-9);
    onEdt(() -> view.alpha_slider.setValue(990));
    assertEquals(0.99, model.alpha, 1e-9);
    onEdt(() -> {});
    assertEquals("eta = 0.50", ((TitledBorder) view.eta_slider.getBorder()).getTitle());

    onEdt(() -> view.Step_button.doClick());
    double weight = model.input_to_h1_weight[0][1];
    onEdt(() -> view.Use_new_parameters_checkbox.doClick());
    assertTrue(model.restartwithnewparams);
    onEdt(() -> view.Step_button.doClick());
    assertFalse(model.restartwithnewparams);
    // The restart draws new weights, so an unchanged weight would mean the checkbox had no effect.
    assertNotEquals(weight, model.input_to_h1_weight[0][1]);
    onEdt(() -> {});
    assertFalse(view.Use_new_parameters_checkbox.isSelected());
  }
}
