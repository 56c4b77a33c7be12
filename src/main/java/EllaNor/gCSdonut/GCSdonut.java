/*
 * Runs a growing cell structure network that learns the shape of a ring of random sample points.
 * _initialization1 seeds a triangle of three nodes. Each step calls _evolution1, which draws one
 * sample and pulls the nearest node and its neighbours toward it. It then rebuilds the segments
 * the view draws from pointx, pointy, lengthx and lengthy, and now and then inserts a node. All
 * state lives in public fields shared with the view, and reset must allocate the arrays before
 * initialize fills them.
 */
package EllaNor.gCSdonut;

import java.util.ArrayList;

import org.colos.ejs.external.ExternalApp;
import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class to represent an EJS model
 */
public class GCSdonut extends AbstractModel {

  public GCSdonutSimulation _simulation = null;
  public GCSdonutView _view = null;
  public GCSdonut _model = this;
  static {
    ResourceLoader.addSearchPath("EllaNor/gCSdonut/files");
    ResourceLoader.addSearchPath("EllaNor/gCSdonut/files/EllaNor");
    ResourceLoader.addSearchPath("EllaNor");
    Simulation.setPathToLibrary("../../../");
  }
  
  public double[] pointx;
  public double[] pointy;
  public int nlines;
  public double[] lengthx;
  public double[] lengthy;
  public int nnodes;
  public double[] nodex;
  public double[] nodey;
  /**
   * Node positions: column 0 is x and column 1 is y, and only those two of the 25 columns are
   * used.
   */
  public double[][] weights;
  /**
   * Adjacency lists: row i holds the indices of node i's neighbours, and only the first
   * nneighbours[i] entries are valid.
   */
  public int[][] connectedto;
  public int[] nneighbours;
  public int neighbour1;
  public int cycle;
  public double rx;
  public double ry;
  public double theta;
  /**
   * Accumulated squared distance from the samples each node won, shared out to a new node when it
   * is inserted.
   */
  public double[] errorsum;
  public double maxdiff;
  public int bestneighbour;
  public int[] commonnodes;
  public int ncommonnodes;
  /**
   * Decaying count of how often each node was nearest to a sample; the largest count decides where
   * a node is inserted.
   */
  public double[] signalcounter;
  public double bestsignal;
  public int longcycle;
  public int worstnode;
  public double lowestsignal;
  public int[] commonneighbour;
  public double regularity_error;
  public double min_regularity_error;
  public int node_to_remove;
  /**
   * Cycles between node insertions; a node is added once cycle exceeds this value.
   */
  public int nodeaddfreq;

  public GCSdonut () {
    this (null, null, null, null, null, false);
  }

  public GCSdonut (String[] args) {
    this (null, null, null, null, args, true);
  }

