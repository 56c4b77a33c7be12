// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.control.swing.ControlSlider:
// a slider over minimum..maximum of a double or int variable, showing the value through its format.
package org.opensourcephysics.ejs.control.swing;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

public class ControlSlider extends ControlSwingElement {
  private static final int TICKS = 1000;

  private final JSlider slider = new JSlider(0, TICKS, 0);
  private double minimum = 0;
  private double maximum = 1;
  private double value = 0;
  private boolean integer = false;
  private String format = "";
  private boolean refreshing = false;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (refreshing) return;
      double changed = integer ? slider.getValue() : minimum + (maximum - minimum) * slider.getValue() / TICKS;
      value = changed;
      showValue();
      userChanged("variable", integer ? (Object) (int) changed : (Object) changed);
    });
  }

  public Object getObject() { return slider; }

  protected Component getVisual() { return slider; }

  protected void set(String property, Object newValue) {
    switch (property) {
      case "variable":
        value = toDouble(newValue);
        integer = newValue instanceof Integer;
        break;
      case "minimum": minimum = toDouble(newValue); break;
      case "maximum": maximum = toDouble(newValue); break;
      case "format": format = String.valueOf(newValue); break;
      default: super.set(property, newValue);
    }
  }

  protected void refresh() {
    if (slider.getValueIsAdjusting()) return;
    refreshing = true;
    slider.setMinimum(integer ? (int) Math.round(minimum) : 0);
    slider.setMaximum(integer ? (int) Math.round(maximum) : TICKS);
    slider.setValue((int) Math.round(integer ? value : (value - minimum) / (maximum - minimum) * TICKS));
    refreshing = false;
    showValue();
  }

  private void showValue() {
    String text = format(format, value);
    if (!(slider.getBorder() instanceof TitledBorder) || !text.equals(((TitledBorder) slider.getBorder()).getTitle())) {
      slider.setBorder(BorderFactory.createTitledBorder(text));
      int width = slider.getFontMetrics(slider.getFont()).stringWidth(text) + 24;
      slider.setPreferredSize(new Dimension(Math.max(width, 150), slider.getUI().getPreferredSize(slider).height));
    }
  }
}
