// Stand-in for an applet host (a web page's applet plug-in, or the JDK's old appletviewer), which Java 17 no longer
// has: it runs one applet in a window, as a page would.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class AppletViewer implements AppletStub {
  private boolean active = false;

  /** Runs the applet whose class name is the first argument, on the event thread as Swing asks. */
  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    AppletViewer stub = new AppletViewer();
    applet.setStub(stub);
    SwingUtilities.invokeAndWait(() -> {
      JFrame frame = new JFrame(args[0]);
      frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent event) {
          stub.active = false;
          applet.stop();
          applet.destroy();
        }
      });
      frame.add(applet);
      frame.setVisible(true);
      applet.init();
      frame.pack();
      stub.active = true;
      applet.start();
    });
  }

  public boolean isActive() { return active; }

  public URL getDocumentBase() { return getCodeBase(); }

  /** The current folder. */
  public URL getCodeBase() {
    try {
      return new File(".").toURI().toURL();
    } catch (MalformedURLException exc) {
      throw new IllegalStateException(exc);
    }
  }

  /**
   * Every parameter gives null here, unlike the JDK appletviewer, which takes them from the page's
   * param tags.
   */
  public String getParameter(String name) { return null; }

  public AppletContext getAppletContext() { return null; }

  public void appletResize(int width, int height) { }
}
