/*
 * Fits a surface to a random target with a genetic algorithm: each string holds oldnsincurves sine
 * terms of four coefficients, and its fitness is 1/(1 + mean square error) over a 20 by 20 grid.
 * _initialization1 builds the grid, the target and a first population. Each step keeps the best
 * string, fills the rest by roulette-wheel selection and single-cut crossover, mutates all but the
 * best, swaps the two population buffers and scores the result. The controls set nstrings and
 * nsincurves, but the evolution reads only oldnstrings and oldnsincurves, which take those values
 * when revisedParameters is raised. Loop indices such as j, ipoints and istring are shared fields
 * that score and surface overwrite.
 */
package EllaNor.gA_curve_fitter;

import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class to represent an EJS model
 */
public class GA_curve_fitter extends AbstractModel {

  public GA_curve_fitterSimulation _simulation = null;
  public GA_curve_fitterView _view = null;
  public GA_curve_fitter _model = this;
  static {
    ResourceLoader.addSearchPath("EllaNor/gA_curve_fitter/files");
    ResourceLoader.addSearchPath("EllaNor/gA_curve_fitter/files/EllaNor");
    ResourceLoader.addSearchPath("EllaNor");
    Simulation.setPathToLibrary("../../../");
  }
  
  public int npoints;
  public int nstrings;
  public double[] x;
  public double[] y;
  public double[] zcalculated;
  public double[] zfit;
  /**
   * GAstring[s][c] holds amplitude, x frequency, y frequency and phase of sine curve c in string
   * s; newGAstring is the buffer the next generation is built in.
   */
  public double[][][] GAstring;
  public double[] xcoeff;
  public double xstart;
  public double xend;
  public double ystart;
  public double yend;
  public int ipoints;
  public int j;
  public double[] z;
  public int nsincurves;
  public double[] fitness;
  public double lssum;
  public int istring;
  public double[] zpredicted;
  public int cycle;
  public int icoeff;
  public double[] zdisplaybest;
  /**
   * Highest fitness met since the population was last created; it never falls during a run.
   */
  public double bestfitness;
  public boolean showtrace;
  public boolean showbeststring;
  public boolean showrandomstring;
  public double mutationRate;
  public double crossoverRate;
  public double[] offset;
  public int nsinhold;
  public double[] zdisplayrandom;
  public int stringtoshow;
  public double[][][] newGAstring;
  public int newnstrings;
  public int string1;
  public int string2;
  public int beststring;
  public int ncross;
  public int icross;
  public int cutpoint;
  public double delay;
  /**
   * Raised by the Use updated parameters button and consumed by the next step, so size changes
   * take effect between generations.
   */
  public boolean revisedParameters;
  public double xcycle;
  public int oldnstrings;
  public int oldnsincurves;

  public GA_curve_fitter () {
    this (null, null, null, null, null, false);
  }

  public GA_curve_fitter (String[] args) {
    this (null, null, null, null, args, true);
  }

