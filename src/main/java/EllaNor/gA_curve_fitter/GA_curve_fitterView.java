/*
 * Builds and drives the Swing and 3D view of a genetic-algorithm curve fitter on top of the EJS
 * control framework. The constructor resets the model, builds every element in createControl and
 * registers one listener per model variable name. Values flow both ways through the same names:
 * propagateValues pushes every model field into the view, and read(String) copies one named view
 * value back into the matching model field. Three particle sets on the 3D panel plot the target
 * surface, the best string's surface and a random string's surface from model arrays. reset
 * restores the fixed element properties before the framework's own reset runs.
 */
package EllaNor.gA_curve_fitter;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D;
import org.opensourcephysics.ejs.control.displayejs.ControlParticleSet;
import org.opensourcephysics.ejs.control.swing.ControlButton;
import org.opensourcephysics.ejs.control.swing.ControlCheckBox;
import org.opensourcephysics.ejs.control.swing.ControlFrame;
import org.opensourcephysics.ejs.control.swing.ControlLabel;
import org.opensourcephysics.ejs.control.swing.ControlPanel;
import org.opensourcephysics.ejs.control.swing.ControlParsedNumberField;
import org.opensourcephysics.ejs.control.swing.ControlSlider;

/**
 * View tied to one simulation and its model. The public fields expose the built Swing and drawing
 * objects, and the two private references at the top are what every method reads through.
 */
class GA_curve_fitterView extends EjsControl implements View {
  /**
   * Kept so propagateValues can report the play and pause state, and so every label and format can
   * be passed through translateString.
   */
  private GA_curve_fitterSimulation _simulation = null;
  /**
   * Model cast from the simulation in the constructor. read(String) writes its public fields and
   * propagateValues reads them, so its field names must match the strings used in the listener,
   * setValue and variable properties.
   */
  private GA_curve_fitter _model = null;
  private ControlFrame _dummy_Frame;
  /**
   * Top-level window, typed only as Component because createControl casts the frame element's
   * object that far. Like every public element field, it is null until createControl has run
   * inside the constructor.
   */
  public Component Frame;
  private ControlPanel _dummy_Panel;
  /**
   * South strip of the frame. It stacks five children in a vertical box: the button row, the
   * slider row, the check box row and two label rows.
   */
  public JPanel Panel;
  private ControlPanel _dummy_Panel3;
  /**
   * One-row grid that holds the five action buttons in equal cells.
   */
  public JPanel Panel3;
  private ControlButton _dummy_Play;
  public JButton Play;
  private ControlButton _dummy_Pause;
  public JButton Pause;
  private ControlButton _dummy_Reset;
  public JButton Reset;
  private ControlButton _dummy_Step;
  public JButton Step;
  private ControlButton _dummy_Use_updated_parameters;
  public JButton Use_updated_parameters;
  private ControlPanel _dummy_Panel4;
  public JPanel Panel4;
  private ControlSlider _dummy_No_of_GA_strings;
  /**
   * Slider bound to nstrings, ranged 2 to 96.
   */
  public JSlider No_of_GA_strings;
  private ControlSlider _dummy_No_of_sin_curves;
  /**
   * Slider bound to nsincurves, ranged 1 to 12.
   */
  public JSlider No_of_sin_curves;
  private ControlSlider _dummy_Mutation_rate;
  public JSlider Mutation_rate;
  private ControlSlider _dummy_Crossover_rate;
  public JSlider Crossover_rate;
  private ControlPanel _dummy_panel;
  public JPanel panel;
  private ControlCheckBox _dummy_Show_target_pattern;
  /**
   * Check box bound to showtrace, the same variable that sets the target particle set's
   * visibility.
   */
  public JCheckBox Show_target_pattern;
  private ControlCheckBox _dummy_Show_best_string;
  public JCheckBox Show_best_string;
  private ControlCheckBox _dummy_Show_random_string;
  public JCheckBox Show_random_string;
  private ControlLabel _dummy_label2;
  public JLabel label2;
  private ControlParsedNumberField _dummy_Display_cycle_number;
  /**
   * Number field bound to cycle, shown with at least four digits.
   */
  public JTextField Display_cycle_number;
  private ControlLabel _dummy_label3;
  public JLabel label3;
  private ControlParsedNumberField _dummy_Display_best_fitness;
  public JTextField Display_best_fitness;
  private ControlPanel _dummy_panel2;
  public JPanel panel2;
  private ControlLabel _dummy_label;
  public JLabel label;
  private ControlPanel _dummy_Panel6;
  public JPanel Panel6;
  private ControlLabel _dummy_Label;
  public JLabel Label;
  private ControlLabel _dummy_Label2;
  public JLabel Label2;
  private ControlPanel _dummy_Panel2;
  public JPanel Panel2;
  private ControlDrawingPanel3D _dummy_DrawingPanel3D;
  /**
   * 3D drawing panel that holds the three particle sets; its axes are fixed at -1 to 100.
   */
  public DrawingPanel3D DrawingPanel3D;
  private ControlParticleSet _dummy_ParticleSet_original_trace;
  /**
   * Particle set for the target points, one marker per point.
   */
  public ElementSet ParticleSet_original_trace;
  private ControlParticleSet _dummy_ParticleSet_best_string;
  public ElementSet ParticleSet_best_string;
  private ControlParticleSet _dummy_particleSet_random_string;
  public ElementSet particleSet_random_string;

