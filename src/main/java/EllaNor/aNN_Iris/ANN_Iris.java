/*
 * Trains a small feed-forward neural network on a built-in table of 150 samples, each with four
 * measurements and a three-way one-hot class, as a simulation model driven through the reset,
 * initialize and step hooks. reset allocates fixed-size arrays, _initialization1 rescales the
 * table into patterns and picks the training samples, and each _evolution1 call runs one epoch of
 * shuffled online backpropagation through two sigmoid hidden layers into three sigmoid outputs.
 * The layer arrays, weight matrices and counters are public fields shared by these calls. Index 0
 * of the input and hidden layers holds a constant bias of 1.0, so those layers' real neurons start
 * at index 1.
 */
package EllaNor.aNN_Iris;

import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model class that holds all network state as public fields and connects it to the simulation and
 * view objects built in the main constructor.
 */
public class ANN_Iris extends AbstractModel{

  public ANN_IrisSimulation _simulation = null;
  public ANN_IrisView _view = null;
  public ANN_Iris _model = this;

  static {
    // These search paths are registered once, when the class loads, before any constructor runs.
    ResourceLoader.addSearchPath("EllaNor/aNN_Iris/files");
    ResourceLoader.addSearchPath("EllaNor/aNN_Iris/files/EllaNor");
    ResourceLoader.addSearchPath("EllaNor");
    Simulation.setPathToLibrary("../../../");
  }

  public static String _getEjsModel() { return "EllaNor/ANN_Iris.xml"; }
  public static java.util.ArrayList _getEjsResources() { return new java.util.ArrayList(); }

  public static void main(String[] args) { new ANN_Iris(args); }

  public ANN_Iris() { this(null,null,null,null,null,false); }
  /**
   * Command-line entry path; it passes autoplay as true, unlike the no-argument constructor.
   */
  public ANN_Iris(String[] args) { this(null,null,null,null,args,true); }

