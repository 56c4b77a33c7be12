/*
 * Builds the Swing window for a growing-cell-structures simulation and keeps its controls in step
 * with the fields of the `GCSdonut` model. The constructor resets the model, creates every named
 * element in `createControl`, and registers one listener per model variable. Values flow out
 * through `propagateValues`, which copies each model field into a named control variable. Values
 * flow back through `read(String)`, which copies one named variable into the matching model field.
 * `reset` puts the fixed look of each element back before handing over to the base class.
 */
package EllaNor.gCSdonut;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;
import org.opensourcephysics.ejs.control.displayejs.ControlArrowSet;
import org.opensourcephysics.ejs.control.displayejs.ControlParticleSet;
import org.opensourcephysics.ejs.control.swing.ControlButton;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;
import org.opensourcephysics.ejs.control.swing.ControlFrame;
import org.opensourcephysics.ejs.control.swing.ControlLabel;
import org.opensourcephysics.ejs.control.swing.ControlPanel;
import org.opensourcephysics.ejs.control.swing.ControlParsedNumberField;
import org.opensourcephysics.ejs.control.swing.ControlSlider;

/**
 * Named view of the simulation. Elements are created and looked up by string name, and the model
 * is reached through the "_model" target. Every variable name used in `propagateValues`,
 * `read(String)` and the listeners must match one of the model's fields.
 */
class GCSdonutView extends EjsControl implements View {
  /**
   * Owner of this view, asked for play/pause state, translations and the model.
   */
  private GCSdonutSimulation _simulation;
  /**
   * Model whose public fields are read and written directly by name; set once in the constructor.
   */
  private GCSdonut _model;

  private ControlFrame _dummy_Frame;
  /**
   * Each public component field below is filled from its element's `getObject()` in
   * `createControl`. Each is null until that method has run.
   */
  public Component Frame;
  private ControlPanel _dummy_Panel;
  public JPanel Panel;
  private ControlDrawingPanel _dummy_drawingPanel;
  public InteractivePanel drawingPanel;
  private ControlArrowSet _dummy_Draw_connecting_lines;
  public ElementSet Draw_connecting_lines;
  private ControlParticleSet _dummy_Draw_the_nodes;
  public ElementSet Draw_the_nodes;
  private ControlParticleSet _dummy_Highlight_the_most_recent_node;
  public ElementSet Highlight_the_most_recent_node;
  private ControlPanel _dummy_panel;
  public JPanel panel;
  private ControlPanel _dummy_panel2;
  public JPanel panel2;
  private ControlButton _dummy_Play_button;
  public JButton Play_button;
  private ControlButton _dummy_Pause_button;
  public JButton Pause_button;
  private ControlButton _dummy_Reset_button;
  public JButton Reset_button;
  private ControlButton _dummy_Step_button;
  public JButton Step_button;
  private ControlPanel _dummy_panel4;
  public JPanel panel4;
  private ControlSlider _dummy_Add_node_frequency_slider;
  public JSlider Add_node_frequency_slider;
  private ControlSlider _dummy_Error_decay_slider;
  public JSlider Error_decay_slider;
  private ControlPanel _dummy_panel5;
  public JPanel panel5;
  private ControlParsedNumberField _dummy_field2;
  public JTextField field2;
  private ControlParsedNumberField _dummy_field3;
  public JTextField field3;
  private ControlPanel _dummy_panel3;
  public JPanel panel3;
  private ControlLabel _dummy_label;
  public JLabel label;

