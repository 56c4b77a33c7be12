/*
 * Builds the simulation for the ANN_Iris model and links the model, the simulation and the view to
 * each other. The constructor sets a display rate and step count, resets the model and registers
 * an intro page. getWindowsList reports the single window, "plottingFrame". setViewLocale gives
 * view elements translated titles, texts and formats, falling back to the built-in English strings
 * when no translation is found.
 */
package EllaNor.aNN_Iris;

import java.awt.Frame;

import org.opensourcephysics.ejs.Simulation;

class ANN_IrisSimulation extends Simulation {
	
	public ANN_IrisSimulation(ANN_Iris _model, String _name,
			  Frame _frame, java.net.URL _codebase, boolean _autoPlay) {
		setCodebase(_codebase);
		setModel(_model);
		// The model's _simulation and _view fields are set here, before reset runs, so the model
		// can reach both.
		_model._simulation = this;
		setView(_model._view = new ANN_IrisView(this,_name,_frame));
		// At 25 frames per second with one step per display, the model advances up to 25 steps
		// each second.
		setFPS(25);
		setStepsPerDisplay(1);
		// Both branches reset and turn on autoplay; only the order of the two calls differs.
		if (_autoPlay) {
			setAutoplay(true);
			reset();
		}
		
		else {
			reset();
			setAutoplay(true);
		}
		addDescriptionPage("Intro Page","ANN_Iris_Intro 1.html");
	}
	
	/**
	 * get the list of window and frame names
	 * @return java.util.ArrayList of Strings
	 */
	public java.util.ArrayList getWindowsList() {
	  java.util.ArrayList list = new java.util.ArrayList();
	  list.add("plottingFrame");
	  return list;
	}
	
	/**
	 * set view localization parameters
	 */
	protected void setViewLocale() {
	  getView().getElement("plottingFrame").setProperty
	      ("title",translateString("View.plottingFrame.title","Simple ANN for the Iris data")).setProperty
	      ("size",translateString("View.plottingFrame.size","\"620,650\""));
	  getView().getElement("plottingPanel").setProperty
	      ("title",translateString("View.plottingPanel.title","Misclassifications - line: current epoch,  circles: best ever")).setProperty
	      ("titleX",translateString("View.plottingPanel.titleX","Epoch")).setProperty
	      ("titleY",translateString("View.plottingPanel.titleY","Misclassifications"));
	  // These elements are looked up but given no translated property.
	  getView().getElement("Misclassified");
	  getView().getElement("Bestmisclassified");
	  getView().getElement("buttonsPanel").setProperty
	      ("borderTitle",translateString("View.buttonsPanel.borderTitle","Interaction"));
	  getView().getElement("Play_button").setProperty
	      ("textOn",translateString("View.Play_button.textOn","Play")).setProperty
	      ("textOff",translateString("View.Play_button.textOff","Pause"));
	  getView().getElement("Reset_button").setProperty
	      ("text",translateString("View.Reset_button.text","Reset"));
	  getView().getElement("Pause_button").setProperty
	      ("text",translateString("View.Pause_button.text","Pause"));
	  getView().getElement("Display_misclassified").setProperty
	      ("format",translateString("View.Display_misclassified.format","Misclassified: 000"));
	  getView().getElement("Step_button").setProperty
	      ("text",translateString("View.Step_button.text","Step"));
	  getView().getElement("Display_best_ever").setProperty
	      ("format",translateString("View.Display_best_ever.format","Fewest ever misclassifications: 000"));
	  getView().getElement("panel").setProperty
	      ("borderTitle",translateString("View.panel.borderTitle","Parameters"));
	  getView().getElement("eta_slider").setProperty
	      ("format",translateString("View.eta_slider.format","eta = 0.00"));
	  getView().getElement("alpha_slider").setProperty
	      ("format",translateString("View.alpha_slider.format","alpha = 0.00"));
	  getView().getElement("Use_new_parameters_checkbox").setProperty
	      ("text",translateString("View.Use_new_parameters_checkbox.text","Restart with new params"));
	  getView().getElement("panel2");
	  getView().getElement("label3").setProperty
	      ("text",translateString("View.label3.text","From: "));
	  getView().getElement("label2").setProperty
	      ("text",translateString("View.label2.text","  Applications of Artificial Intelligence in Chemistry and Biology: A Handbook"));
	  // The superclass call comes after the element properties above.
	  super.setViewLocale();
	}

}
