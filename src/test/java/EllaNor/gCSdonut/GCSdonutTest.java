/*
 * Drives the GCSdonut model through its view's sliders and buttons and checks its fields. The
 * tests cover node growth at the chosen add frequency; Play, Pause and Reset while playing; the
 * self-reset once nodes pass their limit; and a Step click that meets a just-started simulation
 * thread waiting on the model's lock. Counting live threads named Simulation shows whether playing
 * runs one and pausing leaves none.
 */
package EllaNor.gCSdonut;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GCSdonutTest {

  /** Clicks and slider moves happen on the event thread, as in the program. */
  private static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  private static long simulationThreads() {
    return Thread.getAllStackTraces().keySet().stream()
        .filter(thread -> thread.getName().equals("Simulation") && thread.isAlive()).count();
  }

  @Test
  void growsANodeEveryNodeaddfreqCycles() throws Exception {
    GCSdonut model = new GCSdonut();
    GCSdonutView view = model._view;
    assertTrue(model._simulation.isPaused());
    assertEquals(3, model.nnodes);

    onEdt(() -> view.Add_node_frequency_slider.setValue(10));
    assertEquals(10, model.nodeaddfreq);
    onEdt(() -> view.Error_decay_slider.setValue(100));
    assertEquals(0.1, model.ed, 1e-9);
    // With nodeaddfreq at 10, eleven steps from the start are expected to add the fourth node and
    // leave cycle at 0, and the twelfth step makes it 1.
    for (int i = 0; i < 11; i++) onEdt(() -> view.Step_button.doClick());
    assertEquals(4, model.nnodes);
    assertEquals(0, model.cycle);
    onEdt(() -> view.Step_button.doClick());
    assertEquals(2 * 5, model.nlines);
    // An empty event-thread task runs after any display update already queued, so the text fields
    // are current when read.
    onEdt(() -> {});
    assertEquals("Nodes: 4", view.field2.getText());
    assertEquals("Cycle: 0001", view.field3.getText());
  }

  @Test
  void playPauseAndResetWhilePlaying() throws Exception {
    GCSdonut model = new GCSdonut();
    GCSdonutView view = model._view;
    onEdt(() -> view.Play_button.doClick());
    Thread.sleep(300);
    onEdt(() -> view.Reset_button.doClick());
    assertTrue(model._simulation.isPlaying());
    assertTrue(model.cycle <= 2);
    assertEquals(1, simulationThreads());
    onEdt(() -> view.Pause_button.doClick());
    int cycle = model.cycle;
    Thread.sleep(200);
    assertEquals(cycle, model.cycle);
    assertEquals(0, simulationThreads());
  }

  @Test
  void resetsItselfPast350NodesAndGoesOn() throws Exception {
    GCSdonut model = new GCSdonut();
    onEdt(() -> model._view.Add_node_frequency_slider.setValue(10));
    model._simulation.setStepsPerDisplay(500);
    int most = 0;
    onEdt(() -> model._view.Play_button.doClick());
    long end = System.currentTimeMillis() + 60000;
    while (System.currentTimeMillis() < end && !(most >= 300 && model.nnodes < 100)) {
      most = Math.max(most, model.nnodes);
      Thread.sleep(5);
    }
    assertTrue(most >= 300 && model.nnodes < 100);
    Thread.sleep(200);
    assertTrue(model._simulation.isPlaying());
    assertEquals(1, simulationThreads());
    onEdt(() -> model._view.Pause_button.doClick());
  }

  @Test
  void aStepClickThatRestartsThePlayingModelDoesNotHang() throws Exception {
    GCSdonut model = new GCSdonut();
    onEdt(() -> model._view.Add_node_frequency_slider.setValue(10));
    while (model.nnodes < 350 || model.cycle < 10) model.step(); // the next step adds node 351
    // The preemptive timeout runs the block on another thread and fails the test after ten
    // seconds, rather than letting a deadlock hang it.
    assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
      synchronized (model) { // the click comes while the simulation waits to take its first step
        model._view.Play_button.doClick(0);
        // The spin below waits until that thread is BLOCKED on the monitor held here, so the Step
        // click meets it there.
        Thread simulation = Thread.getAllStackTraces().keySet().stream()
            .filter(thread -> thread.getName().equals("Simulation")).findFirst().get();
        while (simulation.getState() != Thread.State.BLOCKED) Thread.onSpinWait();
        model._view.Step_button.doClick(0);
      }
    });
    // The restart is expected to bring the model back to its three starting nodes while Play keeps
    // one Simulation thread going.
    assertEquals(3, model.nnodes);
    Thread.sleep(200);
    assertTrue(model._simulation.isPlaying());
    assertEquals(1, simulationThreads());
    onEdt(() -> model._view.Pause_button.doClick());
  }
}