  public GA_curve_fitter (String aSimName, java.awt.Frame aParentFrame, java.net.URL aCodebase,
                                LauncherApplet aApplet, String[] aArgs, boolean autoPlay) {
    __theArguments = aArgs; __theApplet = aApplet;
    java.text.NumberFormat nbFormatter1 = java.text.NumberFormat.getInstance();
    if (nbFormatter1 instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat)nbFormatter1).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((java.text.DecimalFormat)nbFormatter1).setDecimalFormatSymbols(symbols);
    }
    _simulation = new GA_curve_fitterSimulation (this, aSimName, aParentFrame, aCodebase, autoPlay);
    _view = (GA_curve_fitterView) _simulation.getView();    
    _simulation.processArguments (aArgs);
  }

  public View getView () {
    return _view;
  }

  public Simulation getSimulation () {
    return _simulation;
  }

  public static void main (String[] args) {
    new GA_curve_fitter (args);
  }

  public void _resetSolvers() {
    _external.resetIC(); // Reset external applications
  }

  public void _initialization1 () {
    nstrings = 96;
    nsincurves = 12;
    oldnstrings = nstrings;
    oldnsincurves = nsincurves;
    mutationRate = 0.05;
    crossoverRate = 0.7;
    showtrace = true;
    showbeststring = true;
    showrandomstring = true;
    revisedParameters = false;
    cycle = 0;
    // the grid of target points, 20 by 20 inside the box
    xstart = 5.0;
    xend = 95.0;
    ystart = 5.0;
    yend = 95.0;
    ipoints = 0;
    for (int i = 0; i < 20; i++) {
      for (j = 0; j < 20; j++) {
        // Points are 90/19, about 4.74, apart, and point 20*i + j sits at column i, row j, so the
        // 400 points fill the 400-long arrays.
        x[ipoints] = xstart + (xend-xstart)*i/19.0;
        y[ipoints] = ystart + (yend-ystart)*j/19.0;
        ipoints++;
      }
    }
    npoints = ipoints;
    // the target: a sum of nsinhold sine terms sin(xcoeff[2k]*x + xcoeff[2k+1]*y + offset[k]), x and y over 0..1
    nsinhold = 3;
    for (int k = 0; k < nsinhold; k++) {
      // Only 3 of the 12 offset slots and 6 of the 24 xcoeff slots are used here.
      xcoeff[2*k] = 16*Math.random()-8;
      xcoeff[2*k+1] = 16*Math.random()-8;
      offset[k] = 2*Math.PI*Math.random();
    }
    double largest = 0;
    for (ipoints = 0; ipoints < npoints; ipoints++) {
      zcalculated[ipoints] = 0;
      for (int k = 0; k < nsinhold; k++) {
        // Coordinates are divided by 100, so frequencies act over 0 to 1 across the grid, the same
        // scale surface uses.
        zcalculated[ipoints] += Math.sin(xcoeff[2*k]*x[ipoints]/100 + xcoeff[2*k+1]*y[ipoints]/100 + offset[k]);
      }
      largest = Math.max(largest, Math.abs(zcalculated[ipoints]));
    }
    // scaled into the box: heights 10..90
    for (ipoints = 0; ipoints < npoints; ipoints++) {
      // Dividing by the largest magnitude maps the target into 10..90: with largest 2.4, a value
      // of 1.2 becomes 70.
      z[ipoints] = 50 + 40*zcalculated[ipoints]/largest;
    }
    newPopulation();
  }

  public void _evolution1 () {
    if (revisedParameters) {
      revisedParameters = false;
      oldnstrings = nstrings;
      oldnsincurves = nsincurves;
      // The target z is kept; only the population is rebuilt at the new sizes, and cycle counts
      // again from 1.
      cycle = 0;
      newPopulation();
    }
    cycle++;
    // Gene g maps to curve g/4 and coefficient g%4, so gene 9 is the x frequency of curve 2.
    int ngenes = 4*oldnsincurves;
    // the best string goes on unchanged
    for (j = 0; j < oldnsincurves; j++) {
      for (icoeff = 0; icoeff < 4; icoeff++) {
        newGAstring[0][j][icoeff] = GAstring[beststring][j][icoeff];
      }
    }
    newnstrings = 1;
    // parents chosen by fitness (roulette wheel), crossed at a cutpoint
    ncross = oldnstrings/2;
    for (icross = 0; icross < ncross && newnstrings < oldnstrings; icross++) {
      string1 = rouletteWheel();
      string2 = rouletteWheel();
      cutpoint = ngenes;
      // Without crossover the cut stays at ngenes and both children copy their parents; otherwise
      // with 48 genes and cut 20 the first child takes genes 0..19 from string1 and 20..47 from
      // string2.
      if (Math.random() < crossoverRate) cutpoint = 1 + (int) (Math.random()*(ngenes-1));
      for (int gene = 0; gene < ngenes; gene++) {
        j = gene/4;
        icoeff = gene%4;
        newGAstring[newnstrings][j][icoeff] = gene < cutpoint ? GAstring[string1][j][icoeff] : GAstring[string2][j][icoeff];
        // The second child is written only while a slot remains.
        if (newnstrings+1 < oldnstrings) {
          newGAstring[newnstrings+1][j][icoeff] = gene < cutpoint ? GAstring[string2][j][icoeff] : GAstring[string1][j][icoeff];
        }
      }
      newnstrings = Math.min(newnstrings+2, oldnstrings);
    }
    // mutation: a small change of a coefficient (amplitude, x frequency, y frequency, phase)
    double[] spread = {4.0, 1.6, 1.6, 0.6};
    // Starting at 1 leaves the kept best string unmutated; each coefficient changes with
    // probability mutationRate by up to plus or minus its spread.
    for (istring = 1; istring < newnstrings; istring++) {
      for (j = 0; j < oldnsincurves; j++) {
        for (icoeff = 0; icoeff < 4; icoeff++) {
          if (Math.random() < mutationRate) {
            newGAstring[istring][j][icoeff] += spread[icoeff]*(2*Math.random()-1);
          }
        }
      }
    }
    // Swapping rather than copying reuses the old population as the next scratch buffer.
    double[][][] hold = GAstring;
    GAstring = newGAstring;
    newGAstring = hold;
    score();
  }

  /** A new random population of oldnstrings strings of oldnsincurves sine curves, scored. */
  private void newPopulation () {
    for (istring = 0; istring < oldnstrings; istring++) {
      for (j = 0; j < oldnsincurves; j++) {
        GAstring[istring][j][0] = 40*Math.random()-20;        // amplitude
        GAstring[istring][j][1] = 16*Math.random()-8;         // x frequency
        GAstring[istring][j][2] = 16*Math.random()-8;         // y frequency
        GAstring[istring][j][3] = 2*Math.PI*Math.random();    // phase
      }
    }
    // Resetting to 0 lets score set bestfitness from the new population alone.
    bestfitness = 0;
    score();
  }

  /** Scores every string against the target and finds the best one and a random one to show. */
  private void score () {
    beststring = 0;
    for (istring = 0; istring < oldnstrings; istring++) {
      surface(istring);
      lssum = 0;
      for (ipoints = 0; ipoints < npoints; ipoints++) {
        lssum += (zpredicted[ipoints]-z[ipoints])*(zpredicted[ipoints]-z[ipoints]);
      }
      // A mean square error of 99 gives fitness 0.01 and a perfect fit gives 1, so fitness lies in
      // (0, 1].
      fitness[istring] = 1/(1+lssum/npoints);
      // The strict comparison keeps the lowest index among equal fitnesses.
      if (fitness[istring] > fitness[beststring]) beststring = istring;
    }
    bestfitness = Math.max(bestfitness, fitness[beststring]);
    // surface writes into the shared zpredicted, so each display array is copied out before the
    // next call overwrites it.
    surface(beststring);
    System.arraycopy(zpredicted, 0, zdisplaybest, 0, npoints);
    stringtoshow = (int) (Math.random()*oldnstrings);
    surface(stringtoshow);
    System.arraycopy(zpredicted, 0, zdisplayrandom, 0, npoints);
  }

  /** zfit: the sum of the string's sine curves at the grid points; zpredicted: that surface in the box. */
  private void surface (int s) {
    for (ipoints = 0; ipoints < npoints; ipoints++) {
      zfit[ipoints] = 0;
      for (j = 0; j < oldnsincurves; j++) {
        zfit[ipoints] += GAstring[s][j][0]*Math.sin(GAstring[s][j][1]*x[ipoints]/100 + GAstring[s][j][2]*y[ipoints]/100 + GAstring[s][j][3]);
      }
      // The offset of 50 centres the fitted surface in the box, like the target.
      zpredicted[ipoints] = 50 + zfit[ipoints];
    }
  }

  /** A string picked with a chance proportional to its fitness. */
  private int rouletteWheel () {
    double total = 0;
    for (int i = 0; i < oldnstrings; i++) total += fitness[i];
    // With fitnesses 0.1, 0.3, 0.6 and r = 0.35, r drops to 0.25 at string 1, below 0.3, so string
    // 1 is picked.
    double r = Math.random()*total;
    int picked = 0;
    // The upper bound returns the last string if rounding leaves r at or above its fitness.
    while (picked < oldnstrings-1 && r >= fitness[picked]) {
      r -= fitness[picked];
      picked++;
    }
    return picked;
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

  public void _method_for_Use_updated_parameters_action () {
     revisedParameters = true;
  }

  public synchronized void reset () {
    // Capacities are 400 grid points, 96 strings and 12 curves per string; nstrings and nsincurves
    // must stay within them.
    x = new double[400];
    y = new double[400];
    z = new double[400];
    zcalculated = new double[400];
    zfit = new double[400];
    zpredicted = new double[400];
    zdisplaybest = new double[400];
    zdisplayrandom = new double[400];
    xcoeff = new double[2*12];
    offset = new double[12];
    GAstring = new double[96][12][4];
    newGAstring = new double[96][12][4];
    fitness = new double[96];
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
    zcalculated = null;
    zfit = null;
    zpredicted = null;
    zdisplaybest = null;
    zdisplayrandom = null;
    xcoeff = null;
    offset = null;
    GAstring = null;
    newGAstring = null;
    fitness = null;
    System.gc ();
  }
  
}