  public GCSdonut (String aSimName, java.awt.Frame aParentFrame, java.net.URL aCodebase,
                                LauncherApplet aApplet, String[] aArgs, boolean autoPlay) {
    __theArguments = aArgs; __theApplet = aApplet;
    java.text.NumberFormat nbFormatter1 = java.text.NumberFormat.getInstance();
    if (nbFormatter1 instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat)nbFormatter1).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((java.text.DecimalFormat)nbFormatter1).setDecimalFormatSymbols(symbols);
    }
    // The simulation constructor also builds the view and stores it in _view, and the next line
    // reads it back through getView.
    _simulation = new GCSdonutSimulation (this, aSimName, aParentFrame, aCodebase, autoPlay);
    _view = (GCSdonutView) _simulation.getView();    
    _simulation.processArguments (aArgs);
  }

  public View getView () {
    return _view;
  }

  public Simulation getSimulation () {
    return _simulation;
  }

  public static String _getEjsModel () {
    return "EllaNor/GCSdonut.xml";
  }

  public static ArrayList _getEjsResources () {
    return new ArrayList ();
  }

  public static void main (String[] args) {
    new GCSdonut (args);
  }

  public void _resetSolvers() {
    _external.resetIC(); // Reset external applications
  }

  public String _externalInitCommand (String name) {
    return new StringBuffer().toString();
  }

  public synchronized void _externalSetValues (boolean done, ExternalApp app) {
  }

  public synchronized void _externalGetValues (boolean done, ExternalApp app) {
  }

  public void _initialization1 () {
    // Starts with three fully connected nodes; the line count of 3 is replaced on the first step,
    // which recomputes it from the adjacency lists.
    nnodes = 3;
    nlines = 3;
    for (int i1 = 0; i1 < nnodes; i1++) {
      weights[i1][0] = 5.0+2*Math.random();
      weights[i1][1] = 5.0+2*Math.random();
    }
    // These fixed positions overwrite the random ones drawn above.
    weights[0][0] = 5.0;
    weights[0][1] = 3.0;
    weights[1][0] = 4.0;
    weights[1][1] = 3.5;
    weights[2][0] = 1.0;
    weights[2][1] = 8.5;
    connectedto[0][0] = 1;
    connectedto[0][1] = 2;
    connectedto[1][0] = 0;
    connectedto[1][1] = 2;
    connectedto[2][0] = 0;
    connectedto[2][1] = 1;
    nneighbours[0] = 2;
    nneighbours[1] = 2;
    nneighbours[2] = 2;
    errorsum[0] = 0.0;
    errorsum[1] = 0.0;
    errorsum[2] = 0.0;
    for(int i = 0; i < nnodes; i++) {
      signalcounter[i] = 0.0;
    }
    cycle = 0;
    longcycle = 0;
    nodeaddfreq = 400;
    // ed is the decay rate per cycle; with 0.005 every decayed quantity keeps 99.5% of its value
    // each cycle.
    ed = .005;
  }

  public void _evolution1 () {
    cycle++;
    longcycle++;
    // Recomputed each step from ed, so a new ed applies on the next step; ed 0.005 gives 0.995.
    errordecay = 1.0-ed;
    newnodex = weights[nnodes-1][0];
    newnodey = weights[nnodes-1][1];
    // The sample lies on a circle of radius 4 whose centre is jittered by up to 0.5 from (5,5) on
    // each axis, which gives the ring its width.
    theta = 360.0*Math.random();
    rx = 5.0+0.5*Math.random()+4.0*Math.sin(theta);
    ry = 5.0+0.5*Math.random()+4.00*Math.cos(theta);
    // Squared distances are compared, so no square root is needed; if every node were farther than
    // 100 units, node 0 would win by default.
    double lowest = 10000;
    int best = 0;
    for (int i = 0; i < nnodes; i++) {
      double dist2 = ((weights[i][0]-rx)*(weights[i][0]-rx)+ (weights[i][1]-ry)*(weights[i][1]-ry));
      if (dist2 < lowest) {
        best = i;
        lowest =  dist2;
      }
    }
    signalcounter[best]++;

    // Decay runs after the increment, so with ed 0.005 the winner's count rises by 0.995 rather
    // than 1.
    for (int i = 0; i < nnodes; i++) {
      signalcounter[i] = signalcounter[i]*errordecay;
    }
    // The winner moves 6% of the way to the sample and each direct neighbour moves 0.2%.
    weights[best][0] = weights[best][0]*0.94 + 0.06*rx;
    weights[best][1] = weights[best][1]*0.94 + 0.06*ry;
    for (int j = 0; j < nneighbours[best]; j++) {
      neighbour1 = connectedto[best][j];
      weights[neighbour1][0] = 0.998*weights[neighbour1][0] + 0.002*rx;
      weights[neighbour1][1] = 0.998*weights[neighbour1][1] + 0.002*ry;
    }
    // The winner's error grows by its squared distance to the sample.
    errorsum[best] = errorsum[best] + lowest;
    for (int i = 0; i < nnodes; i++) {
      nodex[i] = weights[i][0];
      nodey[i] = weights[i][1];
    }
    // Each adjacency entry yields one segment from a node to its neighbour, so each edge is drawn
    // twice; the initial triangle gives 6 segments.
    nlines = 0;
    for (int i = 0; i < nnodes; i++) {
      for (int j = 0; j < nneighbours[i]; j++) {
          pointx[nlines] = nodex[i];
          pointy[nlines] = nodey[i];
          neighbour1 = connectedto[i][j];
          lengthx[nlines] = -nodex[i]+nodex[neighbour1];
          lengthy[nlines] = -nodey[i]+nodey[neighbour1];
          nlines++;
      }
    }
    // Insertion happens every nodeaddfreq+1 cycles, because cycle must exceed nodeaddfreq and is
    // then set back to 0; with the default 400 it happens on cycle 401.
    if (cycle > nodeaddfreq) {
      cycle = 0;
      best = 0;
      bestsignal = signalcounter[0];
      for (int i = 1; i < nnodes; i++) {
        if(signalcounter[i] > bestsignal) {
          bestsignal = signalcounter[i];
          best = i;
        }
      }
      // The new node goes between the highest-signal node and its farthest neighbour. If node 0
      // were best at the initial positions, node 1 would be 1.25 squared units away and node 2
      // would be 46.25. Node 2 would then be chosen, and the new node would start at (3,5.75).
      bestneighbour = 0;
      maxdiff = 0.0;
      for (int j = 0; j < nneighbours[best]; j++) {
        neighbour1 = connectedto[best][j];
        double d = Math.pow(weights[best][0]-weights[neighbour1][0],2.0)+Math.pow(weights[best][1]-weights[neighbour1][1],2.0);
        if(maxdiff < d) {
          bestneighbour = neighbour1;
          maxdiff = d;
        }
      }
      // The new node takes index nnodes and is linked to both endpoints before nnodes is
      // incremented below.
      weights[nnodes][0] = 0.5*(weights[best][0]+weights[bestneighbour][0]);
      weights[nnodes][1] = 0.5*(weights[best][1]+weights[bestneighbour][1]);
      connectedto[nnodes][0] = best;
      connectedto[nnodes][1] = bestneighbour;
      nneighbours[nnodes] = 2;
      // Removes the direct edge between best and bestneighbour from both adjacency lists by
      // shifting later entries left, since the new node now sits between them.
      for (int j = 0; j < nneighbours[best]; j++) {
        if(connectedto[best][j] == bestneighbour && j < nneighbours[best]-1) {
          for (int k = j; k < nneighbours[best]; k++) {
            connectedto[best][k] = connectedto[best][k+1];
          }
        }
      }
      nneighbours[best]--;
      for (int j = 0; j < nneighbours[bestneighbour]; j++) {
        if(connectedto[bestneighbour][j] == best && j < nneighbours[bestneighbour]-1) {
          for (int k = j; k < nneighbours[bestneighbour]; k++) {
            connectedto[bestneighbour][k] = connectedto[bestneighbour][k+1];
          }
        }
      }
      nneighbours[bestneighbour]--;
      // Nodes adjacent to both endpoints shared a triangle with the removed edge, so they are
      // linked to the new node too. In the triangle example node 1 is common, so the new node ends
      // up with three neighbours.
      ncommonnodes = 0;
      for (int i = 0; i < nneighbours[best]; i++)  {
        for (int j = 0; j < nneighbours[bestneighbour]; j++) {
          if (connectedto[best][i]==connectedto[bestneighbour][j]) {
            commonnodes[ncommonnodes] = connectedto[best][i];
            ncommonnodes++;
          }
        }
      }
      if (ncommonnodes > 0) {
        for (int i = 0; i < ncommonnodes; i++) {
        connectedto[nnodes][nneighbours[nnodes]] = commonnodes[i];
        neighbour1 = commonnodes[i];
        connectedto[neighbour1][nneighbours[neighbour1]] = nnodes;
        nneighbours[neighbour1]++;
        nneighbours[nnodes]++;
        }
      }

      // Both endpoints get the new node appended after the common nodes are handled, so the new
      // node ends with 2 plus ncommonnodes neighbours.
      connectedto[best][nneighbours[best]] = nnodes;
      connectedto[bestneighbour][nneighbours[bestneighbour]] = nnodes;
      nneighbours[best]++;
      nneighbours[bestneighbour]++;


      // Each neighbour gives up a share of its error: with 3 neighbours each keeps 2/3, and the
      // new node's error is then the mean of those reduced values.
      for(int i = 0; i < nneighbours[nnodes]; i++) {
        neighbour1 = connectedto[nnodes][i];
        errorsum[neighbour1] = errorsum[neighbour1]*(1-1/(double)nneighbours[nnodes]);
      }
      errorsum[nnodes] = 0.0;
      for(int i = 0; i < nneighbours[nnodes]; i++) {
        errorsum[nnodes] = errorsum[nnodes] + errorsum[connectedto[nnodes][i]];
      }
      errorsum[nnodes] = errorsum[nnodes]/nneighbours[nnodes];
      // From here the new node counts as a live node, so the decay below includes it.
      nnodes++;
      for(int j = 0; j < nnodes; j++) {
        errorsum[j] = errorsum[j]*errordecay;
        signalcounter[j] = signalcounter[j]*errordecay;
      }
      // The arrays hold 400 nodes, so the whole network restarts once it passes 350.
      if(nnodes > 350) _reset();
    }
  }

  public void _method_for_Play_button_action () {
     _play();
  }

  public void _method_for_Pause_button_action () {
     _pause();
  }

  public void _method_for_Reset_button_action () {
     _reset();
  }

  public void _method_for_Step_button_action () {
     _step();
  }
  
  /**
   * newnodex and newnodey take the position of the last node at the start of each step; reset sets
   * all four to 0 and _initialization1 sets ed.
   */
  public double errordecay = 0,  ed = 0, 
  newnodex = 0, 
  newnodey = 0;
  

  public synchronized void reset () {
    // Capacities are 400 nodes, 40 neighbour slots per node, 20 common nodes and 2500 line
    // segments; these arrays must exist before _initialization1 writes into them.
    pointx = new double[2500];
    pointy = new double[2500];
    lengthx = new double[2500];
    lengthy = new double[2500];
    nodex = new double[400];
    nodey = new double[400];
    weights = new double[400][25];
    connectedto = new int[400][40];
    nneighbours = new int[400];
    errorsum = new double[400];
    commonnodes = new int[20];
    signalcounter = new double[400];
    commonneighbour = new int[2];
    errordecay = 0;
    ed = 0;
    newnodex = 0;
    newnodey = 0; 
  }

  /**
   * Initializes all constants and variables to their initial values.
   */
  public synchronized void initialize () {
     // _initialization1 depends on the arrays allocated by reset.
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
  
  /**
   * Drops the model arrays and requests garbage collection; after this every array is null, so
   * step cannot run without a new reset.
   */
  public void _freeMemory() {
    pointx = null;
    pointy = null;
    lengthx = null;
    lengthy = null;
    nodex = null;
    nodey = null;
    weights = null;
    connectedto = null;
    nneighbours = null;
    errorsum = null;
    commonnodes = null;
    signalcounter = null;
    commonneighbour = null;
    System.gc ();
  }
  
}
