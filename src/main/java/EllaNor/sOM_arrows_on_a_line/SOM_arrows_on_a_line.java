/*
 * Trains a one-dimensional self-organising map of arrows: reset sets n = 20 arrows in m = 1 row of
 * length scaleit and allocates them, and _initialization1 points them at random. Each step draws a
 * random direction as input; in every row the arrow nearest to it wins, and the arrows up to nhood
 * places either side turn towards the input, less the further they stand, then are scaled back to
 * length scaleit.
 */
package EllaNor.sOM_arrows_on_a_line;

import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class to represent an EJS model
 */
public class SOM_arrows_on_a_line extends AbstractModel {

  public SOM_arrows_on_a_lineSimulation _simulation = null;
  public SOM_arrows_on_a_lineView _view = null;
  public SOM_arrows_on_a_line _model = this;
  static {
    ResourceLoader.addSearchPath("EllaNor/sOM_arrows_on_a_line/files");
    ResourceLoader.addSearchPath("EllaNor/sOM_arrows_on_a_line/files/EllaNor");
    ResourceLoader.addSearchPath("EllaNor");
    Simulation.setPathToLibrary("../../../");
  }
  
  public int n;
  public int m;
  /**
   * arrows2d[i][j] holds the arrow's base at (i, 5 + j) followed by its components dx and dy.
   */
  public double[][][] arrows2d;
  public double scaleit;
  public int cycle;
  public int nhood;
  public double updatemult;

  public SOM_arrows_on_a_line () {
    this (null, null, null, null, null, false);
  }

  public SOM_arrows_on_a_line (String[] args) {
    this (null, null, null, null, args, true);
  }

  public SOM_arrows_on_a_line (String aSimName, java.awt.Frame aParentFrame, java.net.URL aCodebase,
                                LauncherApplet aApplet, String[] aArgs, boolean autoPlay) {
    __theArguments = aArgs; __theApplet = aApplet;
    java.text.NumberFormat nbFormatter1 = java.text.NumberFormat.getInstance();
    if (nbFormatter1 instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat)nbFormatter1).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((java.text.DecimalFormat)nbFormatter1).setDecimalFormatSymbols(symbols);
    }
    _simulation = new SOM_arrows_on_a_lineSimulation (this, aSimName, aParentFrame, aCodebase, autoPlay);
    _view = (SOM_arrows_on_a_lineView) _simulation.getView();    
    _simulation.processArguments (aArgs);
  }

  public View getView () {
    return _view;
  }

  public Simulation getSimulation () {
    return _simulation;
  }

  public static void main (String[] args) {
    new SOM_arrows_on_a_line (args);
  }

  public void _resetSolvers() {
    _external.resetIC(); // Reset external applications
  }

  public void _initialization1 () {
    for (int i = 0; i < n; i++) {
      for (int j = 0; j < m; j++) {
        double angle = 2*Math.PI*Math.random();
        arrows2d[i][j][0] = i;
        arrows2d[i][j][1] = 5.0+j;
        arrows2d[i][j][2] = scaleit*Math.cos(angle);
        arrows2d[i][j][3] = scaleit*Math.sin(angle);
      }
    }
    cycle = 0;
    nhood = 4;
    // The winner's rate is 0.01 times this, so it moves about 0.04 of the way to the input.
    updatemult = 3.96555;
  }

  public void _evolution1 () {
    cycle++;
    double angle = 2*Math.PI*Math.random();
    double inputx = scaleit*Math.cos(angle);
    double inputy = scaleit*Math.sin(angle);
    // Rows are trained separately, each against the same input.
    for (int j = 0; j < m; j++) {
      double lowest = Double.MAX_VALUE;
      int best = 0;
      for (int i = 0; i < n; i++) {
        double dist2 = (arrows2d[i][j][2]-inputx)*(arrows2d[i][j][2]-inputx)+(arrows2d[i][j][3]-inputy)*(arrows2d[i][j][3]-inputy);
        // The strict comparison gives ties to the lowest index.
        if (dist2 < lowest) {
          best = i;
          lowest = dist2;
        }
      }
      // the winner and its neighbours along the line turn towards the input, less the further they stand
      for (int i = Math.max(0, best-nhood); i <= Math.min(n-1, best+nhood); i++) {
        // With nhood 4, an arrow two places from the winner gets 1 - 2/5 = 0.6 of the winner's
        // rate, and one four places away gets 0.2.
        double rate = 0.01*updatemult*(1.0-Math.abs(i-best)/(nhood+1.0));
        double dx = arrows2d[i][j][2]+rate*(inputx-arrows2d[i][j][2]);
        double dy = arrows2d[i][j][3]+rate*(inputy-arrows2d[i][j][3]);
        double length = Math.sqrt(dx*dx+dy*dy);
        // Dividing by the length keeps every arrow at length scaleit, so only directions are
        // learned.
        arrows2d[i][j][2] = scaleit*dx/length;
        arrows2d[i][j][3] = scaleit*dy/length;
      }
    }
  }

  public void _method_for_Pause_action () {
     _pause();
  }

  public void _method_for_Play_action () {
     _play();
  }

  public void _method_for_Reset_action () {
     _reset();
  }

  public void _method_for_Step_action () {
     _step();
  }

  public int _method_for_Size_of_neighborhood_slider_maximum () {
    // At n-1 a neighbourhood centred at one end reaches the other end.
    return n-1;
  }

  public synchronized void reset () {
    n = 20;
    m = 1;
    scaleit = 1.0;
    arrows2d = new double[n][m][4];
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
    arrows2d = null;
    System.gc ();
  }
  
}