  /**
   * The order matters. Targets are registered first so that action strings such as
   * "_model._onExit()" can be resolved. The model is reset before any element exists. Elements are
   * created only after a first update. Listeners are attached last, after simulation updates are
   * switched back on.
   */
  public GCSdonutView(GCSdonutSimulation _simulation,String _name,Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // Throws ClassCastException if the simulation's model is not a `GCSdonut`, so a view can only
    // be paired with that model type.
    this._model = (GCSdonut) _simulation.getModel();
    // These names are the prefixes used in the action strings, such as
    // "_model._method_for_Play_button_action()".
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    _model.reset();
    initialize();
    // Simulation updates are off from here until the controls are built and updated, then switched
    // back on after the second update.
    setUpdateSimulation(false);
    // Failures (e.g. no jnlp.codebase property) are ignored
    try {setUserCodebase(new URL(System.getProperty("jnlp.codebase")));} catch(Exception exc) {}
    update();
    createControl();
    addElementsMenuEntries();
    // Repeated after `createControl` so that the newly added elements take part in an update as
    // well.
    update();
    setUpdateSimulation(true);
    // One listener per model variable, each naming the same variable in its apply call. The string
    // passed matches exactly one branch of `read(String)`, so a change made in a control is copied
    // back for that variable alone. A variable added to the model needs a listener here, a branch
    // in `read(String)` and a line in `propagateValues`, or it will not round-trip.
    addListener("pointx","apply(\"pointx\")");
    addListener("pointy","apply(\"pointy\")");
    addListener("nlines","apply(\"nlines\")");
    addListener("lengthx","apply(\"lengthx\")");
    addListener("lengthy","apply(\"lengthy\")");
    addListener("nnodes","apply(\"nnodes\")");
    addListener("nodex","apply(\"nodex\")");
    addListener("nodey","apply(\"nodey\")");
    addListener("weights","apply(\"weights\")");
    addListener("connectedto","apply(\"connectedto\")");
    addListener("nneighbours","apply(\"nneighbours\")");
    addListener("neighbour1","apply(\"neighbour1\")");
    addListener("cycle","apply(\"cycle\")");
    addListener("rx","apply(\"rx\")");
    addListener("ry","apply(\"ry\")");
    addListener("theta","apply(\"theta\")");
    addListener("errorsum","apply(\"errorsum\")");
    addListener("maxdiff","apply(\"maxdiff\")");
    addListener("bestneighbour","apply(\"bestneighbour\")");
    addListener("commonnodes","apply(\"commonnodes\")");
    addListener("ncommonnodes","apply(\"ncommonnodes\")");
    addListener("signalcounter","apply(\"signalcounter\")");
    addListener("bestsignal","apply(\"bestsignal\")");
    addListener("longcycle","apply(\"longcycle\")");
    addListener("worstnode","apply(\"worstnode\")");
    addListener("lowestsignal","apply(\"lowestsignal\")");
    addListener("commonneighbour","apply(\"commonneighbour\")");
    addListener("regularity_error","apply(\"regularity_error\")");
    addListener("min_regularity_error","apply(\"min_regularity_error\")");
    addListener("node_to_remove","apply(\"node_to_remove\")");
    addListener("nodeaddfreq","apply(\"nodeaddfreq\")");
    addListener("errordecay","apply(\"errordecay\")");
    addListener("ed","apply(\"ed\")");
    addListener("newnodex","apply(\"newnodex\")");
    addListener("newnodey","apply(\"newnodey\")");
  }

  /**
   * Deliberately empty: nothing is read in bulk; values come back one name at a time through
   * `read(String)`.
   */
  public void read() {}

