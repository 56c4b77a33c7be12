// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.swing.ControlPlottingPanel.
package org.opensourcephysics.ejs.control.swing;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.display.PlottingPanel;

public class ControlPlottingPanel extends ControlDrawingPanel {

  protected InteractivePanel createPanel() { return new PlottingPanel(); }

  protected void set(String property, Object value) {
    PlottingPanel plot = (PlottingPanel) panel;
    switch (property) {
      case "title": plot.setTitle(String.valueOf(value)); break;
      case "titleX": plot.setXLabel(String.valueOf(value)); break;
      case "titleY": plot.setYLabel(String.valueOf(value)); break;
      default: super.set(property, value);
    }
  }
}
