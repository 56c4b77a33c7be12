// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.swing.ControlFrame:
// a window of the view.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

public class ControlFrame extends ControlSwingElement {
  private final JFrame frame = new JFrame();
  private boolean exit = false;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        invokeAction("onExit");
        frame.dispose();
        if (exit) System.exit(0);
      }
    });
  }

  public Object getObject() { return frame; }

  protected Component getVisual() { return frame.getContentPane(); }

  protected Container getContainer() { return frame.getContentPane(); }

  protected void set(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(String.valueOf(value)); break;
      case "layout": frame.getContentPane().setLayout(toLayout(String.valueOf(value), frame.getContentPane())); break;
      case "exit": exit = toBoolean(value); break;
      case "size":
        int[] size = toInts(value);
        frame.setSize(size[0], size[1]);
        break;
      case "location":
        int[] location = toInts(value);
        frame.setLocation(location[0], location[1]);
        break;
      case "visible":
        // the window that an applet captures never shows on its own
        boolean visible = toBoolean(value) && !isCaptured();
        if (visible != frame.isVisible()) SwingUtilities.invokeLater(() -> frame.setVisible(visible));
        break;
      default: super.set(property, value);
    }
  }
}
