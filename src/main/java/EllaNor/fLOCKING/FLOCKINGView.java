/*
 * Builds the Swing and 3D view of the flocking model and moves values both ways between the view's
 * named variables and the model's public fields. The constructor registers the simulation and
 * model as targets and resets the model, then creates every control in createControl and adds one
 * listener per model variable. read(String) copies one named view value into the matching model
 * field, cutting arrays down to the model's size, while propagateValues pushes the play state and
 * every model field back into the view. reset() reapplies each control's fixed look and then hands
 * on to the parent reset.
 */
package EllaNor.fLOCKING;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;
import org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D;
import org.opensourcephysics.ejs.control.displayejs.ControlParticleSet;
import org.opensourcephysics.ejs.control.displayejs.ControlTraceSet;
import org.opensourcephysics.ejs.control.swing.ControlButton;
import org.opensourcephysics.ejs.control.swing.ControlFrame;
import org.opensourcephysics.ejs.control.swing.ControlLabel;
import org.opensourcephysics.ejs.control.swing.ControlPanel;
import org.opensourcephysics.ejs.control.swing.ControlSlider;

// ============================================
// Define a view for the model
// ============================================

class FLOCKINGView extends EjsControl implements View {
  /**
   * Kept so propagateValues can ask whether the simulation is playing or paused, and so
   * createControl can fetch translated strings.
   */
  private FLOCKINGSimulation _simulation;
  /**
   * The simulation's model, cast to FLOCKING once in the constructor; read and propagateValues
   * read and write its public fields directly, so those fields must keep these names and types.
   */
  private FLOCKING _model;

  private ControlFrame _dummy_Frame;
  /**
   * Each public field holds the Swing or 3D object that getObject() returns in createControl for
   * the control of the same name. The field is null until createControl has run.
   */
  public Component Frame;
  private ControlPanel _dummy_Interaction_panel;
  public JPanel Interaction_panel;
  private ControlPanel _dummy_Buttons_panel;
  public JPanel Buttons_panel;
  private ControlButton _dummy_Play;
  public JButton Play;
  private ControlButton _dummy_Pause;
  public JButton Pause;
  private ControlButton _dummy_Reset;
  public JButton Reset;
  private ControlButton _dummy_Step;
  public JButton Step;
  private ControlPanel _dummy_Sliders_panel;
  public JPanel Sliders_panel;
  private ControlSlider _dummy_No_of_particles;
  public JSlider No_of_particles;
  private ControlSlider _dummy_Trace_length;
  public JSlider Trace_length;
  private ControlSlider _dummy_Neighbours;
  public JSlider Neighbours;
  private ControlSlider _dummy_Correlation_strength;
  public JSlider Correlation_strength;
  private ControlPanel _dummy_Separator_panel;
  public JPanel Separator_panel;
  private ControlLabel _dummy_Separator;
  public JLabel Separator;
  private ControlPanel _dummy_Title_panel;
  public JPanel Title_panel;
  private ControlLabel _dummy_Application;
  public JLabel Application;
  private ControlLabel _dummy_Title;
  public JLabel Title;
  private ControlPanel _dummy_Graphics_panel;
  public JPanel Graphics_panel;
  private ControlDrawingPanel3D _dummy_DrawingPanel3D;
  public DrawingPanel3D DrawingPanel3D;
  private ControlParticleSet _dummy_ParticleSet;
  public ElementSet ParticleSet;
  private ControlTraceSet _dummy_TraceSet;
  public TraceSet TraceSet;

/**
 * The order of steps matters. The model is reset before anything is built, the controls are
 * created between two update() calls, and listeners are added only at the end, so none of them is
 * in place while the controls are being created.
 */
public FLOCKINGView(FLOCKINGSimulation _simulation, String _name, Frame _frame) {
  super(_simulation, _name, _frame);
  this._simulation = _simulation;
  _model = (FLOCKING) _simulation.getModel();
  // Registers the simulation and the model under the names "_simulation" and "_model". The action
  // strings in createControl, such as "_model._method_for_Play_action()", refer to these names.
  addTarget("_simulation", _simulation);
  addTarget("_model", _model);
  // Resets the model before the view exists. The first update() then starts from the model's reset
  // values, not from whatever the fields held before.
  _model.reset();
  initialize();
  // Switches simulation updating off for the set-up calls that follow; it is switched back on just
  // before the listeners are added.
  setUpdateSimulation(false);
  // If the jnlp.codebase system property is not set, new URL(null) throws MalformedURLException.
  // The empty catch swallows it, so no codebase is set and construction carries on.
  try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) {}
  // This first update runs before any control exists.
  update();
  // Builds every control, so every public component field is filled in only from this point on.
  createControl();
  addElementsMenuEntries();
  // This second update runs once the controls exist, so they receive the model's current values.
  update();
  setUpdateSimulation(true);
  // Each listener pairs a view variable with the string apply("name"), one for every model
  // variable that read(String) handles. A variable added to the model needs a listener here, a
  // branch in read(String) and a line in propagateValues, all under the same name.
  addListener("np","apply(\"np\")");
  addListener("x","apply(\"x\")");
  addListener("y","apply(\"y\")");
  addListener("z","apply(\"z\")");
  addListener("i","apply(\"i\")");
  addListener("vx","apply(\"vx\")");
  addListener("vy","apply(\"vy\")");
  addListener("vz","apply(\"vz\")");
  addListener("trace_length","apply(\"trace_length\")");
  addListener("newvx","apply(\"newvx\")");
  addListener("newvy","apply(\"newvy\")");
  addListener("newvz","apply(\"newvz\")");
  addListener("d2","apply(\"d2\")");
  addListener("j","apply(\"j\")");
  addListener("nclose","apply(\"nclose\")");
  addListener("neighbour","apply(\"neighbour\")");
  addListener("k","apply(\"k\")");
  addListener("correlation","apply(\"correlation\")");
  addListener("npproxy","apply(\"npproxy\")");
  addListener("totalv","apply(\"totalv\")");
}