  /**
   * Tests the name against every variable in turn; an unknown name matches nothing and changes
   * nothing. Scalars are assigned outright. Arrays are copied element by element into the model's
   * existing array, never replacing it. The copy covers only the shorter of the two lengths. With
   * a control array of 5 and a model array of 3, indices 0 to 2 are copied and the rest ignored.
   * With 2 against 3, index 2 in the model keeps its old value. A stored object of another type
   * makes the cast throw ClassCastException.
   */
  public void read(String _name) {
    if("pointx".equals(_name)) {
      // The control's value is fetched as a plain object and cast to match the model field's type:
      // double[] here.
      double arrayPbl_pointx[] = (double []) getValue("pointx").getObject();
      int n0_pointx = arrayPbl_pointx.length;
      if(n0_pointx>_model.pointx.length) {
        n0_pointx = _model.pointx.length;
      }
      for(int i0_pointx = 0; i0_pointx<n0_pointx; i0_pointx++) {
        _model.pointx[i0_pointx] = arrayPbl_pointx[i0_pointx];
      };
    }
    if("pointy".equals(_name)) {
      double arrayPbl_pointy[] = (double []) getValue("pointy").getObject();
      int n0_pointy = arrayPbl_pointy.length;
      if(n0_pointy>_model.pointy.length) {
        n0_pointy = _model.pointy.length;
      }
      for(int i0_pointy = 0; i0_pointy<n0_pointy; i0_pointy++) {
        _model.pointy[i0_pointy] = arrayPbl_pointy[i0_pointy];
      };
    }
    if("nlines".equals(_name)) {
      // Plain scalar: replaces the model value; no range check is applied.
      _model.nlines = getInt("nlines");
    }
    if("lengthx".equals(_name)) {
      double arrayPbl_lengthx[] = (double []) getValue("lengthx").getObject();
      int n0_lengthx = arrayPbl_lengthx.length;
      if(n0_lengthx>_model.lengthx.length) {
        n0_lengthx = _model.lengthx.length;
      }
      for(int i0_lengthx = 0; i0_lengthx<n0_lengthx; i0_lengthx++) {
        _model.lengthx[i0_lengthx] = arrayPbl_lengthx[i0_lengthx];
      };
    }
    if("lengthy".equals(_name)) {
      double arrayPbl_lengthy[] = (double []) getValue("lengthy").getObject();
      int n0_lengthy = arrayPbl_lengthy.length;
      if(n0_lengthy>_model.lengthy.length) {
        n0_lengthy = _model.lengthy.length;
      }
      for(int i0_lengthy = 0; i0_lengthy<n0_lengthy; i0_lengthy++) {
        _model.lengthy[i0_lengthy] = arrayPbl_lengthy[i0_lengthy];
      };
    }
    if("nnodes".equals(_name)) {
      _model.nnodes = getInt("nnodes");
    }
    if("nodex".equals(_name)) {
      double arrayPbl_nodex[] = (double []) getValue("nodex").getObject();
      int n0_nodex = arrayPbl_nodex.length;
      if(n0_nodex>_model.nodex.length) {
        n0_nodex = _model.nodex.length;
      }
      for(int i0_nodex = 0; i0_nodex<n0_nodex; i0_nodex++) {
        _model.nodex[i0_nodex] = arrayPbl_nodex[i0_nodex];
      };
    }
    if("nodey".equals(_name)) {
      double arrayPbl_nodey[] = (double []) getValue("nodey").getObject();
      int n0_nodey = arrayPbl_nodey.length;
      if(n0_nodey>_model.nodey.length) {
        n0_nodey = _model.nodey.length;
      }
      for(int i0_nodey = 0; i0_nodey<n0_nodey; i0_nodey++) {
        _model.nodey[i0_nodey] = arrayPbl_nodey[i0_nodey];
      };
    }
    if("weights".equals(_name)) {
      // Two-dimensional case. The outer length is clipped to the model's row count, then each row
      // is clipped on its own to that model row's length. Rows of different lengths are handled
      // row by row. A 4x4 control array into a 3x5 model fills rows 0 to 2, columns 0 to 3, and
      // leaves column 4 untouched.
      double arrayPbl_weights[][] = (double [][]) getValue("weights").getObject();
      int n0_weights = arrayPbl_weights.length;
      if(n0_weights>_model.weights.length) {
        n0_weights = _model.weights.length;
      }
      for(int i0_weights = 0; i0_weights<n0_weights; i0_weights++) {
        int n1_weights = arrayPbl_weights[i0_weights].length;
        if(n1_weights>_model.weights[i0_weights].length) {
          n1_weights = _model.weights[i0_weights].length;
        }
        for(int i1_weights = 0; i1_weights<n1_weights; i1_weights++) {
          _model.weights[i0_weights][i1_weights] = arrayPbl_weights[i0_weights][i1_weights];
        }
      };
    }
    if("connectedto".equals(_name)) {
      // Same row-by-row clipping as `weights`, but for an int[][] value.
      int arrayPbl_connectedto[][] = (int [][]) getValue("connectedto").getObject();
      int n0_connectedto = arrayPbl_connectedto.length;
      if(n0_connectedto>_model.connectedto.length) {
        n0_connectedto = _model.connectedto.length;
      }
      for(int i0_connectedto = 0; i0_connectedto<n0_connectedto; i0_connectedto++) {
        int n1_connectedto = arrayPbl_connectedto[i0_connectedto].length;
        if(n1_connectedto>_model.connectedto[i0_connectedto].length) {
          n1_connectedto = _model.connectedto[i0_connectedto].length;
        }
        for(int i1_connectedto = 0; i1_connectedto<n1_connectedto; i1_connectedto++) {
          _model.connectedto[i0_connectedto][i1_connectedto] = arrayPbl_connectedto[i0_connectedto][i1_connectedto];
        }
      };
    }
    if("nneighbours".equals(_name)) {
      // int[] rather than double[]; the cast must match the model field's element type.
      int arrayPbl_nneighbours[] = (int []) getValue("nneighbours").getObject();
      int n0_nneighbours = arrayPbl_nneighbours.length;
      if(n0_nneighbours>_model.nneighbours.length) {
        n0_nneighbours = _model.nneighbours.length;
      }
      for(int i0_nneighbours = 0; i0_nneighbours<n0_nneighbours; i0_nneighbours++) {
        _model.nneighbours[i0_nneighbours] = arrayPbl_nneighbours[i0_nneighbours];
      };
    }
    if("neighbour1".equals(_name)) {
      _model.neighbour1 = getInt("neighbour1");
    }
    if("cycle".equals(_name)) {
      _model.cycle = getInt("cycle");
    }
    if("rx".equals(_name)) {
      _model.rx = getDouble("rx");
    }
    if("ry".equals(_name)) {
      _model.ry = getDouble("ry");
    }
    if("theta".equals(_name)) {
      _model.theta = getDouble("theta");
    }
    if("errorsum".equals(_name)) {
      // Same bounded copy as the other one-dimensional arrays.
      double arrayPbl_errorsum[] = (double []) getValue("errorsum").getObject();
      int n0_errorsum = arrayPbl_errorsum.length;
      if(n0_errorsum>_model.errorsum.length) {
        n0_errorsum = _model.errorsum.length;
      }
      for(int i0_errorsum = 0; i0_errorsum<n0_errorsum; i0_errorsum++) {
        _model.errorsum[i0_errorsum] = arrayPbl_errorsum[i0_errorsum];
      };
    }
    if("maxdiff".equals(_name)) {
      _model.maxdiff = getDouble("maxdiff");
    }
    if("bestneighbour".equals(_name)) {
      _model.bestneighbour = getInt("bestneighbour");
    }
    if("commonnodes".equals(_name)) {
      int arrayPbl_commonnodes[] = (int []) getValue("commonnodes").getObject();
      int n0_commonnodes = arrayPbl_commonnodes.length;
      if(n0_commonnodes>_model.commonnodes.length) {
        n0_commonnodes = _model.commonnodes.length;
      }
      for(int i0_commonnodes = 0; i0_commonnodes<n0_commonnodes; i0_commonnodes++) {
        _model.commonnodes[i0_commonnodes] = arrayPbl_commonnodes[i0_commonnodes];
      };
    }
    if("ncommonnodes".equals(_name)) {
      _model.ncommonnodes = getInt("ncommonnodes");
    }
    if("signalcounter".equals(_name)) {
      // Stored as double[] even though it is a count of signals; the cast follows the model field.
      double arrayPbl_signalcounter[] = (double []) getValue("signalcounter").getObject();
      int n0_signalcounter = arrayPbl_signalcounter.length;
      if(n0_signalcounter>_model.signalcounter.length) {
        n0_signalcounter = _model.signalcounter.length;
      }
      for(int i0_signalcounter = 0; i0_signalcounter<n0_signalcounter; i0_signalcounter++) {
        _model.signalcounter[i0_signalcounter] = arrayPbl_signalcounter[i0_signalcounter];
      };
    }
    if("bestsignal".equals(_name)) {
      _model.bestsignal = getDouble("bestsignal");
    }
    if("longcycle".equals(_name)) {
      _model.longcycle = getInt("longcycle");
    }
    if("worstnode".equals(_name)) {
      _model.worstnode = getInt("worstnode");
    }
    if("lowestsignal".equals(_name)) {
      _model.lowestsignal = getDouble("lowestsignal");
    }
    if("commonneighbour".equals(_name)) {
      int arrayPbl_commonneighbour[] = (int []) getValue("commonneighbour").getObject();
      int n0_commonneighbour = arrayPbl_commonneighbour.length;
      if(n0_commonneighbour>_model.commonneighbour.length) {
        n0_commonneighbour = _model.commonneighbour.length;
      }
      for(int i0_commonneighbour = 0; i0_commonneighbour<n0_commonneighbour; i0_commonneighbour++) {
        _model.commonneighbour[i0_commonneighbour] = arrayPbl_commonneighbour[i0_commonneighbour];
      };
    }
    if("regularity_error".equals(_name)) {
      _model.regularity_error = getDouble("regularity_error");
    }
    if("min_regularity_error".equals(_name)) {
      _model.min_regularity_error = getDouble("min_regularity_error");
    }
    if("node_to_remove".equals(_name)) {
      _model.node_to_remove = getInt("node_to_remove");
    }
    if("nodeaddfreq".equals(_name)) {
      // Also fed by the frequency slider, whose range is 10 to 999; a value written here some
      // other way is not clamped.
      _model.nodeaddfreq = getInt("nodeaddfreq");
    }
    if("errordecay".equals(_name)) {
      _model.errordecay = getDouble("errordecay");
    }
    if("ed".equals(_name)) {
      // Also fed by the error decay slider, whose range is 0.0 to 1.0. `errordecay` has its own
      // branch and is not set from `ed` here.
      _model.ed = getDouble("ed");
    }
    if("newnodex".equals(_name)) {
      _model.newnodex = getDouble("newnodex");
    }
    if("newnodey".equals(_name)) {
      _model.newnodey = getDouble("newnodey");
    }
  }

