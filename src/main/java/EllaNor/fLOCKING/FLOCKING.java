/*
 * Moves a flock of particles in a 100-unit cube, one unit per step, each turning towards the
 * headings of its nearest neighbours. reset allocates arrays for up to 96 particles and 6
 * neighbours, and _initialization1 then places np random particles in them. Each step, _evolution1
 * adds particles if npproxy has grown, measures all squared distances, picks neighbours, blends
 * and renormalises velocities, then bounces and moves every particle. The loop counters i, j and k
 * are shared fields, so the helpers called inside those loops use their own indices.
 */
package EllaNor.fLOCKING;

import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class to represent an EJS model
 */
public class FLOCKING extends AbstractModel {

  public FLOCKINGSimulation _simulation = null;
  public FLOCKINGView _view = null;
  public FLOCKING _model = this;
  static {
    ResourceLoader.addSearchPath("EllaNor/fLOCKING/files");
    ResourceLoader.addSearchPath("EllaNor/fLOCKING/files/EllaNor");
    ResourceLoader.addSearchPath("EllaNor");
    Simulation.setPathToLibrary("../../../");
  }

  /**
   * Count of moving particles; npproxy holds the requested count, which _evolution1 copies here at
   * the start of a step.
   */
  public int np;
  public double[] x;
  public double[] y;
  public double[] z;
  public int i;
  public double[] vx;
  public double[] vy;
  public double[] vz;
  public int trace_length;
  public double[] newvx;
  public double[] newvy;
  public double[] newvz;
  public double[][] d2;
  public int j;
  public int nclose;
  /**
   * neighbour[i][k] is the index of particle i's k-th nearest other particle, nearest first.
   */
  public int[][] neighbour;
  public int k;
  public double correlation;
  public int npproxy;
  public double totalv;

  public FLOCKING () {
    this (null, null, null, null, null, false);
  }

  public FLOCKING (String[] args) {
    this (null, null, null, null, args, true);
  }