/**
 * Does nothing. Values move into the model only one name at a time, through read(String).
 */
public void read() {}

/**
 * Copies the view value named _variable into the model field of that name. Each branch tests its
 * own name, so at most one branch runs, and an unknown name changes nothing. Scalars are read with
 * getInt or getDouble. Arrays are cast from getValue(...).getObject(), so the view must hold an
 * array of exactly the matching type under that name, or the cast throws ClassCastException.
 */
public void read(String _variable) {
  // np, i, trace_length, j, nclose, k and npproxy are read as ints, and correlation and totalv as
  // doubles.
  if ("np".equals(_variable)) _model.np = getInt("np");
  // The x, y, z, vx, vy, vz, newvx, newvy and newvz branches share one pattern. They copy into the
  // model's own array, element by element, and never replace it.
  if ("x".equals(_variable)) {
    // First, what dimension I expect it to have
    int ndim1 = _model.x.length;
    // Next, what dimension the View array has
    double[] aview = (double []) getValue("x").getObject();
    int ndim2 = aview.length;
    // Copies at most as many elements as the model array holds. For example, a view array of 120
    // into a model array of 96 copies indices 0 to 95. A view array of 50 copies indices 0 to 49
    // and leaves 50 to 95 as they were.
    if(ndim2>ndim1) ndim2 = ndim1; // Truncate if necessary.
    // The loop variable i is a local int. It is not the model field _model.i.
    for(int i = 0; i<ndim2; i++) _model.x[i] = aview[i];
  }
  if ("y".equals(_variable)) {
    // First, what dimension I expect it to have
    int ndim1 = _model.y.length;
    // Next, what dimension the View array has
    double[] aview = (double []) getValue("y").getObject();
    int ndim2 = aview.length;
    if(ndim2>ndim1) ndim2 = ndim1; // Truncate if necessary.
    for(int i = 0; i<ndim2; i++) _model.y[i] = aview[i];
  }
  if ("z".equals(_variable)) {
    // First, what dimension I expect it to have
    int ndim1 = _model.z.length;
    // Next, what dimension the View array has
    double[] aview = (double []) getValue("z").getObject();
    int ndim2 = aview.length;
    if(ndim2>ndim1) ndim2 = ndim1; // Truncate if necessary.
    for(int i = 0; i<ndim2; i++) _model.z[i] = aview[i];
  }
  // Only the scalar field is set here; nothing else in the model is recomputed at this point.
  if ("i".equals(_variable)) _model.i = getInt("i");
  if ("vx".equals(_variable)) {
    // First, what dimension I expect it to have
    int ndim1 = _model.vx.length;
    // Next, what dimension the View array has
    double[] aview = (double []) getValue("vx").getObject();
    int ndim2 = aview.length;
    if(ndim2>ndim1) ndim2 = ndim1; // Truncate if necessary.
    for(int i = 0; i<ndim2; i++) _model.vx[i] = aview[i];
  }
  if ("vy".equals(_variable)) {
    // First, what dimension I expect it to have
    int ndim1 = _model.vy.length;
    // Next, what dimension the View array has
    double[] aview = (double []) getValue("vy").getObject();
    int ndim2 = aview.length;
    if(ndim2>ndim1) ndim2 = ndim1; // Truncate if necessary.
    for(int i = 0; i<ndim2; i++) _model.vy[i] = aview[i];
  }
  if ("vz".equals(_variable)) {
    // First, what dimension I expect it to have
    int ndim1 = _model.vz.length;
    // Next, what dimension the View array has
    double[] aview = (double []) getValue("vz").getObject();
    int ndim2 = aview.length;
    if(ndim2>ndim1) ndim2 = ndim1; // Truncate if necessary.
    for(int i = 0; i<ndim2; i++) _model.vz[i] = aview[i];
  }
  if ("trace_length".equals(_variable)) _model.trace_length = getInt("trace_length");
  if ("newvx".equals(_variable)) {
    // First, what dimension I expect it to have
    int ndim1 = _model.newvx.length;
    // Next, what dimension the View array has
    double[] aview = (double []) getValue("newvx").getObject();
    int ndim2 = aview.length;
    if(ndim2>ndim1) ndim2 = ndim1; // Truncate if necessary.
    for(int i = 0; i<ndim2; i++) _model.newvx[i] = aview[i];
  }
  if ("newvy".equals(_variable)) {
    // First, what dimension I expect it to have
    int ndim1 = _model.newvy.length;
    // Next, what dimension the View array has
    double[] aview = (double []) getValue("newvy").getObject();
    int ndim2 = aview.length;
    if(ndim2>ndim1) ndim2 = ndim1; // Truncate if necessary.
    for(int i = 0; i<ndim2; i++) _model.newvy[i] = aview[i];
  }
  if ("newvz".equals(_variable)) {
    // First, what dimension I expect it to have
    int ndim1 = _model.newvz.length;
    // Next, what dimension the View array has
    double[] aview = (double []) getValue("newvz").getObject();
    int ndim2 = aview.length;
    if(ndim2>ndim1) ndim2 = ndim1; // Truncate if necessary.
    for(int i = 0; i<ndim2; i++) _model.newvz[i] = aview[i];
  }
  // d2 is two-dimensional, so both dimensions are cut down to fit.
  if ("d2".equals(_variable)) {
    // First, what dimension I expect it to have
    int ndim1 = _model.d2.length;
    // Next, what dimension the View array has
    double[][] aview = (double [][]) getValue("d2").getObject();
    int ndim2 = aview.length;
    // The row count is limited to the model's rows first.
    if(ndim2>ndim1) ndim2 = ndim1; // Truncate if necessary.
    for(int i = 0; i<ndim2; i++) {
      int ndim3 = _model.d2[i].length;
      int ndim4 = aview[i].length;
      // Each row is then limited on its own. For example, if view row 3 has 10 entries and model
      // row 3 has 8, only entries 0 to 7 are copied, even when other rows fit in full.
      if(ndim4>ndim3) ndim4 = ndim3; // Truncate if necessary.
      for(int j = 0; j<ndim4; j++) {
        _model.d2[i][j] = aview[i][j];
      }
    }
  }
  if ("j".equals(_variable)) _model.j = getInt("j");
  if ("nclose".equals(_variable)) _model.nclose = getInt("nclose");
  // Same two-level copy as d2, but for an int[][]. A double[][] held by the view under "neighbour"
  // fails the cast.
  if ("neighbour".equals(_variable)) {
    // First, what dimension I expect it to have
    int ndim1 = _model.neighbour.length;
    // Next, what dimension the View array has
    int[][] aview = (int [][]) getValue("neighbour").getObject();
    int ndim2 = aview.length;
    if(ndim2>ndim1) ndim2 = ndim1; // Truncate if necessary.
    for(int i = 0; i<ndim2; i++) {
      int ndim3 = _model.neighbour[i].length;
      int ndim4 = aview[i].length;
      if(ndim4>ndim3) ndim4 = ndim3; // Truncate if necessary.
      for(int j = 0; j<ndim4; j++) {
        _model.neighbour[i][j] = aview[i][j];
      }
    }
  }
  if ("k".equals(_variable)) _model.k = getInt("k");
  // correlation is the variable of the Correlation_strength slider, which runs from 0.1 to 10.
  if ("correlation".equals(_variable)) _model.correlation = getDouble("correlation");
  // npproxy is the variable of the No_of_particles slider, not np.
  if ("npproxy".equals(_variable)) _model.npproxy = getInt("npproxy");
  if ("totalv".equals(_variable)) _model.totalv = getDouble("totalv");
}

  /**
   * Pushes model state into the view, the opposite direction to read(String). It sets the same
   * names in the same order as the listeners, plus the two play-state flags.
   */
  public void propagateValues() {
     // _isPlaying and _isPaused come from the simulation, not the model, and are set before the
     // model fields.
     setValue("_isPlaying",_simulation.isPlaying());
     setValue("_isPaused",_simulation.isPaused());
     // Scalars are set from the model's current values. The arrays after it are handed to setValue
     // as the model's own references.
     setValue("np",_model.np);
     setValue("x",_model.x);
     setValue("y",_model.y);
     setValue("z",_model.z);
     setValue("i",_model.i);
     setValue("vx",_model.vx);
     setValue("vy",_model.vy);
     setValue("vz",_model.vz);
     setValue("trace_length",_model.trace_length);
     setValue("newvx",_model.newvx);
     setValue("newvy",_model.newvy);
     setValue("newvz",_model.newvz);
     setValue("d2",_model.d2);
     setValue("j",_model.j);
     setValue("nclose",_model.nclose);
     setValue("neighbour",_model.neighbour);
     setValue("k",_model.k);
     setValue("correlation",_model.correlation);
     setValue("npproxy",_model.npproxy);
     setValue("totalv",_model.totalv);
  }

  /**
   * Creates every control with addNamed(class name, element name) and chains setProperty calls. A
   * control's "parent" property names a control created earlier in this method, so the creation
   * order must stay parents-first.
   */
  private void createControl() {
    // This frame has no field. It is created hidden and is not a parent of anything in this
    // method.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
        .setProperty("waitForReset", "true")
        .setProperty("visible", "false")
        .setProperty("background", "green")
        .setProperty("size", "100,100");
    // The main window, with a border layout. Interaction_panel goes to its "south" position and
    // Graphics_panel to "center". Its onExit calls _model._onExit(). Every control in this method
    // except the first carries the same "_ejs_SecondAction_" string, updateAfterModelAction().
    Frame = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "Frame")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("exit", "true")
        .setProperty("onExit", "_model._onExit()")
        .setProperty("waitForReset", "true")
        .setProperty("title", _simulation.translateString("View.Frame.title", "Simple flocking behaviour"))
        .setProperty("layout", "border")
        .setProperty("visible", "true")
        .setProperty("size", _simulation.translateString("View.Frame.size", "700,626"))
        .setProperty("background", "200,220,208"
)
        .getObject();
    // Stacks its children vertically in creation order: Buttons_panel, Sliders_panel,
    // Separator_panel, Title_panel.
    Interaction_panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Interaction_panel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "south")
        .setProperty("parent", "Frame")
        .setProperty("layout", "vbox")
        .setProperty("background", "235,235,238,255"
)
        .getObject();
    // Lays out the four buttons in a single row; with "grid:1,0,0,0" the column count follows the
    // number of children.
    Buttons_panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Buttons_panel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Interaction_panel")
        .setProperty("layout", "grid:1,0,0,0")
        .setProperty("visible", "true")
        .setProperty("border", "2,2,2,2")
        .setProperty("borderType", "TITLED")
        .setProperty("borderTitle", _simulation.translateString("View.Buttons_panel.borderTitle", "Interaction"))
        .setProperty("background", "235,235,238,255"
)
        .getObject();
    // Each button's "action" names a model method, resolved through the "_model" target added in
    // the constructor.
    Play = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Play")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Buttons_panel")
        .setProperty("text", _simulation.translateString("View.Play.text", "Play"))
        .setProperty("alignment", "CENTER")
        .setProperty("action", "_model._method_for_Play_action()")
        .setProperty("size", _simulation.translateString("View.Play.size", "0,0"))
        .setProperty("font", "Arial,BOLD,12"
)
        .getObject();
    // Pause, Reset and Step set only text and action; their other properties are left at the
    // control's defaults.
    Pause = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Pause")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Buttons_panel")
        .setProperty("text", _simulation.translateString("View.Pause.text", "Pause"))
        .setProperty("action", "_model._method_for_Pause_action()")
        .getObject();
    Reset = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Reset")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Buttons_panel")
        .setProperty("text", _simulation.translateString("View.Reset.text", "Reset"))
        .setProperty("action", "_model._method_for_Reset_action()")
        .getObject();
    Step = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Step")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Buttons_panel")
        .setProperty("text", _simulation.translateString("View.Step.text", "Step"))
        .setProperty("action", "_model._method_for_Step_action()")
        .getObject();
    // Lays out the four sliders side by side; each slider's "variable" binds it to a model field
    // by name.
    Sliders_panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Sliders_panel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Interaction_panel")
        .setProperty("layout", "hbox")
        .setProperty("borderType", "TITLED")
        .setProperty("borderTitle", _simulation.translateString("View.Sliders_panel.borderTitle", "Parameters"))
        .setProperty("background", "235,235,238,255"
)
        .getObject();
    // Writes npproxy, while ParticleSet and TraceSet take their element count from np. Moving this
    // slider therefore shows no change until np itself changes.
    No_of_particles = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "No_of_particles")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Sliders_panel")
        .setProperty("variable", "npproxy")
        .setProperty("minimum", "2")
        .setProperty("maximum", "96")
        .setProperty("format", _simulation.translateString("View.No_of_particles.format", "No of particles ="))
        .setProperty("background", "235,235,238,255"
)
        .getObject();
    // Bound to trace_length, the same variable TraceSet uses for maxpoints, so this slider sets
    // how many points each trace keeps, from 1 to 30.
    Trace_length = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Trace_length")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Sliders_panel")
        .setProperty("variable", "trace_length")
        .setProperty("minimum", "1")
        .setProperty("maximum", "30")
        .setProperty("format", _simulation.translateString("View.Trace_length.format", "Trace length ="))
        .setProperty("background", "235,235,238,255"
)
        .getObject();
    // Bound to nclose over the whole-number range 0 to 6.
    Neighbours = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Neighbours")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Sliders_panel")
        .setProperty("variable", "nclose")
        .setProperty("minimum", "0")
        .setProperty("maximum", "6")
        .setProperty("format", _simulation.translateString("View.Neighbours.format", "No of neighbours ="))
        .setProperty("background", "235,235,238,255"
)
        .getObject();
    // Unlike the other three sliders, this one has a fractional minimum of 0.1 and is bound to a
    // double field.
    Correlation_strength = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "Correlation_strength")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Sliders_panel")
        .setProperty("variable", "correlation")
        .setProperty("minimum", "0.1")
        .setProperty("maximum", "10")
        .setProperty("format", _simulation.translateString("View.Correlation_strength.format", "Correlation strength = 0.00"))
        .setProperty("background", "235,235,238,255"
)
        .getObject();
    // Holds only the Separator label, between the sliders and the title row.
    Separator_panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Separator_panel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Interaction_panel")
        .setProperty("layout", "hbox")
        .setProperty("background", "235,235,238,255"
)
        .getObject();
    // A label whose text is a row of '=' characters, translated like the other texts.
    Separator = (JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Separator")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Separator_panel")
        .setProperty("text", _simulation.translateString("View.Separator.text", "=============================================================================================="))
        .setProperty("background", "200,220,208"
)
        .getObject();
    // Holds the two labels Application and Title side by side.
    Title_panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Title_panel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Interaction_panel")
        .setProperty("layout", "hbox")
        .setProperty("border", "4,4,4,4")
        .setProperty("background", "235,235,238,255"
)
        .getObject();
    Application = (JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Application")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Title_panel")
        .setProperty("text", _simulation.translateString("View.Application.text", "An application from:     "))
        .setProperty("background", "235,235,238,255"
)
        .setProperty("foreground", "black"
)
        .setProperty("font", "Dialog,PLAIN,9"
)
        .getObject();
    Title = (JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "Title")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Title_panel")
        .setProperty("text", _simulation.translateString("View.Title.text", "Using Artificial Intelligence in Chemistry and Biology: A Practical Guide"))
        .setProperty("background", "235,235,238,255"
)
        .setProperty("foreground", "red"
)
        .setProperty("font", "Dialog,PLAIN,9"
)
        .getObject();
    // Fills the frame's center and holds the 3D drawing panel.
    Graphics_panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "Graphics_panel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Frame")
        .setProperty("layout", "border")
        .setProperty("size", _simulation.translateString("View.Graphics_panel.size", "400,400"))
        .setProperty("border", "3,3,3,3")
        .setProperty("background", "200,220,208"
)
        .getObject();
    // Spans -1.0 to 101 on each of the three axes. Particle positions outside that box may be
    // drawn outside the visible region.
    DrawingPanel3D = (DrawingPanel3D) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlDrawingPanel3D", "DrawingPanel3D")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Graphics_panel")
        .setProperty("minimumX", "-1.0")
        .setProperty("maximumX", "101")
        .setProperty("minimumY", "-1.0")
        .setProperty("maximumY", "101")
        .setProperty("minimumZ", "-1.0")
        .setProperty("maximumZ", "101")
        .setProperty("background", "200,220,208")
        .getObject();
    // Draws np ellipses, each placed from the x, y and z arrays at the same index. The arrays must
    // therefore hold at least np entries.
    ParticleSet = (ElementSet) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet", "ParticleSet")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel3D")
        .setProperty("elementnumber", "np")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("z", "z")
        .setProperty("sizex", "5")
        .setProperty("sizey", "5")
        .setProperty("sizez", "3")
        .setProperty("enabled", "true")
        .setProperty("style", "ELLIPSE"
)
        .setProperty("color", "yellow"
)
        .getObject();
    // Draws a connected trace per particle from the same x, y, z and np variables as ParticleSet,
    // each keeping up to trace_length points.
    TraceSet = (TraceSet) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet", "TraceSet")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "DrawingPanel3D")
        .setProperty("elementnumber", "np")
        .setProperty("x", "x")
        .setProperty("y", "y")
        .setProperty("z", "z")
        .setProperty("maxpoints", "trace_length")
        .setProperty("connected", "true")
        .getObject();
  }

  /**
   * Sets each control's fixed properties back to the literal values written in createControl, then
   * calls the parent reset last. Bindings such as "variable", "parent", "position" and "action"
   * are not set here. Changing a fixed property in createControl therefore needs the same change
   * in this method.
   */
  public void reset() {
    // Reapplies the frame's translated title, its visibility and its background.
    getElement("Frame").setProperty("title", _simulation.translateString("View.Frame.title", "Simple flocking behaviour")).setProperty("visible", "true").setProperty("background", "200,220,208"
);
    getElement("Interaction_panel").setProperty("background", "235,235,238,255"
);
    getElement("Buttons_panel").setProperty("visible", "true").setProperty("border", "2,2,2,2").setProperty("borderType", "TITLED").setProperty("borderTitle", _simulation.translateString("View.Buttons_panel.borderTitle", "Interaction")).setProperty("background", "235,235,238,255"
);
    getElement("Play").setProperty("text", _simulation.translateString("View.Play.text", "Play")).setProperty("alignment", "CENTER").setProperty("size", _simulation.translateString("View.Play.size", "0,0")).setProperty("font", "Arial,BOLD,12"
);
    getElement("Pause").setProperty("text", _simulation.translateString("View.Pause.text", "Pause"));
    getElement("Reset").setProperty("text", _simulation.translateString("View.Reset.text", "Reset"));
    getElement("Step").setProperty("text", _simulation.translateString("View.Step.text", "Step"));
    getElement("Sliders_panel").setProperty("borderType", "TITLED").setProperty("borderTitle", _simulation.translateString("View.Sliders_panel.borderTitle", "Parameters")).setProperty("background", "235,235,238,255"
);
    // The slider ranges are reapplied, but not their bound variables.
    getElement("No_of_particles").setProperty("minimum", "2").setProperty("maximum", "96").setProperty("format", _simulation.translateString("View.No_of_particles.format", "No of particles =")).setProperty("background", "235,235,238,255"
);
    getElement("Trace_length").setProperty("minimum", "1").setProperty("maximum", "30").setProperty("format", _simulation.translateString("View.Trace_length.format", "Trace length =")).setProperty("background", "235,235,238,255"
);
    getElement("Neighbours").setProperty("minimum", "0").setProperty("maximum", "6").setProperty("format", _simulation.translateString("View.Neighbours.format", "No of neighbours =")).setProperty("background", "235,235,238,255"
);
    getElement("Correlation_strength").setProperty("minimum", "0.1").setProperty("maximum", "10").setProperty("format", _simulation.translateString("View.Correlation_strength.format", "Correlation strength = 0.00")).setProperty("background", "235,235,238,255"
);
    getElement("Separator_panel").setProperty("background", "235,235,238,255"
);
    getElement("Separator").setProperty("text", _simulation.translateString("View.Separator.text", "==============================================================================================")).setProperty("background", "200,220,208"
);
    getElement("Title_panel").setProperty("border", "4,4,4,4").setProperty("background", "235,235,238,255"
);
    getElement("Application").setProperty("text", _simulation.translateString("View.Application.text", "An application from:     ")).setProperty("background", "235,235,238,255"
).setProperty("foreground", "black"
).setProperty("font", "Dialog,PLAIN,9"
);
    getElement("Title").setProperty("text", _simulation.translateString("View.Title.text", "Using Artificial Intelligence in Chemistry and Biology: A Practical Guide")).setProperty("background", "235,235,238,255"
).setProperty("foreground", "red"
).setProperty("font", "Dialog,PLAIN,9"
);
    getElement("Graphics_panel").setProperty("size", _simulation.translateString("View.Graphics_panel.size", "400,400")).setProperty("border", "3,3,3,3").setProperty("background", "200,220,208"
);
    // The axis limits are put back to -1.0 to 101.
    getElement("DrawingPanel3D").setProperty("minimumX", "-1.0").setProperty("maximumX", "101").setProperty("minimumY", "-1.0").setProperty("maximumY", "101").setProperty("minimumZ", "-1.0").setProperty("maximumZ", "101").setProperty("background", "200,220,208"
);
    getElement("ParticleSet").setProperty("sizex", "5").setProperty("sizey", "5").setProperty("sizez", "3").setProperty("enabled", "true").setProperty("style", "ELLIPSE"
).setProperty("color", "yellow"
);
    // Only "connected" is reapplied for TraceSet. Its maxpoints and coordinates stay bound to
    // model variables.
    getElement("TraceSet").setProperty("connected", "true");
    // Runs after every fixed property above has been reapplied.
    super.reset();
  }

}
