/*
 * Connects the model to its view and sets how the simulation runs, at 25 frames per second with
 * one model step per frame. setViewLocale fills the view's visible text from translated strings,
 * each with an English default.
 */
package EllaNor.gCSdonut;

import org.opensourcephysics.ejs.Simulation;

/**
 * A class to control the simulation
 */
class GCSdonutSimulation extends Simulation {
  
  public GCSdonutSimulation (GCSdonut aModel, String aSimName, java.awt.Frame aParentFrame, java.net.URL aCodebase, boolean doAuto) {
    setCodebase (aCodebase);
    // Links model and simulation both ways and stores the new view in the model's _view before the
    // simulation uses it.
    setModel (aModel);
    aModel._simulation = this;
    setView (aModel._view = new GCSdonutView (this, aSimName, aParentFrame));
    setFPS (25);
    setStepsPerDisplay (1);
    // Both branches call reset; they differ only in whether autoplay is switched on before or
    // after it.
    if (doAuto) {
      setAutoplay (true);
      reset();
    } else {
      reset(); setAutoplay (true);
    }
    addDescriptionPage ("Intro Page", "GCSdonut_Intro 1.html");
  }
  
  /**
   * The view has a single window, named Frame.
   */
  public java.util.ArrayList getWindowsList() {
    java.util.ArrayList<Object> list = new java.util.ArrayList<Object>();
    list.add ("Frame");
    return list;
  }
  
  /**
   * Each translateString call looks up a key and falls back to the English text given; elements
   * with no text are still fetched by name.
   */
  protected void setViewLocale () { // Language change
    getView().getElement("Frame")
      .setProperty("title", translateString("View.Frame.title", "Growing cell structures"))
      .setProperty("size", translateString("View.Frame.size", "\"550,650\""));
    getView().getElement("Panel");
    getView().getElement("drawingPanel");
    getView().getElement("Draw_connecting_lines");
    getView().getElement("Draw_the_nodes");
    getView().getElement("Highlight_the_most_recent_node");
    getView().getElement("panel");
    getView().getElement("panel2")
      .setProperty("borderTitle", translateString("View.panel2.borderTitle", "Interaction"));
    getView().getElement("Play_button")
      .setProperty("text", translateString("View.Play_button.text", "Play"));
    getView().getElement("Pause_button")
      .setProperty("text", translateString("View.Pause_button.text", "Pause"));
    getView().getElement("Reset_button")
      .setProperty("text", translateString("View.Reset_button.text", "Reset"));
    getView().getElement("Step_button")
      .setProperty("text", translateString("View.Step_button.text", "Step"));
    getView().getElement("panel4")
      .setProperty("borderTitle", translateString("View.panel4.borderTitle", "Parameters"));
    getView().getElement("Add_node_frequency_slider")
      .setProperty("format", translateString("View.Add_node_frequency_slider.format", "Add a node every 000 cycles"));
    getView().getElement("Error_decay_slider")
      .setProperty("format", translateString("View.Error_decay_slider.format", "Error decay = .0000 per cycle"));
    getView().getElement("panel5");
    getView().getElement("field2")
      .setProperty("format", translateString("View.field2.format", "Nodes: #"));
    getView().getElement("field3")
      .setProperty("format", translateString("View.field3.format", "Cycle: 0000"));
    getView().getElement("panel3");
    getView().getElement("label")
      .setProperty("text", translateString("View.label.text", "Applications of Artificial Intelligence in Chemistry and Biology: A Handbook"));
    super.setViewLocale(); // Add additional items, if any
  }
  
}
