/*
 * Runs the ANN_Iris model as an applet. On init it builds the model inside the parent frame when
 * one exists, capturing the "plottingFrame" window as the main component. Without a frame it
 * builds the model standalone. It then hands the simulation that component and starts it, and the
 * reset, initialize and stop hooks forward to the model.
 */
package EllaNor.aNN_Iris;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.ejs.LauncherApplet;

public class ANN_IrisApplet extends LauncherApplet
{
    static
    {
    	// Runs once when the class loads, so applet mode is set before any model is built.
    	org.opensourcephysics.display.OSPRuntime.appletMode = true;
    }
    private Component mainComponent = null;

    /**
     * called by the applet container
     */
    public void init()
    {
      super.init();
      if (getParentFrame() != null && getParentFrame() instanceof Frame) {
        _model = new ANN_Iris("plottingFrame", getParentFrame(), getCodeBase(), this, null, true);
        _simulation = _model.getSimulation();
        _view = _model.getView();
        mainComponent = captureWindow(_model.getView(), "plottingFrame");
      } else {
        // On this path mainComponent stays null, so the simulation gets a null parent component.
        _model = new ANN_Iris(null, null, getCodeBase(), this, null, true);
        _simulation = _model.getSimulation();
        _view = _model.getView();
      }
      _simulation.setParentComponent(mainComponent);
      _simulation.initEmersion();
    }
    
    /**
     * Returns the component captured from the main window
     */
    public Component _getMainComponent() {return mainComponent; }
    
    /**
     * Resets the model
     */
    public void _reset()
    {
        ((ANN_Iris) _model)._reset();
    }

    /**
     * Initializes the model
     */
    public void _initialize()
    {
        ((ANN_Iris) _model)._initialize();
    }

    /**
     * clean up resources
     */
    public void stop()
    {
        ((ANN_Iris) _model)._onExit();
    }
}