  public ANN_Iris(String _name, java.awt.Frame _frame,
               java.net.URL _codebase, org.opensourcephysics.ejs.LauncherApplet _applet, String[] args, boolean _autoPlay) {
    __theArguments = args;
    __theApplet = _applet;

    java.text.NumberFormat format = java.text.NumberFormat.getInstance();
    if (format instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) format).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((java.text.DecimalFormat) format).setDecimalFormatSymbols(symbols);
    }
    // The view can only be fetched after the simulation exists, and arguments are processed last
    // so they act on a fully built simulation.
    _simulation = new ANN_IrisSimulation(this,_name,_frame,_codebase,_autoPlay);
    _view = (ANN_IrisView) _simulation.getView();
    _simulation.processArguments(args);
  } // end of main constructor for control

  @Override
  public View getView() { return _view; }

  @Override
  public Simulation getSimulation() { return _simulation; }

  public void _resetSolvers() {
    _external.resetIC();
  }

  public String _externalInitCommand(String _command) {
    return new StringBuffer().toString();
  }

  public synchronized void _externalSetValues(boolean update, org.colos.ejs.external.ExternalApp app) { }

  public synchronized void _externalGetValues(boolean update, org.colos.ejs.external.ExternalApp app) { }

  /**
   * Layer sizes set by _initialization1: 4 inputs, 3 outputs and 2 neurons in each hidden layer;
   * all must stay below 20, the size of the layer arrays.
   */
  public int ninputs; 
  public int noutputs; 
  public int nl1; 
  public int nl2; 
  public double learning_rate; 
  /**
   * Rows are samples; columns 0 to 3 hold inputs scaled to 0.2..0.8 and columns 4 to 6 hold
   * targets of 0.0 or 0.8.
   */
  public double patterns[][]; 
  public int nsamples;
  public double training_fraction; 
  public double validation_fraction; 
  public double test_fraction; 
  public int training_ids[]; 
  public int validation_ids[]; 
  public int test_ids[]; 
  /**
   * Marks samples already placed in the training set so the test pass can collect the rest.
   */
  public boolean sample_chosen[]; 
  public int cycle; 
  public int ntraining; 
  public int nvalidation; 
  public int ntest; 
  public boolean restartwithnewparams; 
  /**
   * Scratch random keys, one per training sample, used only to build order each epoch.
   */
  public double randomnos[]; 
  /**
   * Presentation order for one epoch: a permutation of 0..ntraining-1 used directly as pattern row
   * numbers.
   */
  public int order[];

  public double input_node_output[]; 
  public double h1_node_input[]; 
  public double h1_node_output[]; 
  public double h2_node_input[]; 
  public double h2_node_output[]; 
  public double output_node_input[]; 
  public double output_node_output[]; 
  /**
   * Weight matrices are indexed [source neuron][target neuron], with source row 0 being the bias.
   */
  public double input_to_h1_weight[][]; 
  public double h1_to_h2_weight[][]; 
  public double h2_to_output_weight[][]; 
  public double iris[][]; 
  public double output_error[]; 
  public double h1_error[]; 
  public double h2_error[]; 
  /**
   * Factor applied to the old value of the two upper weight matrices on each update; at 1.0 the
   * update is a plain gradient step.
   */
  public double alpha; 
  public double eta; 
  /**
   * Wrong predictions in the current epoch; bestmisclassified keeps the lowest count since the
   * weights were last randomized.
   */
  public int misclassified; 
  public int bestmisclassified; 

  public void _initialization1() {
    ninputs = 4;                      // Number of input neurons
    noutputs = 3;                     // Number of output neurons
    nl1 = 2;                          // Number of neurons in level 1
    nl2 = 2;                          // Number of neurons in level 2
    cycle = 0;
    misclassified = 0;

    // Each row holds four measurements and then a one-hot class in columns 4 to 6. This local
    // array shadows the iris field, so the scaling below changes only this copy.
    double iris[][] = new double[][]{ { 5.1, 3.5, 1.4, 0.2, 1.0, 0.0, 0.0},
    { 4.9, 3.0, 1.4, 0.2, 1.0, 0.0, 0.0},
    { 4.7, 3.2, 1.3, 0.2, 1.0, 0.0, 0.0},
    { 4.6, 3.1, 1.5, 0.2, 1.0, 0.0, 0.0},
    { 5.0, 3.6, 1.4, 0.2, 1.0, 0.0, 0.0},
    { 5.4, 3.9, 1.7, 0.4, 1.0, 0.0, 0.0},
    { 4.6, 3.4, 1.4, 0.3, 1.0, 0.0, 0.0},
    { 5.0, 3.4, 1.5, 0.2, 1.0, 0.0, 0.0},
    { 4.4, 2.9, 1.4, 0.2, 1.0, 0.0, 0.0},
    { 4.9, 3.1, 1.5, 0.1, 1.0, 0.0, 0.0},
    { 5.4, 3.7, 1.5, 0.2, 1.0, 0.0, 0.0},
    { 4.8, 3.4, 1.6, 0.2, 1.0, 0.0, 0.0},
    { 4.8, 3.0, 1.4, 0.1, 1.0, 0.0, 0.0},
    { 4.3, 3.0, 1.1, 0.1, 1.0, 0.0, 0.0},
    { 5.8, 4.0, 1.2, 0.2, 1.0, 0.0, 0.0},
    { 5.7, 4.4, 1.5, 0.4, 1.0, 0.0, 0.0},
    { 5.4, 3.9, 1.3, 0.4, 1.0, 0.0, 0.0},
    { 5.1, 3.5, 1.4, 0.3, 1.0, 0.0, 0.0},
    { 5.7, 3.8, 1.7, 0.3, 1.0, 0.0, 0.0},
    { 5.1, 3.8, 1.5, 0.3, 1.0, 0.0, 0.0},
    { 5.4, 3.4, 1.7, 0.2, 1.0, 0.0, 0.0},
    { 5.1, 3.7, 1.5, 0.4, 1.0, 0.0, 0.0},
    { 4.6, 3.6, 1.0, 0.2, 1.0, 0.0, 0.0},
    { 5.1, 3.3, 1.7, 0.5, 1.0, 0.0, 0.0},
    { 4.8, 3.4, 1.9, 0.2, 1.0, 0.0, 0.0},
    { 5.0, 3.0, 1.6, 0.2, 1.0, 0.0, 0.0},
    { 5.0, 3.4, 1.6, 0.4, 1.0, 0.0, 0.0},
    { 5.2, 3.5, 1.5, 0.2, 1.0, 0.0, 0.0},
    { 5.2, 3.4, 1.4, 0.2, 1.0, 0.0, 0.0},
    { 4.7, 3.2, 1.6, 0.2, 1.0, 0.0, 0.0},
    { 4.8, 3.1, 1.6, 0.2, 1.0, 0.0, 0.0},
    { 5.4, 3.4, 1.5, 0.4, 1.0, 0.0, 0.0},
    { 5.2, 4.1, 1.5, 0.1, 1.0, 0.0, 0.0},
    { 5.5, 4.2, 1.4, 0.2, 1.0, 0.0, 0.0},
    { 4.9, 3.1, 1.5, 0.1, 1.0, 0.0, 0.0},
    { 5.0, 3.2, 1.2, 0.2, 1.0, 0.0, 0.0},
    { 5.5, 3.5, 1.3, 0.2, 1.0, 0.0, 0.0},
    { 4.9, 3.1, 1.5, 0.1, 1.0, 0.0, 0.0},
    { 4.4, 3.0, 1.3, 0.2, 1.0, 0.0, 0.0},
    { 5.1, 3.4, 1.5, 0.2, 1.0, 0.0, 0.0},
    { 5.0, 3.5, 1.3, 0.3, 1.0, 0.0, 0.0},
    { 4.5, 2.3, 1.3, 0.3, 1.0, 0.0, 0.0},
    { 4.4, 3.2, 1.3, 0.2, 1.0, 0.0, 0.0},
    { 5.0, 3.5, 1.6, 0.6, 1.0, 0.0, 0.0},
    { 5.1, 3.8, 1.9, 0.4, 1.0, 0.0, 0.0},
    { 4.8, 3.0, 1.4, 0.3, 1.0, 0.0, 0.0},
    { 5.1, 3.8, 1.6, 0.2, 1.0, 0.0, 0.0},
    { 4.6, 3.2, 1.4, 0.2, 1.0, 0.0, 0.0},
    { 5.3, 3.7, 1.5, 0.2, 1.0, 0.0, 0.0},
    { 5.0, 3.3, 1.4, 0.2, 1.0, 0.0, 0.0},
    { 7.0, 3.2, 4.7, 1.4, 0.0, 1.0, 0.0},
    { 6.4, 3.2, 4.5, 1.5, 0.0, 1.0, 0.0},
    { 6.9, 3.1, 4.9, 1.5, 0.0, 1.0, 0.0},
    { 5.5, 2.3, 4.0, 1.3, 0.0, 1.0, 0.0},
    { 6.5, 2.8, 4.6, 1.5, 0.0, 1.0, 0.0},
    { 5.7, 2.8, 4.5, 1.3, 0.0, 1.0, 0.0},
    { 6.3, 3.3, 4.7, 1.6, 0.0, 1.0, 0.0},
    { 4.9, 2.4, 3.3, 1.0, 0.0, 1.0, 0.0},
    { 6.6, 2.9, 4.6, 1.3, 0.0, 1.0, 0.0},
    { 5.2, 2.7, 3.9, 1.4, 0.0, 1.0, 0.0},
    { 5.0, 2.0, 3.5, 1.0, 0.0, 1.0, 0.0},
    { 5.9, 3.0, 4.2, 1.5, 0.0, 1.0, 0.0},
    { 6.0, 2.2, 4.0, 1.0, 0.0, 1.0, 0.0},
    { 6.1, 2.9, 4.7, 1.4, 0.0, 1.0, 0.0},
    { 5.6, 2.9, 3.6, 1.3, 0.0, 1.0, 0.0},
    { 6.7, 3.1, 4.4, 1.4, 0.0, 1.0, 0.0},
    { 5.6, 3.0, 4.5, 1.5, 0.0, 1.0, 0.0},
    { 5.8, 2.7, 4.1, 1.0, 0.0, 1.0, 0.0},
    { 6.2, 2.2, 4.5, 1.5, 0.0, 1.0, 0.0},
    { 5.6, 2.5, 3.9, 1.1, 0.0, 1.0, 0.0},
    { 5.9, 3.2, 4.8, 1.8, 0.0, 1.0, 0.0},
    { 6.1, 2.8, 4.0, 1.3, 0.0, 1.0, 0.0},
    { 6.3, 2.5, 4.9, 1.5, 0.0, 1.0, 0.0},
    { 6.1, 2.8, 4.7, 1.2, 0.0, 1.0, 0.0},
    { 6.4, 2.9, 4.3, 1.3, 0.0, 1.0, 0.0},
    { 6.6, 3.0, 4.4, 1.4, 0.0, 1.0, 0.0},
    { 6.8, 2.8, 4.8, 1.4, 0.0, 1.0, 0.0},
    { 6.7, 3.0, 5.0, 1.7, 0.0, 1.0, 0.0},
    { 6.0, 2.9, 4.5, 1.5, 0.0, 1.0, 0.0},
    { 5.7, 2.6, 3.5, 1.0, 0.0, 1.0, 0.0},
    { 5.5, 2.4, 3.8, 1.1, 0.0, 1.0, 0.0},
    { 5.5, 2.4, 3.7, 1.0, 0.0, 1.0, 0.0},
    { 5.8, 2.7, 3.9, 1.2, 0.0, 1.0, 0.0},
    { 6.0, 2.7, 5.1, 1.6, 0.0, 1.0, 0.0},
    { 5.4, 3.0, 4.5, 1.5, 0.0, 1.0, 0.0},
    { 6.0, 3.4, 4.5, 1.6, 0.0, 1.0, 0.0},
    { 6.7, 3.1, 4.7, 1.5, 0.0, 1.0, 0.0},
    { 6.3, 2.3, 4.4, 1.3, 0.0, 1.0, 0.0},
    { 5.6, 3.0, 4.1, 1.3, 0.0, 1.0, 0.0},
    { 5.5, 2.5, 4.0, 1.3, 0.0, 1.0, 0.0},
    { 5.5, 2.6, 4.4, 1.2, 0.0, 1.0, 0.0},
    { 6.1, 3.0, 4.6, 1.4, 0.0, 1.0, 0.0},
    { 5.8, 2.6, 4.0, 1.2, 0.0, 1.0, 0.0},
    { 5.0, 2.3, 3.3, 1.0, 0.0, 1.0, 0.0},
    { 5.6, 2.7, 4.2, 1.3, 0.0, 1.0, 0.0},
    { 5.7, 3.0, 4.2, 1.2, 0.0, 1.0, 0.0},
    { 5.7, 2.9, 4.2, 1.3, 0.0, 1.0, 0.0},
    { 6.2, 2.9, 4.3, 1.3, 0.0, 1.0, 0.0},
    { 5.1, 2.5, 3.0, 1.1, 0.0, 1.0, 0.0},
    { 5.7, 2.8, 4.1, 1.3, 0.0, 1.0, 0.0},
    { 6.3, 3.3, 6.0, 2.5, 0.0, 0.0, 1.0},
    { 5.8, 2.7, 5.1, 1.9, 0.0, 0.0, 1.0},
    { 7.1, 3.0, 5.9, 2.1, 0.0, 0.0, 1.0},
    { 6.3, 2.9, 5.6, 1.8, 0.0, 0.0, 1.0},
    { 6.5, 3.0, 5.8, 2.2, 0.0, 0.0, 1.0},
    { 7.6, 3.0, 6.6, 2.1, 0.0, 0.0, 1.0},
    { 4.9, 2.5, 4.5, 1.7, 0.0, 0.0, 1.0},
    { 7.3, 2.9, 6.3, 1.8, 0.0, 0.0, 1.0},
    { 6.7, 2.5, 5.8, 1.8, 0.0, 0.0, 1.0},
    { 7.2, 3.6, 6.1, 2.5, 0.0, 0.0, 1.0},
    { 6.5, 3.2, 5.1, 2.0, 0.0, 0.0, 1.0},
    { 6.4, 2.7, 5.3, 1.9, 0.0, 0.0, 1.0},
    { 6.8, 3.0, 5.5, 2.1, 0.0, 0.0, 1.0},
    { 5.7, 2.5, 5.0, 2.0, 0.0, 0.0, 1.0},
    { 5.8, 2.8, 5.1, 2.4, 0.0, 0.0, 1.0},
    { 6.4, 3.2, 5.3, 2.3, 0.0, 0.0, 1.0},
    { 6.5, 3.0, 5.5, 1.8, 0.0, 0.0, 1.0},
    { 7.7, 3.8, 6.7, 2.2, 0.0, 0.0, 1.0},
    { 7.7, 2.6, 6.9, 2.3, 0.0, 0.0, 1.0},
    { 6.0, 2.2, 5.0, 1.5, 0.0, 0.0, 1.0},
    { 6.9, 3.2, 5.7, 2.3, 0.0, 0.0, 1.0},
    { 5.6, 2.8, 4.9, 2.0, 0.0, 0.0, 1.0},
    { 7.7, 2.8, 6.7, 2.0, 0.0, 0.0, 1.0},
    { 6.3, 2.7, 4.9, 1.8, 0.0, 0.0, 1.0},
    { 6.7, 3.3, 5.7, 2.1, 0.0, 0.0, 1.0},
    { 7.2, 3.2, 6.0, 1.8, 0.0, 0.0, 1.0},
    { 6.2, 2.8, 4.8, 1.8, 0.0, 0.0, 1.0},
    { 6.1, 3.0, 4.9, 1.8, 0.0, 0.0, 1.0},
    { 6.4, 2.8, 5.6, 2.1, 0.0, 0.0, 1.0},
    { 7.2, 3.0, 5.8, 1.6, 0.0, 0.0, 1.0},
    { 7.4, 2.8, 6.1, 1.9, 0.0, 0.0, 1.0},
    { 7.9, 3.8, 6.4, 2.0, 0.0, 0.0, 1.0},
    { 6.4, 2.8, 5.6, 2.2, 0.0, 0.0, 1.0},
    { 6.3, 2.8, 5.1, 1.5, 0.0, 0.0, 1.0},
    { 6.1, 2.6, 5.6, 1.4, 0.0, 0.0, 1.0},
    { 7.7, 3.0, 6.1, 2.3, 0.0, 0.0, 1.0},
    { 6.3, 3.4, 5.6, 2.4, 0.0, 0.0, 1.0},
    { 6.4, 3.1, 5.5, 1.8, 0.0, 0.0, 1.0},
    { 6.0, 3.0, 4.8, 1.8, 0.0, 0.0, 1.0},
    { 6.9, 3.1, 5.4, 2.1, 0.0, 0.0, 1.0},
    { 6.7, 3.1, 5.6, 2.4, 0.0, 0.0, 1.0},
    { 6.9, 3.1, 5.1, 2.3, 0.0, 0.0, 1.0},
    { 5.8, 2.7, 5.1, 1.9, 0.0, 0.0, 1.0},
    { 6.8, 3.2, 5.9, 2.3, 0.0, 0.0, 1.0},
    { 6.7, 3.3, 5.7, 2.5, 0.0, 0.0, 1.0},
    { 6.7, 3.0, 5.2, 2.3, 0.0, 0.0, 1.0},
    { 6.3, 2.5, 5.0, 1.9, 0.0, 0.0, 1.0},
    { 6.5, 3.0, 5.2, 2.0, 0.0, 0.0, 1.0},
    { 6.2, 3.4, 5.4, 2.3, 0.0, 0.0, 1.0},
    { 5.9, 3.0, 5.1, 1.8, 0.0, 0.0, 1.0}
       };
    
  // read data. Scale inputs between 0.2 and 0.8 and targets to 0.0 or 0.8
    int i,j;
    double min, max;
    int ipat;

    // Must match the row count of the table above; the 0.79 class threshold used later relies on
    // the targets being scaled to 0.8.
    nsamples = 150; // note use of 0.79 below.

    // Min-max scaling per input column. For column 0 the minimum is 4.3 and the maximum 7.9, so
    // 5.1 becomes (5.1-4.3)*(0.6/3.6)+0.2 = 0.333.
    for (i = 0; i < ninputs; i++) {       // for each input dimension   
        max = min = iris[0][i];         // find max and min of iris data for that dimension
        for (j = 0; j < nsamples; j++)
          if (max < iris[j][i]) max = iris[j][i];
          else if (min > iris[j][i]) min = iris[j][i];
      // The maximum and minimum must be known before any value in the column is overwritten, hence
      // the separate second pass.
      for (j = 0; j < nsamples; j++) {            // for each sample
        iris[j][i] = (iris[j][i]-min)*(0.6/(max-min))+0.2;  // data is on the 0.2->0.8 scale
      }
    }

    // Turns one-hot 1.0 targets into 0.8 and leaves 0.0 as is, keeping targets inside the
    // sigmoid's open range.
    for (i = ninputs; i < ninputs+noutputs; i++)  // for each target column
      for (j = 0; j < nsamples; j++)
        iris[j][i] = iris[j][i]*0.8;              // set targets to 0.8 at max

    // Copies the scaled table into patterns, which must already be allocated by reset.
    for(i=0; i<nsamples; i++)
      for(j=0; j<ninputs+noutputs; j++) {
        patterns[i][j] = iris[i][j];
      }
      
      // note use of 0.8 (larger than 0.79 above)

    training_fraction = 1.0;   
    // With training 1.0 and validation 0.0, test_fraction is 0.0, so ntraining = 150, nvalidation
    // = 0 and ntest = 0.
    validation_fraction = 0.0;
    test_fraction = 1.0-training_fraction-validation_fraction;

    // The int casts truncate, and ntest absorbs any remainder so the three counts always add up to
    // nsamples.
    ntraining = (int)(nsamples*training_fraction);
    nvalidation = (int)(nsamples*validation_fraction);
    ntest = nsamples-ntraining-nvalidation;

    // First choose the training samples

    for(i=0; i<nsamples; i++) sample_chosen[i]= false; 

    // Random selection loop: it sweeps all samples repeatedly, accepting each unchosen one with
    // probability training_fraction, until ntraining are picked. With a fraction of 1.0,
    // Math.random() is always below it, so one sweep yields training_ids[i] = i in order.
    i = 0;
    do {
      for(ipat=0; ipat<nsamples; ipat++) {
        if (!sample_chosen[ipat] && i<ntraining) {
          if (Math.random()<training_fraction) {
            sample_chosen[ipat] = true;
            training_ids[i] = ipat;
            i++;
          }
        }
      }
    } while (i<ntraining);

    // Choose test IDs	

    if (validation_fraction==0.0) {
      // Every sample not picked for training becomes a test sample; with all 150 chosen for
      // training this loop finds none.
      i = 0;
        for(ipat=0; ipat<nsamples; ipat++) 
          if (!sample_chosen[ipat]) {
            test_ids[i] = ipat;
            i++;
          }
    }

      // Makes the first _evolution1 call randomize the weights before training.
      restartwithnewparams = true;
    alpha = 1.0;
      eta = 0.085;
   
    // Starts the best count at the worst possible value so the first epoch always replaces it.
    bestmisclassified=nsamples;

  }
  
  public void _evolution1() {
    // Weights are randomized only on the first step after initialization, or whenever
    // restartwithnewparams is set again.
    if (restartwithnewparams) {
        for(int i =0; i<20; i++)
            for(int ii =0; ii<20; ii++)
            {
              // Fills the whole 20x20 matrices with values in [0,1), including rows and columns
              // the current layer sizes never use.
              input_to_h1_weight[i][ii] = Math.random();
              h1_to_h2_weight[i][ii] = Math.random();
              h2_to_output_weight[i][ii] = Math.random();
            }
        // The best count is reset along with the weights, so it only describes the current run.
        bestmisclassified=nsamples;

        restartwithnewparams=false;
    }
    
    cycle++;
    misclassified=0;
    
    // Fresh random keys each epoch give a new presentation order.
    for(int k=0;k<ntraining;k++) randomnos[k] = Math.random();

        /* Order the training patterns */
        double max;
        int nbest;

        // Selection sort by descending key: each pass takes the largest remaining key and sets it
        // to -1.0, which no key in [0,1) can be below. So every index appears exactly once in
        // order.
        for (int i=0;i<ntraining;i++) {
          max = randomnos[0]; nbest = 0;
          for (int j=1;j<ntraining;j++)
              if (randomnos[j]>max) { max = randomnos[j]; nbest = j;}
          order[i] = nbest;
          randomnos[nbest] = -1.0;
        }

      // Online learning: weights change after each pattern, so later patterns in the epoch see
      // updated weights.
      for(int iord=0;iord<ntraining;iord++) {
        int ipat = order[iord];
        
        // Input layer: slot 0 is the bias and slots 1 to 4 take the pattern's four scaled inputs.
        input_node_output[0] = 1.0;                            // Bias term
        for(int i=1;i<=ninputs;i++)                            // Get inputs
          input_node_output[i] = patterns[ipat][i-1];

        // The sums must be cleared first because they are built by accumulation into fields that
        // persist across patterns.
        for(int j=1;j<=nl1;j++) h1_node_input[j] = 0.0; // Weighted sum
        for(int i=0;i<=ninputs;i++) {
          for(int j=1;j<=nl1;j++)
              h1_node_input[j] = h1_node_input[j]+ 
                input_node_output[i]*input_to_h1_weight[i][j];
        }
        
        // Logistic sigmoid 1/(1+e^-x); for x = 0 it gives 0.5.
        for(int j=1;j<=nl1;j++)
          h1_node_output[j] = 1/(1+Math.exp(-h1_node_input[j]));

          
        for(int j=1;j<=nl2;j++) h2_node_input[j] = 0.0;
        // Slot 0 of the layer is written as a bias only after h1 outputs are computed, so the
        // sigmoid loop (1..nl1) never overwrites it.
        h1_node_output[0] = 1.0;                          // Bias term
        for(int j=1;j<=nl2;j++)                           // Weighted sum
          for(int i=0;i<=nl1;i++)
              h2_node_input[j] = h2_node_input[j]+
                h1_node_output[i]*h1_to_h2_weight[i][j];
        for(int j=1;j<=nl2;j++)                           // Output
          h2_node_output[j] = 1/(1+Math.exp(-h2_node_input[j]));

        for(int j=0;j<noutputs;j++)
          output_node_input[j] = 0.0;              // Weighted sum
          // Bias slot of hidden layer 2; unlike the hidden layers, output nodes start at index 0
          // and have no bias slot of their own.
          h2_node_output[0] = 1.0;  
        for(int j=0;j<=nl2;j++)
          for(int i=0;i<noutputs;i++)
              output_node_input[i] = output_node_input[i]+
                h2_node_output[j]*h2_to_output_weight[j][i];
        for(int j=0;j<noutputs;j++)
            output_node_output[j] = 1/(1+Math.exp(-output_node_input[j]));

        // count misclassified training examples 
          int classification = 1;
            // Class comes from the target columns: 0.8 exceeds 0.79, while 0.0 does not; class 1
            // is the default when neither column 5 nor column 6 is set.
            if (patterns[ipat][5]>0.79) classification = 2;
            if (patterns[ipat][6]>0.79) classification = 3;

            // A pattern counts as wrong when its own class output is strictly below either other
            // output; exact ties are counted as correct.
            if (classification == 1 && (output_node_output[0]<output_node_output[1] || 
                                        output_node_output[0]<output_node_output[2] )) 
                misclassified++;
            if (classification == 2 && (output_node_output[1]<output_node_output[0] || 
                                        output_node_output[1]<output_node_output[2] ))
                misclassified++;
            if (classification == 3 && (output_node_output[2]<output_node_output[0] || 
                                        output_node_output[2]<output_node_output[1] ))
                misclassified++;
        
        /* - - - - - - - - - Back propagation - - - - - - - - */

          /********* Output layer *********/

          for(int k=0;k<noutputs;k++) {
            // Output delta is (target - output) times the sigmoid derivative output*(1-output).
            // For target 0.8 and output 0.6 it is 0.2*0.6*0.4 = 0.048.
            output_error[k] = 
              (patterns[ipat][ninputs+k]-
               output_node_output[k])*
               output_node_output[k]*(1.0-output_node_output[k]);
          } 
                        
          /******** Hidden layer 2 ********/

          for(int k=1;k<=nl2;k++) h2_error[k] = 0.0;

          // Hidden-layer 2 deltas propagate output deltas back through the hidden-to-output
          // weights; the bias slot 0 gets no delta.
          for(int k=1;k<=nl2;k++) 
            for(int j=0;j<noutputs;j++) 
              h2_error[k] = h2_error[k]+
                h2_node_output[k]*(1.0-h2_node_output[k])*h2_to_output_weight[k][j]*output_error[j];
          
          /******** Hidden layer 1 ********/

          for(int k=1;k<=nl1;k++) h1_error[k] = 0.0;

          // Hidden-layer 1 deltas use h2_error and h1_to_h2_weight before any weights change,
          // because all deltas are computed before the update block below.
          for(int k=1;k<=nl1;k++) 
            for(int j=1;j<=nl2;j++) 
              h1_error[k] = h1_error[k]+
                h1_node_output[k]*(1.0-h1_node_output[k])*h2_error[j]*h1_to_h2_weight[k][j];

                /********** Weight change *********/

                for(int k=0;k<noutputs;k++)
                  for(int j=0;j<=nl2;j++)
                    h2_to_output_weight[j][k] = h2_to_output_weight[j][k]*alpha+eta*
                      output_error[k]*h2_node_output[j];

                // Source index k starts at 0 so the bias weights are trained too; target j starts
                // at 1 because hidden slot 0 is the fixed bias.
                for(int k=0;k<=nl1;k++)
                  for(int j=1;j<=nl2;j++)
                    h1_to_h2_weight[k][j] = h1_to_h2_weight[k][j]*alpha+eta*h2_error[j]*
                      h1_node_output[k];

                // This layer's update has no alpha factor, so its old weights are always kept in
                // full.
                for(int k=0;k<=ninputs;k++)
                  for(int j=1;j<=nl1;j++)
                    input_to_h1_weight[k][j] = input_to_h1_weight[k][j]+eta*h1_error[j]*
                      input_node_output[k];
      } // End training set

         // Keeps the lowest per-epoch error count seen since the last weight randomization.
         if(bestmisclassified> misclassified)
          {
           bestmisclassified = misclassified;
          }

        // Ends the whole program at the end of the epoch in which cycle reaches 5001.
        if(cycle > 5000) System.exit(0);
  }
  
  public void _method_for_Play_button_actionOn( ) {_play();}
  public void _method_for_Play_button_actionOff( ) {_pause();}
  public void _method_for_Reset_button_action( ) {_reset();}
  public void _method_for_Pause_button_action( ) {_pause();}
  public void _method_for_Step_button_action( ) {_step();}

  /**
   * Allocates every array at a fixed capacity: 500 rows for sample arrays and 20 slots per layer.
   * _initialization1 and _evolution1 write into them without allocating, so this must run before
   * them.
   */
  public synchronized void reset() {
  
    patterns = new double[500][20]; 
    training_ids = new int[500]; 
    validation_ids = new int[500]; 
    test_ids = new int[500]; 
    sample_chosen = new boolean[500];
    randomnos = new double[500]; 
    order = new int[500]; 

    // Capacity 20 covers a bias slot plus up to 19 neurons per layer.
    input_node_output = new double[20]; 
    h1_node_input = new double[20]; 
    h1_node_output = new double[20]; 
    h2_node_input = new double[20]; 
    h2_node_output = new double[20]; 
    output_node_input = new double[20]; 
    output_node_output = new double[20]; 
    input_to_h1_weight = new double[20][20]; 
    h1_to_h2_weight = new double[20][20]; 
    h2_to_output_weight = new double[20][20]; 
    // This field is allocated, but _initialization1 works on its own local table rather than on
    // this array.
    iris = new double[150][7]; 
    output_error = new double[20]; 
    h1_error = new double[20]; 
    h2_error = new double[20]; 

  }

  /**
   * Rebuilds the data split and flags a weight restart, then resets external solver state.
   */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }

  /**
   * One step is one full training epoch.
   */
  public synchronized void step() {
    _evolution1();
  }

  public synchronized void update() {

  }

  /**
   * Drops every array, so reset must run again before any initialize or step uses them.
   */
  public void _freeMemory() {
    patterns = null;
    training_ids = null;
    validation_ids = null;
    test_ids = null;
    sample_chosen = null;

    randomnos = null;
    order = null;

    input_node_output = null;
    h1_node_input = null;
    h1_node_output = null;
    h2_node_input = null;
    h2_node_output = null;
    output_node_input = null;
    output_node_output = null;
    input_to_h1_weight = null;
    h1_to_h2_weight = null;
    h2_to_output_weight = null;
    iris = null;
    output_error = null;
    h1_error = null;
    h2_error = null;

    // Only suggests a collection to the JVM; it does not force one.
    System.gc();
  }
}
