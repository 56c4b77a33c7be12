/*
 * Connects the model to a new view and runs at 25 frames a second with one model step per frame;
 * both branches call reset and turn autoplay on, in opposite order.
 */
package EllaNor.sOM_arrows_on_a_line;

import org.opensourcephysics.ejs.Simulation;

/**
 * A class to control the simulation
 */
class SOM_arrows_on_a_lineSimulation extends Simulation {
  
  public SOM_arrows_on_a_lineSimulation (SOM_arrows_on_a_line aModel, String aSimName, java.awt.Frame aParentFrame, java.net.URL aCodebase, boolean doAuto) {
    setCodebase (aCodebase);
    setModel (aModel);
    aModel._simulation = this;
    setView (aModel._view = new SOM_arrows_on_a_lineView (this, aSimName, aParentFrame));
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