  public FLOCKING (String aSimName, java.awt.Frame aParentFrame, java.net.URL aCodebase,
                                LauncherApplet aApplet, String[] aArgs, boolean autoPlay) {
    __theArguments = aArgs; __theApplet = aApplet;
    java.text.NumberFormat nbFormatter1 = java.text.NumberFormat.getInstance();
    if (nbFormatter1 instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat)nbFormatter1).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((java.text.DecimalFormat)nbFormatter1).setDecimalFormatSymbols(symbols);
    }
    _simulation = new FLOCKINGSimulation (this, aSimName, aParentFrame, aCodebase, autoPlay);
    _view = (FLOCKINGView) _simulation.getView();
    _simulation.processArguments (aArgs);
  }

  public View getView () {
    return _view;
  }

  public Simulation getSimulation () {
    return _simulation;
  }

  public static void main (String[] args) {
    new FLOCKING (args);
  }

  public void _resetSolvers() {
    _external.resetIC(); // Reset external applications
  }

  public void _initialization1 () {
    np = 30;
    npproxy = np;
    trace_length = 10;
    nclose = 3;
    correlation = 2.0;
    // newparticle writes into the arrays made by reset, so reset must have run first.
    for (i = 0; i < np; i++) {
      newparticle(i);
    }
  }

  /** Puts particle n at a random place in the box, flying at the common speed in a random direction. */
  public void newparticle (int n) {
    x[n] = 100.0*Math.random();
    y[n] = 100.0*Math.random();
    z[n] = 100.0*Math.random();
    // Each component is uniform in [-0.5, 0.5) before being divided by the length, so every
    // particle starts at speed 1: (0.3, 0.4, 0) becomes (0.6, 0.8, 0).
    vx[n] = Math.random()-0.5;
    vy[n] = Math.random()-0.5;
    vz[n] = Math.random()-0.5;
    totalv = Math.sqrt(vx[n]*vx[n]+vy[n]*vy[n]+vz[n]*vz[n]);
    vx[n] = vx[n]/totalv;
    vy[n] = vy[n]/totalv;
    vz[n] = vz[n]/totalv;
  }

  public void _evolution1 () {
    // New particles fill indices np to npproxy-1; when the count shrinks, the extra entries are no
    // longer read and the remaining particles keep their places.
    for (i = np; i < npproxy; i++) {
      newparticle(i);
    }
    np = npproxy;
    for (i = 0; i < np; i++) {
      for (j = 0; j < np; j++) {
        d2[i][j] = (x[i]-x[j])*(x[i]-x[j])+(y[i]-y[j])*(y[i]-y[j])+(z[i]-z[j])*(z[i]-z[j]);
      }
    }
    // Capping at np-1 leaves at least one unchosen candidate for every slot, so best never stays
    // -1; with 2 particles and nclose 3, one neighbour is used.
    int nn = Math.min(nclose, np-1);
    for (i = 0; i < np; i++) {
      // Slot k takes the nearest particle not yet chosen for i; ties go to the lower index because
      // the comparison is strict.
      for (k = 0; k < nn; k++) {
        int best = -1;
        for (j = 0; j < np; j++) {
          if (j == i || chosen(i, k, j)) continue;
          if (best < 0 || d2[i][j] < d2[i][best]) best = j;
        }
        neighbour[i][k] = best;
      }
      newvx[i] = vx[i];
      newvy[i] = vy[i];
      newvz[i] = vz[i];
      // With correlation 2 and three neighbours all flying along u, the sum is v + 6u, so after
      // normalising the particle points mostly along u.
      for (k = 0; k < nn; k++) {
        newvx[i] = newvx[i] + correlation*vx[neighbour[i][k]];
        newvy[i] = newvy[i] + correlation*vy[neighbour[i][k]];
        newvz[i] = newvz[i] + correlation*vz[neighbour[i][k]];
      }
      totalv = Math.sqrt(newvx[i]*newvx[i]+newvy[i]*newvy[i]+newvz[i]*newvz[i]);
      newvx[i] = newvx[i]/totalv;
      newvy[i] = newvy[i]/totalv;
      newvz[i] = newvz[i]/totalv;
    }
    // Velocities are replaced only after all new ones exist, so each particle steers by its
    // neighbours' old velocities and the order of the loop does not matter.
    for (i = 0; i < np; i++) {
      vx[i] = newvx[i];
      vy[i] = newvy[i];
      vz[i] = newvz[i];
      // At x = 99.5 with vx = 0.8 the move would reach 100.3, so vx becomes -0.8 and x goes to
      // 98.7, inside the box.
      if (x[i]+vx[i] < 0 || x[i]+vx[i] > 100) vx[i] = -vx[i];
      if (y[i]+vy[i] < 0 || y[i]+vy[i] > 100) vy[i] = -vy[i];
      if (z[i]+vz[i] < 0 || z[i]+vz[i] > 100) vz[i] = -vz[i];
      x[i] = x[i] + vx[i];
      y[i] = y[i] + vy[i];
      z[i] = z[i] + vz[i];
    }
  }

  /** Whether particle n is one of the first m neighbours already chosen for particle p. */
  public boolean chosen (int p, int m, int n) {
    for (int l = 0; l < m; l++) {
      if (neighbour[p][l] == n) return true;
    }
    return false;
  }

  public void _method_for_Play_action () {
     _play();
  }

  public void _method_for_Pause_action () {
     _pause();
  }

  public void _method_for_Reset_action () {
     _reset();
  }

  public void _method_for_Step_action () {
     _step();
  }

  public synchronized void reset () {
    // Indexing stays inside these arrays only while npproxy is at most 96 and nclose at most 6.
    x = new double[96];
    y = new double[96];
    z = new double[96];
    vx = new double[96];
    vy = new double[96];
    vz = new double[96];
    newvx = new double[96];
    newvy = new double[96];
    newvz = new double[96];
    d2 = new double[96][96];
    neighbour = new int[96][6];
  }

  /**
   * Initializes all constants and variables to their initial values.
   */
  public synchronized void initialize () {
     _initialization1();
    _resetSolvers();
  }

  /**
   * Advances the model states by some time step.
   */
  public synchronized void step () {
   _evolution1();
  }

  public synchronized void update () {
  }

  public void _freeMemory() {
    x = null;
    y = null;
    z = null;
    vx = null;
    vy = null;
    vz = null;
    newvx = null;
    newvy = null;
    newvz = null;
    d2 = null;
    neighbour = null;
    System.gc ();
  }

}
