// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.AbstractModel:
// the base of every EJS model class.
package org.opensourcephysics.ejs;

import org.colos.ejs.external.ExternalApp;

public abstract class AbstractModel {
  public String[] __theArguments = null;
  public LauncherApplet __theApplet = null;
  /** The connection to external applications (none are connected). */
  public ExternalApp _external = new ExternalApp();

  public abstract View getView();

  public abstract Simulation getSimulation();

  public abstract void reset();

  public abstract void initialize();

  public abstract void step();

  public abstract void update();

  public void _play() { getSimulation().play(); }

  public void _pause() { getSimulation().pause(); }

  public void _step() { getSimulation().step(); }

  public void _reset() { getSimulation().reset(); }

  public void _initialize() { getSimulation().initialize(); }

  /** Called when the program's window closes or the applet stops. */
  public void _onExit() {
    getSimulation().pause();
    _freeMemory();
  }

  public void _freeMemory() {
  }
}
