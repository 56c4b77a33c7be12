// Stand-in for the Open Source Physics class org.opensourcephysics.ejs.Simulation:
// runs a model on its own thread and keeps its view up to date.
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.net.URL;

public abstract class Simulation implements Runnable {
  private static String pathToLibrary = null;

  private AbstractModel model = null;
  private View view = null;
  private URL codebase = null;
  private Component parentComponent = null;
  private long delay = 100;
  private int stepsPerDisplay = 1;
  private boolean autoplay = false;
  private volatile Thread thread = null;

  public static void setPathToLibrary(String path) { pathToLibrary = path; }

  public void setModel(AbstractModel model) { this.model = model; }

  public AbstractModel getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setParentComponent(Component component) { parentComponent = component; }

  /** Sets how many frames a second are displayed while playing. */
  public void setFPS(int fps) { delay = fps <= 0 ? 0 : 1000 / fps; }

  public void setStepsPerDisplay(int steps) { stepsPerDisplay = Math.max(1, steps); }

  /** Whether reset() ends by playing. */
  public void setAutoplay(boolean play) { autoplay = play; }

  public boolean isPlaying() { return thread != null; }

  public boolean isPaused() { return thread == null; }

  public synchronized void play() {
    if (thread != null) return;
    thread = new Thread(this, "Simulation");
    thread.start();
  }

  /**
   * Stops playing. From another thread, it lets a running step end first; a thread that holds the model
   * (a step that resets it) does not wait, since no step of the simulation can run until it lets go.
   */
  public void pause() {
    Thread running;
    synchronized (this) {
      running = thread;
      thread = null;
    }
    if (running == null || running == Thread.currentThread() || Thread.holdsLock(model)) return;
    try {
      running.join();
    } catch (InterruptedException exc) {
      Thread.currentThread().interrupt();
    }
  }

  public void run() {
    Thread me = Thread.currentThread();
    while (thread == me) {
      for (int i = 0; i < stepsPerDisplay && thread == me; i++) model.step();
      if (thread != me) break;
      update();
      try {
        Thread.sleep(delay);
      } catch (InterruptedException exc) {
        break;
      }
    }
  }

  /** One step of the model, then the view shows it. */
  public void step() {
    model.step();
    update();
  }

  public void reset() {
    pause();
    model.reset();
    model.initialize();
    model.update();
    view.reset();
    view.initialize();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    view.read();
    model.initialize();
    model.update();
    view.update();
  }

  public void update() {
    model.update();
    view.update();
  }

  /** A control has changed the variable: the model takes its new value. */
  public void apply(String variable) { view.read(variable); }

  /** What every element runs after its own action. */
  public void updateAfterModelAction() { update(); }

  /** No translations ship: the default text is the text. */
  public String translateString(String key, String defaultValue) { return defaultValue; }

  public void addDescriptionPage(String title, String file) {
  }

  public void processArguments(String[] args) {
  }

  /** What an applet needs once its window has been captured: the captured content shows the model. */
  public void initEmersion() {
    update();
  }

  protected void setViewLocale() {
  }
}
