/*
 * Starts the applet through AppletViewer, which titles its frame with the class name and adds the
 * applet as its first component, and reaches the model behind it. Once started, the simulation
 * should be playing, with its buttons inside the applet and the model's own Frame hidden. Step
 * should add one cycle when paused, and closing the host window, which stops and destroys the
 * applet, should leave it paused.
 */
package EllaNor.gCSdonut;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import appletviewer.AppletViewer;

class GCSdonutAppletTest {

  private static void onEdt(Runnable action) throws Exception {
    SwingUtilities.invokeAndWait(action);
  }

  @Test
  void runsCapturedInsideTheAppletHost() throws Exception {
    AppletViewer.main(new String[] {"EllaNor.gCSdonut.GCSdonutApplet"});
    JFrame host = (JFrame) Arrays.stream(Frame.getFrames())
        .filter(frame -> frame.getTitle().equals("EllaNor.gCSdonut.GCSdonutApplet")).findFirst().get();
    GCSdonutApplet applet = (GCSdonutApplet) host.getContentPane().getComponent(0);
    GCSdonut model = (GCSdonut) applet._model;
    assertTrue(model._simulation.isPlaying());
    assertTrue(SwingUtilities.isDescendingFrom(model._view.Step_button, applet));
    assertFalse(((Frame) model._view.getElement("Frame").getObject()).isShowing());

    onEdt(() -> model._view.Pause_button.doClick());
    int cycle = model.cycle;
    onEdt(() -> model._view.Step_button.doClick());
    assertEquals(cycle + 1, model.cycle);

    onEdt(() -> model._view.Play_button.doClick());
    onEdt(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertTrue(model._simulation.isPaused());
  }
}
