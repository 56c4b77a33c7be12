/*
 * Builds and configures the simulation run of the flocking model: the constructor links itself to
 * the model, creates the view and sets timing, and `setViewLocale` fills the view's titles, labels
 * and formats from translatable strings. The model's `_simulation` and `_view` fields are set
 * here, so the model can reach both once construction ends.
 */
package EllaNor.fLOCKING;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

/**
 * This class is the simulation container for the flocking model.
 */
class FLOCKINGSimulation extends Simulation {

	public FLOCKINGSimulation(FLOCKING _model, String viewname, Frame parent, URL codebase, boolean autoPlay) {
		setCodebase(codebase);
		setModel(_model);
		// The model gets its simulation reference before the view is built, and the view is stored
		// on the model in the same expression that hands it to `setView`.
		_model._simulation = this;
		setView(_model._view = new FLOCKINGView(this, viewname, parent));
		// With 25 frames per second and one step per display, the model advances about 25 steps
		// each second.
		setFPS(25);
		setStepsPerDisplay(1);
		// Both branches leave autoplay switched on; they differ only in whether `reset` runs after
		// or before autoplay is set.
		if (autoPlay) {
			setAutoplay(true);
			reset();
		} else {
			reset();
			setAutoplay(true);
		}
		// Registers one HTML page as the simulation's description, shown under the title "Intro
		// Page".
		addDescriptionPage("Intro Page","FLOCKING_Intro 1.html");
	}


	/**
	 * The names of the windows of this simulation
	 * @return the list of window names
	 */
	public ArrayList getWindowsList() {
		// "Frame" is the only window name the list holds.
		ArrayList alist= new ArrayList();
		alist.add("Frame"); 
		 return alist;
	}

	/*
	 * Applies the translated texts to the elements of the view
	 */
	protected void setViewLocale() {
			// Each key passed to `translateString` is paired with its English text, and chained
			// `setProperty` calls apply several properties to the same element.
			getView().getElement("Frame")
				.setProperty("title", translateString("View.Frame.title", "Simple flocking behaviour"))
				.setProperty("size", translateString("View.Frame.size", "700,626"));
				getView().getElement("Interaction_panel");
					getView().getElement("Buttons_panel")
						.setProperty("borderTitle", translateString("View.Buttons_panel.borderTitle", "Interaction"));
						getView().getElement("Play")
							.setProperty("text", translateString("View.Play.text", "Play"))
							.setProperty("size", translateString("View.Play.size", "0,0"));
						getView().getElement("Pause")
							.setProperty("text", translateString("View.Pause.text", "Pause"));
						getView().getElement("Reset")
							.setProperty("text", translateString("View.Reset.text", "Reset"));
						getView().getElement("Step")
							.setProperty("text", translateString("View.Step.text", "Step"));
					getView().getElement("Sliders_panel")
						.setProperty("borderTitle", translateString("View.Sliders_panel.borderTitle", "Parameters"));
						getView().getElement("No_of_particles")
							.setProperty("format", translateString("View.No_of_particles.format", "No of particles ="));
						getView().getElement("Trace_length")
							.setProperty("format", translateString("View.Trace_length.format", "Trace length ="));
						getView().getElement("Neighbours")
							.setProperty("format", translateString("View.Neighbours.format", "No of neighbours ="));
						getView().getElement("Correlation_strength")
							.setProperty("format", translateString("View.Correlation_strength.format", "Correlation strength = 0.00"));
					getView().getElement("Separator_panel");
						getView().getElement("Separator")
							.setProperty("text", translateString("View.Separator.text", "=============================================================================================="));
					getView().getElement("Title_panel");
						getView().getElement("Application")
							.setProperty("text", translateString("View.Application.text", "An application from:     "));
						getView().getElement("Title")
							.setProperty("text", translateString("View.Title.text", "Using Artificial Intelligence in Chemistry and Biology: A Practical Guide"));
				getView().getElement("Graphics_panel")
					.setProperty("size", translateString("View.Graphics_panel.size", "400,400"));
					getView().getElement("DrawingPanel3D");
					getView().getElement("ParticleSet");
					getView().getElement("TraceSet");
			// The superclass version runs only after every element of this view has had its texts
			// set.
			super.setViewLocale();
	}
}
