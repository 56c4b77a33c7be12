// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.LauncherApplet:
// the applet that holds an EJS simulation.
package org.opensourcephysics.ejs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class LauncherApplet extends JApplet {
  public AbstractModel _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  public void init() {
  }

  /** The frame that holds the applet, or null. */
  public Frame getParentFrame() {
    for (Container parent = getParent(); parent != null; parent = parent.getParent()) {
      if (parent instanceof Frame) return (Frame) parent;
    }
    return null;
  }

  /** Moves the content of the view's window of that name into the applet, and returns it. */
  public Component captureWindow(View view, String name) {
    JFrame frame = (JFrame) view.getElement(name).getObject();
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    getContentPane().add(content, BorderLayout.CENTER);
    validate();
    return content;
  }
}