  /**
   * Pushes the current model state out to the named variables. It is the reverse of `read(String)`
   * and covers the same names. It also publishes the two read-only flags, which have no
   * counterpart in `read(String)` or in the listeners.
   */
  public void propagateValues() {
    // Taken from the simulation, not the model, so controls can show whether it is running or
    // paused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("pointx",_model.pointx);
    setValue("pointy",_model.pointy);
    setValue("nlines",_model.nlines);
    setValue("lengthx",_model.lengthx);
    setValue("lengthy",_model.lengthy);
    setValue("nnodes",_model.nnodes);
    setValue("nodex",_model.nodex);
    setValue("nodey",_model.nodey);
    // Arrays are handed over as array values; the two-dimensional ones keep their full shape.
    setValue("weights",_model.weights);
    setValue("connectedto",_model.connectedto);
    setValue("nneighbours",_model.nneighbours);
    setValue("neighbour1",_model.neighbour1);
    setValue("cycle",_model.cycle);
    setValue("rx",_model.rx);
    setValue("ry",_model.ry);
    setValue("theta",_model.theta);
    setValue("errorsum",_model.errorsum);
    setValue("maxdiff",_model.maxdiff);
    setValue("bestneighbour",_model.bestneighbour);
    setValue("commonnodes",_model.commonnodes);
    setValue("ncommonnodes",_model.ncommonnodes);
    setValue("signalcounter",_model.signalcounter);
    setValue("bestsignal",_model.bestsignal);
    setValue("longcycle",_model.longcycle);
    setValue("worstnode",_model.worstnode);
    setValue("lowestsignal",_model.lowestsignal);
    setValue("commonneighbour",_model.commonneighbour);
    setValue("regularity_error",_model.regularity_error);
    setValue("min_regularity_error",_model.min_regularity_error);
    setValue("node_to_remove",_model.node_to_remove);
    setValue("nodeaddfreq",_model.nodeaddfreq);
    setValue("errordecay",_model.errordecay);
    setValue("ed",_model.ed);
    setValue("newnodex",_model.newnodex);
    setValue("newnodey",_model.newnodey);
  }