  /**
   * Wires the view to the simulation and model, builds the elements and registers listeners. The
   * steps run in a fixed order, explained on the lines below.
   */
  public GA_curve_fitterView(GA_curve_fitterSimulation _simulation,
    String _name, Frame _frame) {
    // The base EjsControl is built with the simulation, the view name and the parent frame before
    // any field of this class is set.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The model must already be attached to the simulation, since getModel is cast straight to
    // GA_curve_fitter; a model of any other type throws ClassCastException here.
    this._model = (GA_curve_fitter) _simulation.getModel();
    // Registers the simulation and model under the names used inside action strings such as
    // _model._method_for_Play_action(). These targets are added before createControl builds the
    // elements that name them.
    addTarget("_simulation",this._simulation);
    addTarget("_model",_model);
    // Resets the model before any element is built. This way the arrays and counts the elements
    // bind to, such as x, y, z and npoints, hold their starting values when first read.
    _model.reset();
    initialize();
    // Simulation updates stay off while the elements are created and filled, and are switched back
    // on only after the second update call below.
    setUpdateSimulation(false);
    // Takes the user codebase from the jnlp.codebase system property. If the property is absent,
    // the URL constructor throws and the empty catch leaves the codebase unset, so running outside
    // a web start launch is not an error.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {}
    // update runs once here, before any element exists, and again after the elements are built and
    // their menu entries added. The second call follows createControl, so it reaches the new
    // elements.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    // Updates come back on only after both update calls and the menu entries, so the listeners
    // below are added with updates live.
    setUpdateSimulation(true);
    // Registers one listener per model variable, each running apply with that variable's own name.
    // read(String) handles a single such name, so a variable added to the model needs a line here,
    // a branch in read(String) and a setValue in propagateValues, all spelled the same.
    addListener("npoints", "apply(\"npoints\")");
    addListener("nstrings", "apply(\"nstrings\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("zcalculated", "apply(\"zcalculated\")");
    addListener("zfit", "apply(\"zfit\")");
    addListener("GAstring", "apply(\"GAstring\")");
    addListener("xcoeff", "apply(\"xcoeff\")");
    addListener("xstart", "apply(\"xstart\")");
    addListener("xend", "apply(\"xend\")");
    addListener("ystart", "apply(\"ystart\")");
    addListener("yend", "apply(\"yend\")");
    addListener("ipoints", "apply(\"ipoints\")");
    addListener("j", "apply(\"j\")");
    addListener("z", "apply(\"z\")");
    addListener("nsincurves", "apply(\"nsincurves\")");
    addListener("fitness", "apply(\"fitness\")");
    addListener("lssum", "apply(\"lssum\")");
    addListener("istring", "apply(\"istring\")");
    addListener("zpredicted", "apply(\"zpredicted\")");
    addListener("cycle", "apply(\"cycle\")");
    addListener("icoeff", "apply(\"icoeff\")");
    addListener("zdisplaybest", "apply(\"zdisplaybest\")");
    addListener("bestfitness", "apply(\"bestfitness\")");
    addListener("showtrace", "apply(\"showtrace\")");
    addListener("showbeststring", "apply(\"showbeststring\")");
    addListener("showrandomstring", "apply(\"showrandomstring\")");
    addListener("mutationRate", "apply(\"mutationRate\")");
    addListener("crossoverRate", "apply(\"crossoverRate\")");
    addListener("offset", "apply(\"offset\")");
    addListener("nsinhold", "apply(\"nsinhold\")");
    addListener("zdisplayrandom", "apply(\"zdisplayrandom\")");
    addListener("stringtoshow", "apply(\"stringtoshow\")");
    addListener("newGAstring", "apply(\"newGAstring\")");
    addListener("newnstrings", "apply(\"newnstrings\")");
    addListener("string1", "apply(\"string1\")");
    addListener("string2", "apply(\"string2\")");
    addListener("beststring", "apply(\"beststring\")");
    addListener("ncross", "apply(\"ncross\")");
    addListener("icross", "apply(\"icross\")");
    addListener("cutpoint", "apply(\"cutpoint\")");
    addListener("delay", "apply(\"delay\")");
    addListener("revisedParameters", "apply(\"revisedParameters\")");
    addListener("xcycle", "apply(\"xcycle\")");
    addListener("oldnstrings", "apply(\"oldnstrings\")");
    addListener("oldnsincurves", "apply(\"oldnsincurves\")");
  } // end of constructor

  /**
   * Left empty: model fields are never read back in bulk, only one name at a time through
   * read(String).
   */
  public void read() {}

  /**
   * Copies the view value named _name into the model field of the same name. The tests are
   * separate ifs, not else-if, so every test is made on each call; since the names are distinct,
   * at most one branch runs. An unknown name changes nothing. Scalars go through getInt, getDouble
   * or getBoolean to match the field's type.
   */
  public void read(String _name) {
    // ask each input element and update the corresponding variables
    if("npoints".equals(_name))
      _model.npoints = getInt("npoints");
    if("nstrings".equals(_name))
      _model.nstrings = getInt("nstrings");
    // Array values are copied element by element into the model's existing array, which is never
    // replaced, so the model fixes its length. The copy length is the smaller of the two. A view
    // array of 5 against a model array of 3 copies indices 0 to 2 and drops the rest. A view array
    // of 2 against a model array of 3 overwrites indices 0 and 1 and leaves index 2 as it was.
    if("x".equals(_name)) {
      double[] _array = (double[])(getValue("x")).getObject();
      int _length = _array.length;
      if(_length>_model.x.length)
        _length = _model.x.length;
      for(int _i=0;_i<_length;_i++)
        _model.x[_i] = _array[_i];
    }
    if("y".equals(_name)) {
      double[] _array = (double[])(getValue("y")).getObject();
      int _length = _array.length;
      if(_length>_model.y.length)
        _length = _model.y.length;
      for(int _i=0;_i<_length;_i++)
        _model.y[_i] = _array[_i];
    }
    if("zcalculated".equals(_name)) {
      double[] _array = (double[])(getValue("zcalculated")).getObject();
      int _length = _array.length;
      if(_length>_model.zcalculated.length)
        _length = _model.zcalculated.length;
      for(int _i=0;_i<_length;_i++)
        _model.zcalculated[_i] = _array[_i];
    }
    if("zfit".equals(_name)) {
      double[] _array = (double[])(getValue("zfit")).getObject();
      int _length = _array.length;
      if(_length>_model.zfit.length)
        _length = _model.zfit.length;
      for(int _i=0;_i<_length;_i++)
        _model.zfit[_i] = _array[_i];
    }
    // The three-level array is clamped level by level: first the outer count against the model's
    // outer length, then each row against the model row at the same index, then each innermost
    // array the same way. Ragged shapes copy only where both sides have entries. For example, a
    // view shaped 4x2x6 copied into a model shaped 3x2x5 writes 3x2x5 values and leaves nothing
    // else touched.
    if("GAstring".equals(_name)) {
      double[][][] _array = (double[][][])(getValue("GAstring")).getObject();
      int _length = _array.length;
      if(_length>_model.GAstring.length)
        _length = _model.GAstring.length;
      for(int _i=0;_i<_length;_i++) {
        int _length2 = _array[_i].length;
        if(_length2>_model.GAstring[_i].length)
          _length2 = _model.GAstring[_i].length;
        for(int _j=0;_j<_length2;_j++) {
          int _length3 = _array[_i][_j].length;
          if(_length3>_model.GAstring[_i][_j].length)
            _length3 = _model.GAstring[_i][_j].length;
          for(int _k=0;_k<_length3;_k++)
            _model.GAstring[_i][_j][_k] = _array[_i][_j][_k];
        }
      }
    }
    if("xcoeff".equals(_name)) {
      double[] _array = (double[])(getValue("xcoeff")).getObject();
      int _length = _array.length;
      if(_length>_model.xcoeff.length)
        _length = _model.xcoeff.length;
      for(int _i=0;_i<_length;_i++)
        _model.xcoeff[_i] = _array[_i];
    }
    // xstart, xend, ystart and yend are doubles read whole, with no check of one against another.
    if("xstart".equals(_name))
      _model.xstart = getDouble("xstart");
    if("xend".equals(_name))
      _model.xend = getDouble("xend");
    if("ystart".equals(_name))
      _model.ystart = getDouble("ystart");
    if("yend".equals(_name))
      _model.yend = getDouble("yend");
    if("ipoints".equals(_name))
      _model.ipoints = getInt("ipoints");
    if("j".equals(_name))
      _model.j = getInt("j");
    // Same clamped element copy as x, into z, the target heights plotted by the target particle
    // set.
    if("z".equals(_name)) {
      double[] _array = (double[])(getValue("z")).getObject();
      int _length = _array.length;
      if(_length>_model.z.length)
        _length = _model.z.length;
      for(int _i=0;_i<_length;_i++)
        _model.z[_i] = _array[_i];
    }
    if("nsincurves".equals(_name))
      _model.nsincurves = getInt("nsincurves");
    // The fitness array is copied with the same clamp, so a view array longer than the model's
    // string count loses its tail.
    if("fitness".equals(_name)) {
      double[] _array = (double[])(getValue("fitness")).getObject();
      int _length = _array.length;
      if(_length>_model.fitness.length)
        _length = _model.fitness.length;
      for(int _i=0;_i<_length;_i++)
        _model.fitness[_i] = _array[_i];
    }
    if("lssum".equals(_name))
      _model.lssum = getDouble("lssum");
    if("istring".equals(_name))
      _model.istring = getInt("istring");
    if("zpredicted".equals(_name)) {
      double[] _array = (double[])(getValue("zpredicted")).getObject();
      int _length = _array.length;
      if(_length>_model.zpredicted.length)
        _length = _model.zpredicted.length;
      for(int _i=0;_i<_length;_i++)
        _model.zpredicted[_i] = _array[_i];
    }
    if("cycle".equals(_name))
      _model.cycle = getInt("cycle");
    if("icoeff".equals(_name))
      _model.icoeff = getInt("icoeff");
    if("zdisplaybest".equals(_name)) {
      double[] _array = (double[])(getValue("zdisplaybest")).getObject();
      int _length = _array.length;
      if(_length>_model.zdisplaybest.length)
        _length = _model.zdisplaybest.length;
      for(int _i=0;_i<_length;_i++)
        _model.zdisplaybest[_i] = _array[_i];
    }
    if("bestfitness".equals(_name))
      _model.bestfitness = getDouble("bestfitness");
    // These boolean flags come from the check boxes bound in createControl. showtrace,
    // showbeststring and showrandomstring also drive the visibility of the three particle sets.
    if("showtrace".equals(_name))
      _model.showtrace = getBoolean("showtrace");
    if("showbeststring".equals(_name))
      _model.showbeststring = getBoolean("showbeststring");
    if("showrandomstring".equals(_name))
      _model.showrandomstring = getBoolean("showrandomstring");
    // Both rates arrive from sliders ranged 0.0 to 1.0, but nothing in this method enforces that
    // range.
    if("mutationRate".equals(_name))
      _model.mutationRate = getDouble("mutationRate");
    if("crossoverRate".equals(_name))
      _model.crossoverRate = getDouble("crossoverRate");
    if("offset".equals(_name)) {
      double[] _array = (double[])(getValue("offset")).getObject();
      int _length = _array.length;
      if(_length>_model.offset.length)
        _length = _model.offset.length;
      for(int _i=0;_i<_length;_i++)
        _model.offset[_i] = _array[_i];
    }
    if("nsinhold".equals(_name))
      _model.nsinhold = getInt("nsinhold");
    if("zdisplayrandom".equals(_name)) {
      double[] _array = (double[])(getValue("zdisplayrandom")).getObject();
      int _length = _array.length;
      if(_length>_model.zdisplayrandom.length)
        _length = _model.zdisplayrandom.length;
      for(int _i=0;_i<_length;_i++)
        _model.zdisplayrandom[_i] = _array[_i];
    }
    if("stringtoshow".equals(_name))
      _model.stringtoshow = getInt("stringtoshow");
    // Same level-by-level clamped copy as GAstring, written into newGAstring.
    if("newGAstring".equals(_name)) {
      double[][][] _array = (double[][][])(getValue("newGAstring")).getObject();
      int _length = _array.length;
      if(_length>_model.newGAstring.length)
        _length = _model.newGAstring.length;
      for(int _i=0;_i<_length;_i++) {
        int _length2 = _array[_i].length;
        if(_length2>_model.newGAstring[_i].length)
          _length2 = _model.newGAstring[_i].length;
        for(int _j=0;_j<_length2;_j++) {
          int _length3 = _array[_i][_j].length;
          if(_length3>_model.newGAstring[_i][_j].length)
            _length3 = _model.newGAstring[_i][_j].length;
          for(int _k=0;_k<_length3;_k++)
            _model.newGAstring[_i][_j][_k] = _array[_i][_j][_k];
        }
      }
    }
    // The remaining integer counters and indices are read whole with getInt, with no bounds check
    // against the model's array sizes.
    if("newnstrings".equals(_name))
      _model.newnstrings = getInt("newnstrings");
    if("string1".equals(_name))
      _model.string1 = getInt("string1");
    if("string2".equals(_name))
      _model.string2 = getInt("string2");
    if("beststring".equals(_name))
      _model.beststring = getInt("beststring");
    if("ncross".equals(_name))
      _model.ncross = getInt("ncross");
    if("icross".equals(_name))
      _model.icross = getInt("icross");
    if("cutpoint".equals(_name))
      _model.cutpoint = getInt("cutpoint");
    if("delay".equals(_name))
      _model.delay = getDouble("delay");
    // revisedParameters is the only boolean here that no check box in createControl is bound to.
    if("revisedParameters".equals(_name))
      _model.revisedParameters = getBoolean("revisedParameters");
    if("xcycle".equals(_name))
      _model.xcycle = getDouble("xcycle");
    if("oldnstrings".equals(_name))
      _model.oldnstrings = getInt("oldnstrings");
    if("oldnsincurves".equals(_name))
      _model.oldnsincurves = getInt("oldnsincurves");
  } // end of read() method

  /**
   * Pushes the simulation's play and pause state, then every model field, into the view under the
   * same names read(String) uses. Elements bound through variable, visible, elementnumber or
   * coordinate properties in createControl, such as the sliders, number fields and particle sets,
   * refer to these names.
   */
  public void propagateValues() {
    // propagate the model variables to the view elements
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("npoints",_model.npoints);
    setValue("nstrings",_model.nstrings);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("zcalculated",_model.zcalculated);
    setValue("zfit",_model.zfit);
    // GAstring and newGAstring go out as whole three-level arrays; read(String) copies them back
    // in clamped pieces.
    setValue("GAstring",_model.GAstring);
    setValue("xcoeff",_model.xcoeff);
    setValue("xstart",_model.xstart);
    setValue("xend",_model.xend);
    setValue("ystart",_model.ystart);
    setValue("yend",_model.yend);
    setValue("ipoints",_model.ipoints);
    setValue("j",_model.j);
    setValue("z",_model.z);
    setValue("nsincurves",_model.nsincurves);
    setValue("fitness",_model.fitness);
    setValue("lssum",_model.lssum);
    setValue("istring",_model.istring);
    setValue("zpredicted",_model.zpredicted);
    setValue("cycle",_model.cycle);
    setValue("icoeff",_model.icoeff);
    setValue("zdisplaybest",_model.zdisplaybest);
    setValue("bestfitness",_model.bestfitness);
    setValue("showtrace",_model.showtrace);
    setValue("showbeststring",_model.showbeststring);
    setValue("showrandomstring",_model.showrandomstring);
    setValue("mutationRate",_model.mutationRate);
    setValue("crossoverRate",_model.crossoverRate);
    setValue("offset",_model.offset);
    setValue("nsinhold",_model.nsinhold);
    setValue("zdisplayrandom",_model.zdisplayrandom);
    setValue("stringtoshow",_model.stringtoshow);
    setValue("newGAstring",_model.newGAstring);
    setValue("newnstrings",_model.newnstrings);
    setValue("string1",_model.string1);
    setValue("string2",_model.string2);
    setValue("beststring",_model.beststring);
    setValue("ncross",_model.ncross);
    setValue("icross",_model.icross);
    setValue("cutpoint",_model.cutpoint);
    setValue("delay",_model.delay);
    setValue("revisedParameters",_model.revisedParameters);
    setValue("xcycle",_model.xcycle);
    setValue("oldnstrings",_model.oldnstrings);
    // Last of the model names, matching the final listener registered in the constructor and the
    // final branch of read(String).
    setValue("oldnsincurves",_model.oldnsincurves);
  } // end of propagateValues() method

  /**
   * Builds every view element through addNamed, given the element's class name and its own name.
   * It sets properties with chained setProperty calls and stores the Swing or drawing object in
   * the public field through getObject. Each parent named here is an element built earlier in this
   * method, so the order follows the containment tree from frame to leaves. Every element gets the
   * same second action, updateAfterModelAction().
   */
  private void createControl() {
    // A hidden 100 by 100 frame, created first and given no children in this method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true")
   .setProperty("visible","false")
   .setProperty("background","green")
   .setProperty("size","100,100");
    // Main window. Closing it exits and runs _model._onExit(). Its title and size go through
    // translateString, with the second argument as the fallback text.
    Frame=(Component)addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("exit","true")
   .setProperty("onExit","_model._onExit()")
   .setProperty("waitForReset","true")
   .setProperty("title",_simulation.translateString("View.Frame.title","Genetic Algorithm curve fitter"))
   .setProperty("layout","border")
   .setProperty("visible","true")
   .setProperty("location","\"20,57\"")
   .setProperty("size",_simulation.translateString("View.Frame.size","\"800,626\""))
   .setProperty("background","200,220,208").getObject();
    // Vertical box in the frame's south region; its children below are added in top-to-bottom
    // order.
    Panel=(JPanel)addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","south")
   .setProperty("parent","Frame")
   .setProperty("layout","vbox")
   .setProperty("background","235,235,238,255").getObject();
    // grid:1,0,0,0 gives one row with as many columns as buttons and no gaps, inside a raised
    // etched border.
    Panel3=(JPanel)addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Panel")
   .setProperty("layout","grid:1,0,0,0")
   .setProperty("visible","true")
   .setProperty("border","2,2,2,2")
   .setProperty("borderType","RAISED_ETCHED")
   .setProperty("background","235,235,238,255").getObject();
    // Each button's action names a _model method, reached through the _model target registered in
    // the constructor. Even the size 0,0 is passed through translateString, like the texts.
    Play=(JButton)addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Panel3")
   .setProperty("text",_simulation.translateString("View.Play.text","Play"))
   .setProperty("alignment","CENTER")
   .setProperty("action","_model._method_for_Play_action()")
   .setProperty("size",_simulation.translateString("View.Play.size","0,0"))
   .setProperty("background","235,235,238,255")
   .setProperty("font","Arial,BOLD,12").getObject();
    Pause=(JButton)addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Panel3")
   .setProperty("text",_simulation.translateString("View.Pause.text","Pause"))
   .setProperty("action","_model._method_for_Pause_action()")
   .setProperty("background","235,235,238,255").getObject();
    Reset=(JButton)addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Panel3")
   .setProperty("text",_simulation.translateString("View.Reset.text","Restart from scratch"))
   .setProperty("action","_model._method_for_Reset_action()")
   .setProperty("background","235,235,238,255").getObject();
    Step=(JButton)addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Step").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Panel3")
   .setProperty("text",_simulation.translateString("View.Step.text","Step"))
   .setProperty("action","_model._method_for_Step_action()")
   .setProperty("background","235,235,238,255").getObject();
    // Calls _model._method_for_Use_updated_parameters_action(); what it applies is decided in the
    // model.
    Use_updated_parameters=(JButton)addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Use_updated_parameters").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Panel3")
   .setProperty("text",_simulation.translateString("View.Use_updated_parameters.text","Use updated params"))
   .setProperty("action","_model._method_for_Use_updated_parameters_action()")
   .setProperty("background","235,235,238,255").getObject();
    // Horizontal box that holds the four sliders side by side.
    Panel4=(JPanel)addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel4").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Panel")
   .setProperty("layout","hbox")
   .setProperty("background","235,235,238,255").getObject();
    // Bound to nstrings. It starts at its maximum of 96 with a minimum of 2, and the format
    // pattern shows the value with at least two digits.
    No_of_GA_strings=(JSlider)addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","No_of_GA_strings").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","Panel4")
   .setProperty("variable","nstrings")
   .setProperty("value","96.00000000000001")
   .setProperty("minimum","2")
   .setProperty("maximum","96")
   .setProperty("format",_simulation.translateString("View.No_of_GA_strings.format","No of GA strings = 00"))
   .setProperty("background","235,235,238,255").getObject();
    // Bound to nsincurves, from 1 to 12 and starting at 12.
    No_of_sin_curves=(JSlider)addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","No_of_sin_curves").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","Panel4")
   .setProperty("variable","nsincurves")
   .setProperty("value","12.000000000000002")
   .setProperty("minimum","1")
   .setProperty("maximum","12")
   .setProperty("format",_simulation.translateString("View.No_of_sin_curves.format","No of sin curves = 00"))
   .setProperty("background","235,235,238,255").getObject();
    // The mutation and crossover sliders span 0.0 to 1.0 and show two decimals. Unlike the two
    // sliders above, they are given no starting value property.
    Mutation_rate=(JSlider)addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Mutation_rate").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","Panel4")
   .setProperty("variable","mutationRate")
   .setProperty("minimum","0.0")
   .setProperty("maximum","1.0")
   .setProperty("format",_simulation.translateString("View.Mutation_rate.format","Mutation rate = 0.00"))
   .setProperty("background","235,235,238,255").getObject();
    Crossover_rate=(JSlider)addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Crossover_rate").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","Panel4")
   .setProperty("variable","crossoverRate")
   .setProperty("minimum","0.0")
   .setProperty("maximum","1.0")
   .setProperty("format",_simulation.translateString("View.Crossover_rate.format","Crossover rate = 0.00"))
   .setProperty("background","235,235,238,255").getObject();
    // Left-aligned flow row with no gaps, holding the three check boxes, the cycle counter and the
    // best fitness readout between dash labels.
    panel=(JPanel)addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","Panel")
   .setProperty("layout","flow:left,0,0").getObject();
    // The three check boxes write showtrace, showbeststring and showrandomstring, which the
    // particle sets below read as their visible property. Ticking a box therefore shows or hides
    // one set.
    Show_target_pattern=(JCheckBox)addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Show_target_pattern").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","panel")
   .setProperty("variable","showtrace")
   .setProperty("text",_simulation.translateString("View.Show_target_pattern.text","Show target pattern")).getObject();
    Show_best_string=(JCheckBox)addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Show_best_string").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","north")
   .setProperty("parent","panel")
   .setProperty("variable","showbeststring")
   .setProperty("text",_simulation.translateString("View.Show_best_string.text","Show the best string")).getObject();
    Show_random_string=(JCheckBox)addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Show_random_string").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","panel")
   .setProperty("variable","showrandomstring")
   .setProperty("text",_simulation.translateString("View.Show_random_string.text","Show a random string")).getObject();
    label2=(JLabel)addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","label2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","panel")
   .setProperty("text",_simulation.translateString("View.label2.text"," --------------------------")).getObject();
    // Parsed number field bound to cycle, formatted with at least four digits.
    Display_cycle_number=(JTextField)addNamed("org.opensourcephysics.ejs.control.swing.ControlParsedNumberField","Display_cycle_number").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","panel")
   .setProperty("variable","cycle")
   .setProperty("format",_simulation.translateString("View.Display_cycle_number.format","Cycle = 0000")).getObject();
    label3=(JLabel)addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","label3").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","panel")
   .setProperty("text",_simulation.translateString("View.label3.text"," ------- ")).getObject();
    // Bound to bestfitness and shown with six decimals.
    Display_best_fitness=(JTextField)addNamed("org.opensourcephysics.ejs.control.swing.ControlParsedNumberField","Display_best_fitness").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","panel")
   .setProperty("variable","bestfitness")
   .setProperty("format",_simulation.translateString("View.Display_best_fitness.format","Best fitness = 0.000000")).getObject();
    // Centered flow row holding a single label.
    panel2=(JPanel)addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","Panel")
   .setProperty("layout","flow:center,0,0").getObject();
    label=(JLabel)addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","label").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","panel2")
   .setProperty("text",_simulation.translateString("View.label.text","...")).getObject();
    // Horizontal row of two bold labels inside a 4-pixel border.
    Panel6=(JPanel)addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel6").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Panel")
   .setProperty("layout","hbox")
   .setProperty("border","4,4,4,4")
   .setProperty("background","235,235,238,255").getObject();
    Label=(JLabel)addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Label").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Panel6")
   .setProperty("text",_simulation.translateString("View.Label.text","From:     "))
   .setProperty("background","235,235,238,255")
   .setProperty("foreground","black")
   .setProperty("font","Dialog,BOLD,12").getObject();
    Label2=(JLabel)addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","Label2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Panel6")
   .setProperty("text",_simulation.translateString("View.Label2.text","Artificial Intelligence in Chemistry and Biology: A Handbook"))
   .setProperty("background","235,235,238,255")
   .setProperty("foreground","red")
   .setProperty("font","Dialog,BOLD,12").getObject();
    // Center region of the frame, 400 by 400 with a 3-pixel border, holding only the 3D drawing
    // panel.
    Panel2=(JPanel)addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Frame")
   .setProperty("layout","border:0,0")
   .setProperty("size",_simulation.translateString("View.Panel2.size","400,400"))
   .setProperty("border","3,3,3,3")
   .setProperty("background","200,220,208").getObject();
    // Each axis has fixed bounds from -1 to 100, set as strings like every other property here.
    DrawingPanel3D=(DrawingPanel3D)addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D","DrawingPanel3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("position","center")
   .setProperty("parent","Panel2")
   .setProperty("minimumX","-1")
   .setProperty("maximumX","100")
   .setProperty("minimumY","-1")
   .setProperty("maximumY","100")
   .setProperty("minimumZ","-1")
   .setProperty("maximumZ","100")
   .setProperty("background","200,220,208").getObject();
    // One marker per point: elementnumber is npoints. The model's y array feeds the x coordinate
    // and x feeds y, so the two model axes are drawn swapped. Heights come from z, and visibility
    // follows showtrace.
    ParticleSet_original_trace=(ElementSet)addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet_original_trace").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","DrawingPanel3D")
   .setProperty("elementnumber","npoints")
   .setProperty("x","y")
   .setProperty("y","x")
   .setProperty("z","z")
   .setProperty("sizex","2.5")
   .setProperty("sizey","2.5")
   .setProperty("sizez","2.5")
   .setProperty("visible","showtrace")
   .setProperty("enabled","true")
   .setProperty("style","ELLIPSE")
   .setProperty("color","yellow").getObject();
    // Same point layout as the target set, with heights from zdisplaybest, smaller green wheel
    // markers and visibility from showbeststring.
    ParticleSet_best_string=(ElementSet)addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","ParticleSet_best_string").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","DrawingPanel3D")
   .setProperty("elementnumber","npoints")
   .setProperty("x","y")
   .setProperty("y","x")
   .setProperty("z","zdisplaybest")
   .setProperty("sizex","2")
   .setProperty("sizey","2")
   .setProperty("sizez","2")
   .setProperty("visible","showbeststring")
   .setProperty("enabled","true")
   .setProperty("style","WHEEL")
   .setProperty("secondaryColor","gray")
   .setProperty("color","green").getObject();
    // Smallest markers of the three sets, with heights from zdisplayrandom and visibility from
    // showrandomstring.
    particleSet_random_string=(ElementSet)addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","particleSet_random_string").setProperty("_ejs_SecondAction_","updateAfterModelAction()")
   .setProperty("parent","DrawingPanel3D")
   .setProperty("elementnumber","npoints")
   .setProperty("x","y")
   .setProperty("y","x")
   .setProperty("z","zdisplayrandom")
   .setProperty("sizex","1.5")
   .setProperty("sizey","1.5")
   .setProperty("sizez","1.5")
   .setProperty("visible","showrandomstring")
   .setProperty("enabled","true")
   .setProperty("style","ROUND_RECTANGLE")
   .setProperty("color","WHITE").getObject();
  } // end of createControl method

  /**
   * Restores the fixed, literal properties of each element to the values createControl gave them,
   * then calls the framework reset last. Properties bound to model variables, such as variable,
   * visible, elementnumber and the x, y, z arrays, are not set here. Neither are structural ones
   * such as parent, layout, position and action. Texts and formats are fetched again through
   * translateString.
   */
  public void reset() {
    // reset each element
    getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Genetic Algorithm curve fitter"));
    getElement("Frame").setProperty("visible","true");
    getElement("Frame").setProperty("background","200,220,208");
    getElement("Panel").setProperty("background","235,235,238,255");
    getElement("Panel3").setProperty("visible","true");
    getElement("Panel3").setProperty("border","2,2,2,2");
    getElement("Panel3").setProperty("borderType","RAISED_ETCHED");
    getElement("Panel3").setProperty("background","235,235,238,255");
    getElement("Play").setProperty("text",_simulation.translateString("View.Play.text","Play"));
    getElement("Play").setProperty("alignment","CENTER");
    getElement("Play").setProperty("size",_simulation.translateString("View.Play.size","0,0"));
    getElement("Play").setProperty("background","235,235,238,255");
    getElement("Play").setProperty("font","Arial,BOLD,12");
    getElement("Pause").setProperty("text",_simulation.translateString("View.Pause.text","Pause"));
    getElement("Pause").setProperty("background","235,235,238,255");
    getElement("Reset").setProperty("text",_simulation.translateString("View.Reset.text","Restart from scratch"));
    getElement("Reset").setProperty("background","235,235,238,255");
    getElement("Step").setProperty("text",_simulation.translateString("View.Step.text","Step"));
    getElement("Step").setProperty("background","235,235,238,255");
    getElement("Use_updated_parameters").setProperty("text",_simulation.translateString("View.Use_updated_parameters.text","Use updated params"));
    getElement("Use_updated_parameters").setProperty("background","235,235,238,255");
    getElement("Panel4").setProperty("background","235,235,238,255");
    // Puts the strings slider back at 96 and the sine curve slider back at 12, each at its
    // maximum.
    getElement("No_of_GA_strings").setProperty("value","96.00000000000001");
    getElement("No_of_GA_strings").setProperty("minimum","2");
    getElement("No_of_GA_strings").setProperty("maximum","96");
    getElement("No_of_GA_strings").setProperty("format",_simulation.translateString("View.No_of_GA_strings.format","No of GA strings = 00"));
    getElement("No_of_GA_strings").setProperty("background","235,235,238,255");
    getElement("No_of_sin_curves").setProperty("value","12.000000000000002");
    getElement("No_of_sin_curves").setProperty("minimum","1");
    getElement("No_of_sin_curves").setProperty("maximum","12");
    getElement("No_of_sin_curves").setProperty("format",_simulation.translateString("View.No_of_sin_curves.format","No of sin curves = 00"));
    getElement("No_of_sin_curves").setProperty("background","235,235,238,255");
    getElement("Mutation_rate").setProperty("minimum","0.0");
    getElement("Mutation_rate").setProperty("maximum","1.0");
    getElement("Mutation_rate").setProperty("format",_simulation.translateString("View.Mutation_rate.format","Mutation rate = 0.00"));
    getElement("Mutation_rate").setProperty("background","235,235,238,255");
    getElement("Crossover_rate").setProperty("minimum","0.0");
    getElement("Crossover_rate").setProperty("maximum","1.0");
    getElement("Crossover_rate").setProperty("format",_simulation.translateString("View.Crossover_rate.format","Crossover rate = 0.00"));
    getElement("Crossover_rate").setProperty("background","235,235,238,255");
    getElement("panel");
    getElement("Show_target_pattern").setProperty("text",_simulation.translateString("View.Show_target_pattern.text","Show target pattern"));
    getElement("Show_best_string").setProperty("text",_simulation.translateString("View.Show_best_string.text","Show the best string"));
    getElement("Show_random_string").setProperty("text",_simulation.translateString("View.Show_random_string.text","Show a random string"));
    getElement("label2").setProperty("text",_simulation.translateString("View.label2.text"," --------------------------"));
    getElement("Display_cycle_number").setProperty("format",_simulation.translateString("View.Display_cycle_number.format","Cycle = 0000"));
    getElement("label3").setProperty("text",_simulation.translateString("View.label3.text"," ------- "));
    getElement("Display_best_fitness").setProperty("format",_simulation.translateString("View.Display_best_fitness.format","Best fitness = 0.000000"));
    getElement("panel2");
    getElement("label").setProperty("text",_simulation.translateString("View.label.text","..."));
    getElement("Panel6").setProperty("border","4,4,4,4");
    getElement("Panel6").setProperty("background","235,235,238,255");
    getElement("Label").setProperty("text",_simulation.translateString("View.Label.text","From:     "));
    getElement("Label").setProperty("background","235,235,238,255");
    getElement("Label").setProperty("foreground","black");
    getElement("Label").setProperty("font","Dialog,BOLD,12");
    getElement("Label2").setProperty("text",_simulation.translateString("View.Label2.text","Artificial Intelligence in Chemistry and Biology: A Handbook"));
    getElement("Label2").setProperty("background","235,235,238,255");
    getElement("Label2").setProperty("foreground","red");
    getElement("Label2").setProperty("font","Dialog,BOLD,12");
    getElement("Panel2").setProperty("size",_simulation.translateString("View.Panel2.size","400,400"));
    getElement("Panel2").setProperty("border","3,3,3,3");
    getElement("Panel2").setProperty("background","200,220,208");
    // Axis bounds return to -1 to 100 on all three axes.
    getElement("DrawingPanel3D").setProperty("minimumX","-1");
    getElement("DrawingPanel3D").setProperty("maximumX","100");
    getElement("DrawingPanel3D").setProperty("minimumY","-1");
    getElement("DrawingPanel3D").setProperty("maximumY","100");
    getElement("DrawingPanel3D").setProperty("minimumZ","-1");
    getElement("DrawingPanel3D").setProperty("maximumZ","100");
    getElement("DrawingPanel3D").setProperty("background","200,220,208");
    getElement("ParticleSet_original_trace").setProperty("sizex","2.5");
    getElement("ParticleSet_original_trace").setProperty("sizey","2.5");
    getElement("ParticleSet_original_trace").setProperty("sizez","2.5");
    getElement("ParticleSet_original_trace").setProperty("enabled","true");
    getElement("ParticleSet_original_trace").setProperty("style","ELLIPSE");
    getElement("ParticleSet_original_trace").setProperty("color","yellow");
    getElement("ParticleSet_best_string").setProperty("sizex","2");
    getElement("ParticleSet_best_string").setProperty("sizey","2");
    getElement("ParticleSet_best_string").setProperty("sizez","2");
    getElement("ParticleSet_best_string").setProperty("enabled","true");
    getElement("ParticleSet_best_string").setProperty("style","WHEEL");
    getElement("ParticleSet_best_string").setProperty("secondaryColor","gray");
    getElement("ParticleSet_best_string").setProperty("color","green");
    getElement("particleSet_random_string").setProperty("sizex","1.5");
    getElement("particleSet_random_string").setProperty("sizey","1.5");
    getElement("particleSet_random_string").setProperty("sizez","1.5");
    getElement("particleSet_random_string").setProperty("enabled","true");
    getElement("particleSet_random_string").setProperty("style","ROUND_RECTANGLE");
    getElement("particleSet_random_string").setProperty("color","WHITE");
    // The framework reset runs last, after every element property above has been restored.
    super.reset();
  } // end of reset() method

} // end of GA_curve_fitterView class
