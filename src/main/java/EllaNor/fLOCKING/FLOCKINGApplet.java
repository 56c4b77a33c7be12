package EllaNor.fLOCKING;

import java.awt.Component;

import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.ejs.LauncherApplet;

/**
 * This class is the applet container for a simulation.
 */
public class FLOCKINGApplet extends LauncherApplet {
	/**
	 * The top level component of the captured "Frame" window, if any.
	 */
	private Component mainComponent = null;

	static {
		// Set once when the class loads, before any model is built in init().
		OSPRuntime.appletMode = true;
	}

	@Override
	public void init() {
		super.init();
		// Only a java.awt.Frame parent lets the view window be captured; otherwise mainComponent
		// stays null.
		if(getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
			_model = new FLOCKING("Frame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			/**
			 * Embeds the "Frame" window of the view into the applet
			 * and keeps its top level component
			 */
			mainComponent = captureWindow(_model.getView(),"Frame");
		} else {
			_model = new FLOCKING(null,null,getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		/**
		 * Dialogs of the simulation are placed relative to this component
		 */
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent() {
		return mainComponent;
	}

	public void _reset() {
		((FLOCKING) _model)._reset();
	}

	public void _initialize() {
		((FLOCKING) _model)._initialize();
	}

	/**
	 * Runs the model cleanup each time the applet is stopped.
	 */
	public void stop() {
		/**
		 * Call the simulation method that does any cleanup
		 */
		((FLOCKING) _model)._onExit();
	}
}