  /**
   * Creates every element by class name and wires it into the tree through its "parent" property.
   * In this sequence each parent is added before any child that names it. Almost every element
   * gets the second action "updateAfterModelAction()", which runs after that element's own action.
   */
  private void createControl() {
    // Hidden 100x100 frame, marked to wait for reset; its element is not kept in a field.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").
      setProperty("waitForReset","true").
      setProperty("visible","false").
      setProperty("background","green").
      setProperty("size","100,100");
    // Main window. Closing it exits and runs `_model._onExit()`. Title and size come from
    // `translateString` with a key and a fallback; the size fallback carries its own quote marks.
    Frame =
    (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("exit","true").
      setProperty("onExit","_model._onExit()").
      setProperty("waitForReset","true").
      setProperty("title",_simulation.translateString("View.Frame.title","Growing cell structures")).
      setProperty("layout","vbox").
      setProperty("visible","true").
      setProperty("size",_simulation.translateString("View.Frame.size","\"550,650\"")).
      getObject();
    // Holds only the drawing panel; its hbox layout lays children side by side.
    Panel =
    (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Frame").
      setProperty("layout","hbox").
      getObject();
    // Autoscale is off, so the visible area stays fixed at x 0 to 12 and y 0.5 to 11 whatever the
    // node positions are. Nodes outside this box are drawn off-screen.
    drawingPanel =
    (InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","drawingPanel").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Panel").
      setProperty("autoscaleX","false").
      setProperty("autoscaleY","false").
      setProperty("minimumX","0").
      setProperty("maximumX","12").
      setProperty("minimumY","0.5").
      setProperty("maximumY","11").
      getObject();
    // One segment per element, with the count bound to `nlines`. Each segment starts at
    // (`pointx[i]`, `pointy[i]`) and extends by (`lengthx[i]`, `lengthy[i]`). A segment with start
    // (2,3) and sizes (1,-0.5) runs to (3,2.5). Arrays shorter than `nlines` leave the extra
    // elements without data.
    Draw_connecting_lines =
    (ElementSet) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlArrowSet","Draw_connecting_lines").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","drawingPanel").
      setProperty("elementnumber","nlines").
      setProperty("x","pointx").
      setProperty("y","pointy").
      setProperty("sizex","lengthx").
      setProperty("sizey","lengthy").
      setProperty("enabled","true").
      setProperty("style","SEGMENT").
      getObject();
    // Draws a marker of fixed size 0.35 at the start point of each segment. It uses the same count
    // and coordinates as the segment set, not `nodex`/`nodey`.
    Draw_the_nodes =
    (ElementSet) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","Draw_the_nodes").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","drawingPanel").
      setProperty("elementnumber","nlines").
      setProperty("x","pointx").
      setProperty("y","pointy").
      setProperty("sizex","0.35").
      setProperty("sizey","0.35").
      setProperty("sizez","0.35").
      setProperty("enabled","true").
      setProperty("style","WHEEL").
      setProperty("secondaryColor","LIGHTGRAY").
      setProperty("color","255,255,64").
      getObject();
    // A single smaller marker placed at (`newnodex`, `newnodey`), drawn over the node markers.
    Highlight_the_most_recent_node =
    (ElementSet) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlParticleSet","Highlight_the_most_recent_node").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","drawingPanel").
      setProperty("elementnumber","1").
      setProperty("x","newnodex").
      setProperty("y","newnodey").
      setProperty("sizex","0.22").
      setProperty("sizey","0.22").
      setProperty("sizez","0.25").
      setProperty("enabled","true").
      setProperty("style","ELLIPSE").
      setProperty("secondaryColor","BLACK").
      setProperty("color","255,128,192").
      getObject();
    // Lower part of the window: a vertical stack of the Interaction, Parameters and caption rows.
    panel =
    (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Frame").
      setProperty("layout","vbox").
      getObject();
    // Titled "Interaction"; the flow layout centres the four buttons with no gaps.
    panel2 =
    (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","panel").
      setProperty("layout","flow:center,0,0").
      setProperty("borderType","TITLED").
      setProperty("borderTitle",_simulation.translateString("View.panel2.borderTitle","Interaction")).
      getObject();
    // Each button's action calls a model method through the "_model" target; the view itself holds
    // no play, pause, reset or step logic.
    Play_button =
    (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play_button").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","panel2").
      setProperty("text",_simulation.translateString("View.Play_button.text","Play")).
      setProperty("action","_model._method_for_Play_button_action()").
      getObject();
    Pause_button =
    (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause_button").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","panel2").
      setProperty("text",_simulation.translateString("View.Pause_button.text","Pause")).
      setProperty("action","_model._method_for_Pause_button_action()").
      getObject();
    Reset_button =
    (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset_button").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","panel2").
      setProperty("text",_simulation.translateString("View.Reset_button.text","Reset")).
      setProperty("action","_model._method_for_Reset_button_action()").
      getObject();
    Step_button =
    (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Step_button").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","panel2").
      setProperty("text",_simulation.translateString("View.Step_button.text","Step")).
      setProperty("action","_model._method_for_Step_button_action()").
      getObject();
    // Titled "Parameters"; holds the two sliders and the read-outs box.
    panel4 =
    (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel4").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","panel").
      setProperty("layout","flow:center,0,0").
      setProperty("borderType","TITLED").
      setProperty("borderTitle",_simulation.translateString("View.panel4.borderTitle","Parameters")).
      getObject();
    // Bound to `nodeaddfreq` and limited to 10 to 999. Moving it changes that variable, and its
    // listener copies the value back into the model. The "000" in the format pads the number to
    // three digits, so 50 is shown as 050.
    Add_node_frequency_slider =
    (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Add_node_frequency_slider").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","panel4").
      setProperty("variable","nodeaddfreq").
      setProperty("minimum","10").
      setProperty("maximum","999").
      setProperty("format",_simulation.translateString("View.Add_node_frequency_slider.format","Add a node every 000 cycles")).
      getObject();
    // Bound to `ed` over 0.0 to 1.0 and shown to four decimals. It sets `ed`, not `errordecay`.
    Error_decay_slider =
    (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Error_decay_slider").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","north").
      setProperty("parent","panel4").
      setProperty("variable","ed").
      setProperty("minimum","0.0").
      setProperty("maximum","1.0").
      setProperty("format",_simulation.translateString("View.Error_decay_slider.format","Error decay = .0000 per cycle")).
      getObject();
    // Rounded box that stacks the node count and cycle read-outs.
    panel5 =
    (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel5").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","panel4").
      setProperty("layout","vbox").
      setProperty("borderType","ROUNDED_LINE").
      getObject();
    // Parsed number field bound to `nnodes`; an accepted edit sets that variable, and the listener
    // copies it back into the model.
    field2 =
    (JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlParsedNumberField","field2").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","panel5").
      setProperty("variable","nnodes").
      setProperty("format",_simulation.translateString("View.field2.format","Nodes: #")).
      getObject();
    // Bound to `cycle` and shown padded to four digits, so 7 appears as 0007.
    field3 =
    (JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlParsedNumberField","field3").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","north").
      setProperty("parent","panel5").
      setProperty("variable","cycle").
      setProperty("format",_simulation.translateString("View.field3.format","Cycle: 0000")).
      getObject();
    // Top row of the lower stack, holding only the caption label.
    panel3 =
    (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel3").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","north").
      setProperty("parent","panel").
      setProperty("layout","flow:center,0,0").
      getObject();
    // Fixed caption drawn in small bold red text; it is not bound to any variable.
    label =
    (JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","label").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","panel3").
      setProperty("text",_simulation.translateString("View.label.text","Applications of Artificial Intelligence in Chemistry and Biology: A Handbook")).
      setProperty("foreground","RED").
      setProperty("font","Arial,BOLD,9").
      getObject();
  }

  /**
   * Re-applies only the constant look of each element: titles, texts, colours, sizes, ranges and
   * formats. Bindings to variables (x, y, variable, elementnumber for the segment sets) are left
   * alone. The hidden frame is not touched. Calls to `getElement` without a `setProperty` only
   * look the element up.
   */
  public void reset() {
    // Making the window visible again here re-shows it even if it was hidden before the reset.
    getElement("Frame").
      setProperty("title",_simulation.translateString("View.Frame.title","Growing cell structures")).
      setProperty("visible","true");
    getElement("Panel");
    getElement("drawingPanel").
      setProperty("autoscaleX","false").
      setProperty("autoscaleY","false").
      setProperty("minimumX","0").
      setProperty("maximumX","12").
      setProperty("minimumY","0.5").
      setProperty("maximumY","11");
    getElement("Draw_connecting_lines").
      setProperty("enabled","true").
      setProperty("style","SEGMENT");
    getElement("Draw_the_nodes").
      setProperty("sizex","0.35").
      setProperty("sizey","0.35").
      setProperty("sizez","0.35").
      setProperty("enabled","true").
      setProperty("style","WHEEL").
      setProperty("secondaryColor","LIGHTGRAY").
      setProperty("color","255,255,64");
    // Its element count is a constant, so it is re-set here, unlike the two sets whose count is
    // bound to `nlines`.
    getElement("Highlight_the_most_recent_node").
      setProperty("elementnumber","1").
      setProperty("sizex","0.22").
      setProperty("sizey","0.22").
      setProperty("sizez","0.25").
      setProperty("enabled","true").
      setProperty("style","ELLIPSE").
      setProperty("secondaryColor","BLACK").
      setProperty("color","255,128,192");
    getElement("panel");
    getElement("panel2").
      setProperty("borderType","TITLED").
      setProperty("borderTitle",_simulation.translateString("View.panel2.borderTitle","Interaction"));
    getElement("Play_button").
      setProperty("text",_simulation.translateString("View.Play_button.text","Play"));
    getElement("Pause_button").
      setProperty("text",_simulation.translateString("View.Pause_button.text","Pause"));
    getElement("Reset_button").
      setProperty("text",_simulation.translateString("View.Reset_button.text","Reset"));
    getElement("Step_button").
      setProperty("text",_simulation.translateString("View.Step_button.text","Step"));
    getElement("panel4").
      setProperty("borderType","TITLED").
      setProperty("borderTitle",_simulation.translateString("View.panel4.borderTitle","Parameters"));
    // The range is re-applied before the format, matching the order used in `createControl`.
    getElement("Add_node_frequency_slider").
      setProperty("minimum","10").
      setProperty("maximum","999").
      setProperty("format",_simulation.translateString("View.Add_node_frequency_slider.format","Add a node every 000 cycles"));
    getElement("Error_decay_slider").
      setProperty("minimum","0.0").
      setProperty("maximum","1.0").
      setProperty("format",_simulation.translateString("View.Error_decay_slider.format","Error decay = .0000 per cycle"));
    getElement("panel5").
      setProperty("borderType","ROUNDED_LINE");
    getElement("field2").
      setProperty("format",_simulation.translateString("View.field2.format","Nodes: #"));
    getElement("field3").
      setProperty("format",_simulation.translateString("View.field3.format","Cycle: 0000"));
    getElement("panel3");
    getElement("label").
      setProperty("text",_simulation.translateString("View.label.text","Applications of Artificial Intelligence in Chemistry and Biology: A Handbook")).
      setProperty("foreground","RED").
      setProperty("font","Arial,BOLD,9");
    // Called last so the base reset runs after every element's fixed properties are back in place.
    super.reset();
  }

}
