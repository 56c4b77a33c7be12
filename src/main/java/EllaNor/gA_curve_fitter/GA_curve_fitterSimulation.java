/*
 * Connects the model to a new view and runs at 25 frames a second with one model step per frame;
 * both branches call reset and turn autoplay on, in opposite order.
 */
package EllaNor.gA_curve_fitter;

import org.opensourcephysics.ejs.Simulation;

/**
 * A class to control the simulation
 */
class GA_curve_fitterSimulation extends Simulation {
  
  public GA_curve_fitterSimulation (GA_curve_fitter aModel, String aSimName, java.awt.Frame aParentFrame, java.net.URL aCodebase, boolean doAuto) {
    setCodebase (aCodebase);
    setModel (aModel);
    aModel._simulation = this;
    setView (aModel._view = new GA_curve_fitterView (this, aSimName, aParentFrame));
    setFPS (25);
    setStepsPerDisplay (1);
    if (doAuto) {
      setAutoplay (true);
      reset();
    } else {
      reset(); setAutoplay (true);
    }
  }
  
}
