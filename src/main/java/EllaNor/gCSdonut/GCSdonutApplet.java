/*
 * Runs the model inside an applet: it creates the model on init and passes reset, initialize and
 * stop on to it.
 */
package EllaNor.gCSdonut;

import org.opensourcephysics.ejs.LauncherApplet;

/**
 * An Applet that displays an EJS model
 */
public class GCSdonutApplet extends LauncherApplet {
  
  private java.awt.Component mainComponent = null;
  
  static {
    org.opensourcephysics.display.OSPRuntime.appletMode = true;
  }
  
  public void init () {
    super.init ();
    // With a parent frame, the view's Frame window is captured into the applet; otherwise
    // mainComponent stays null and is passed on as null.
    if ((getParentFrame () != null) && (getParentFrame () instanceof java.awt.Frame)) {
      _model = new GCSdonut ("Frame", getParentFrame (), getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow (_model.getView(), "Frame");
    }
    else {
      _model = new GCSdonut (null, null, getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion(); 
  }
  
  public java.awt.Component _getMainComponent () {
    return mainComponent;
  }
  
  public void _reset() {
    ((GCSdonut) _model)._reset();
  }
  
  public void _initialize () {
    ((GCSdonut) _model)._initialize();
  }

  /**
   * Stopping the applet calls the model's exit handler.
   */
  public void stop() {
    ((GCSdonut) _model)._onExit();
  }
  
}
