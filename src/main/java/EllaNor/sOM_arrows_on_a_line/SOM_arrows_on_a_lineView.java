/*
 * Builds and runs the Swing window for a simulation that draws the model's arrows2d array as a
 * field of arrows, with playback buttons and parameter controls. The constructor resets the model,
 * builds every widget in createControl and then registers listeners for the shared variables.
 * Values flow from the model to the widgets through propagateValues, and back through
 * read(String), which writes one named variable at a time into the model's public fields. The
 * model and simulation are registered as targets named "_model" and "_simulation", and the action
 * and expression strings on the buttons and sliders refer to those names. reset restores widget
 * properties to their creation values and then calls the parent reset.
 */
package EllaNor.sOM_arrows_on_a_line;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.opensourcephysics.display.InteractivePanel;
import org.opensourcephysics.displayejs.VectorField3D;
import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;
import org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D;
import org.opensourcephysics.ejs.control.swing.ControlButton;
import org.opensourcephysics.ejs.control.swing.ControlDrawingPanel;
import org.opensourcephysics.ejs.control.swing.ControlFrame;
import org.opensourcephysics.ejs.control.swing.ControlLabel;
import org.opensourcephysics.ejs.control.swing.ControlPanel;
import org.opensourcephysics.ejs.control.swing.ControlParsedNumberField;
import org.opensourcephysics.ejs.control.swing.ControlSlider;

/**
 * Each widget has a wrapper field and a public field for its component. The public fields are
 * assigned in createControl, so they are null until the constructor reaches that call.
 */
class SOM_arrows_on_a_lineView extends EjsControl implements View {
  private SOM_arrows_on_a_lineSimulation _simulation;
  private SOM_arrows_on_a_line _model;
  private ControlFrame _dummy_Frame;
  public Component Frame;
  private ControlDrawingPanel _dummy_DrawingPanel;
  public InteractivePanel DrawingPanel;
  private ControlVectorField3D _dummy_VectorField;
  public VectorField3D VectorField;
  private ControlPanel _dummy_Panel;
  public JPanel Panel;
  private ControlButton _dummy_Pause;
  public JButton Pause;
  private ControlButton _dummy_Play;
  public JButton Play;
  private ControlButton _dummy_Reset;
  public JButton Reset;
  private ControlButton _dummy_Step;
  public JButton Step;
  private ControlPanel _dummy_panel;
  public JPanel panel;
  private ControlSlider _dummy_Size_of_neighborhood_slider;
  public JSlider Size_of_neighborhood_slider;
  private ControlSlider _dummy_Update_per_cycle_slider;
  public JSlider Update_per_cycle_slider;
  private ControlLabel _dummy_label3;
  public JLabel label3;
  private ControlParsedNumberField _dummy_Cycle_number_display_box;
  public JTextField Cycle_number_display_box;
  private ControlPanel _dummy_panel2;
  public JPanel panel2;
  private ControlPanel _dummy_panel3;
  public JPanel panel3;
  private ControlLabel _dummy_label2;
  public JLabel label2;
  private ControlLabel _dummy_label;
  public JLabel label;

  public SOM_arrows_on_a_lineView(SOM_arrows_on_a_lineSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The simulation's model is cast to SOM_arrows_on_a_line, so a simulation holding any other
    // model type fails here with a ClassCastException.
    this._model = (SOM_arrows_on_a_line) _simulation.getModel();
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    // The model is reset before any widget is built, so the values reset sets are the ones the
    // widgets first read.
    _model.reset();
    initialize();
    // Widget changes do not update the simulation while the view is being assembled. Updating is
    // switched back on only after all widgets and menu entries exist.
    setUpdateSimulation(false);
    try {
       // If the jnlp.codebase property is absent or not a valid URL, the URL constructor throws.
       // The exception is swallowed and construction continues without a user codebase.
       setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {
    }

    // update runs once before the widgets exist and again after they are built, so the new widgets
    // pick up the current model values.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);


    // Each listener ties a shared variable to an apply action naming the same variable. Every name
    // registered here has a matching branch in read(String) and a setValue call in
    // propagateValues, so adding a variable means touching all three places.
    addListener("n","apply(\"n\")");
    addListener("m","apply(\"m\")");
    addListener("arrows2d","apply(\"arrows2d\")");
    addListener("scaleit","apply(\"scaleit\")");
    addListener("cycle","apply(\"cycle\")");
    addListener("nhood","apply(\"nhood\")");
    addListener("updatemult","apply(\"updatemult\")");
  }
  /**
   * Does nothing. Model fields are written only one variable at a time, in read(String).
   */
  public void read() {
  }
  /**
   * Copies the control value for the given name into the matching model field. A name with no
   * branch here is ignored without error.
   */
  public void read(String _name) {

    if("n".equals(_name)) {
      _model.n = getInt("n");
    }
    if("m".equals(_name)) {
      _model.m = getInt("m");
    }
    if("arrows2d".equals(_name)) {
      // The incoming value is cast to double[][][]. It is copied element by element into the
      // model's existing array instead of replacing it, and each dimension is clipped to the
      // shorter length. For example, a 5 by 3 by 4 input written into a 4 by 3 by 4 model array
      // copies only the first 4 rows. The model array keeps its size, and any elements not covered
      // keep their old values.
      double[][][] _arrows2d = (double[][][]) getValue("arrows2d").getObject();
      int _length_0 = _arrows2d.length;
      if(_length_0>_model.arrows2d.length) _length_0 = _model.arrows2d.length;
      for(int _i_0 = 0;_i_0<_length_0;_i_0++) {
        int _length_1 = _arrows2d[_i_0].length;
        if(_length_1>_model.arrows2d[_i_0].length) _length_1 = _model.arrows2d[_i_0].length;
        for(int _i_1 = 0;_i_1<_length_1;_i_1++) {
          int _length_2 = _arrows2d[_i_0][_i_1].length;
          if(_length_2>_model.arrows2d[_i_0][_i_1].length) _length_2 = _model.arrows2d[_i_0][_i_1].length;
          for(int _i_2 = 0;_i_2<_length_2;_i_2++) {
            _model.arrows2d[_i_0][_i_1][_i_2] = _arrows2d[_i_0][_i_1][_i_2];
          }
        }
      }
    }
    if("scaleit".equals(_name)) {
      _model.scaleit = getDouble("scaleit");
    }
    if("cycle".equals(_name)) {
      _model.cycle = getInt("cycle");
    }
    if("nhood".equals(_name)) {
      _model.nhood = getInt("nhood");
    }
    if("updatemult".equals(_name)) {
      _model.updatemult = getDouble("updatemult");
    }
  }
  /**
   * Pushes the play and pause state of the simulation, plus every model field, into control
   * variables under the same names read(String) uses. arrows2d is passed as the array object
   * itself, and the vector field is bound to it through its data property.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("n",_model.n);
    setValue("m",_model.m);
    setValue("arrows2d",_model.arrows2d);
    setValue("scaleit",_model.scaleit);
    setValue("cycle",_model.cycle);
    setValue("nhood",_model.nhood);
    setValue("updatemult",_model.updatemult);
  }

// --------------------------     Creation method     --------------------------

  private void createControl() {

    // A small invisible frame is added before the real view. It has no children and is not touched
    // again in reset.
    addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");

    //
    // Construction of the View
    //

    Frame = (Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title","Arrows on a line SOM")).setProperty("layout","vbox").setProperty("visible","true").setProperty("size",_simulation.translateString("View.Frame.size","\"760,500\"")).getObject();

    // Autoscaling is off and the axes are fixed to x from -1 to 20 and y from -4 to 15, so the
    // drawing window stays the same whatever the arrow data does. reset restores exactly these
    // bounds.
    DrawingPanel = (InteractivePanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlDrawingPanel","DrawingPanel").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","20.0").setProperty("minimumY","-4.0").setProperty("maximumY","15.0").setProperty("gutters","0,0,0,0").setProperty("background","255,255,255").getObject();

    // The data property names arrows2d, so the field always draws whatever propagateValues last
    // pushed under that name. Autoscale is on, and colours run between the two given end colours.
    VectorField = (VectorField3D) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlVectorField3D","VectorField").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("data","arrows2d").setProperty("autoscale","true").setProperty("mincolor","0,192,192").setProperty("maxcolor","white").setProperty("stroke","2").getObject();

    // Elements attach to their container by the name given in their parent property, so renaming
    // an element means updating every parent property that names it. Under the Frame's vbox
    // layout, the frame's children stack in the order they are added.
    Panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Frame").setProperty("layout","flow:center,0,0").setProperty("borderType","TITLED").setProperty("borderTitle",_simulation.translateString("View.Panel.borderTitle","Interaction")).getObject();

    // Each button calls a named method on the model target through its action string. Like every
    // element here, it also runs updateAfterModelAction as a second action.
    Pause = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.Pause.text","Pause")).setProperty("action","_model._method_for_Pause_action()").getObject();

    Play = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.Play.text","Play")).setProperty("action","_model._method_for_Play_action()").getObject();

    Reset = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.Reset.text","Reset")).setProperty("action","_model._method_for_Reset_action()").getObject();

    Step = (JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Step").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel").setProperty("text",_simulation.translateString("View.Step.text","Step")).setProperty("action","_model._method_for_Step_action()").getObject();

    panel = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Frame").setProperty("layout","flow:center,0,0").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle",_simulation.translateString("View.panel.borderTitle","Parameters")).getObject();

    // The maximum is an expression evaluated on the model, not a constant. That is why reset
    // reapplies this slider's value, minimum and format but not its maximum. Moving the slider
    // writes the nhood variable, which read(String) copies into the model.
    Size_of_neighborhood_slider = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Size_of_neighborhood_slider").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel").setProperty("variable","nhood").setProperty("value","4.0").setProperty("minimum","0.0").setProperty("maximum","%_model._method_for_Size_of_neighborhood_slider_maximum()%").setProperty("format",_simulation.translateString("View.Size_of_neighborhood_slider.format","Neighbourhood = 0.00")).getObject();

    // Bound to updatemult over a fixed range of 0 to 15. Unlike the neighbourhood slider, reset
    // restores its maximum as well.
    Update_per_cycle_slider = (JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","Update_per_cycle_slider").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","panel").setProperty("variable","updatemult").setProperty("value","3.96555").setProperty("minimum","0.0").setProperty("maximum","15.0").setProperty("format",_simulation.translateString("View.Update_per_cycle_slider.format","Size of update per cycle = 00.00")).getObject();

    label3 = (JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","label3").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("text",_simulation.translateString("View.label3.text","-----")).getObject();

    // Shows the model's cycle through the cycle variable. A value entered here goes back to the
    // model through the cycle branch of read(String).
    Cycle_number_display_box = (JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlParsedNumberField","Cycle_number_display_box").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel").setProperty("variable","cycle").setProperty("format",_simulation.translateString("View.Cycle_number_display_box.format","Cycle = 0000")).getObject();

    panel2 = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel2").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Frame").setProperty("layout","border").getObject();

    // Holds the two labels below, laid out side by side in a centred flow.
    panel3 = (JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel3").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Frame").setProperty("layout","flow:center,0,0").getObject();

    label2 = (JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","label2").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","panel3").setProperty("text",_simulation.translateString("View.label2.text","From:  ")).getObject();

    label = (JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","label").
setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","panel3").setProperty("text",_simulation.translateString("View.label.text","Applications of Artificial Intelligence in Chemistry and Biology: A Handbook")).setProperty("foreground","RED").getObject();
  }

  /**
   * Reapplies the fixed property values from createControl. It leaves out parent, variable and
   * action bindings, the Frame's size and exit settings, and the neighbourhood slider's
   * model-computed maximum.
   */
  public void reset() {

    getElement("Frame").setProperty("title",_simulation.translateString("View.Frame.title","Arrows on a line SOM")).setProperty("visible","true");

    getElement("DrawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.0").setProperty("maximumX","20.0").setProperty("minimumY","-4.0").setProperty("maximumY","15.0").setProperty("gutters","0,0,0,0").setProperty("background","255,255,255");

    getElement("VectorField").setProperty("autoscale","true").setProperty("mincolor","0,192,192").setProperty("maxcolor","white").setProperty("stroke","2");

    getElement("Panel").setProperty("borderType","TITLED").setProperty("borderTitle",_simulation.translateString("View.Panel.borderTitle","Interaction"));

    getElement("Pause").setProperty("text",_simulation.translateString("View.Pause.text","Pause"));

    getElement("Play").setProperty("text",_simulation.translateString("View.Play.text","Play"));

    getElement("Reset").setProperty("text",_simulation.translateString("View.Reset.text","Reset"));

    getElement("Step").setProperty("text",_simulation.translateString("View.Step.text","Step"));

    getElement("panel").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle",_simulation.translateString("View.panel.borderTitle","Parameters"));

    getElement("Size_of_neighborhood_slider").setProperty("value","4.0").setProperty("minimum","0.0").setProperty("format",_simulation.translateString("View.Size_of_neighborhood_slider.format","Neighbourhood = 0.00"));

    getElement("Update_per_cycle_slider").setProperty("value","3.96555").setProperty("minimum","0.0").setProperty("maximum","15.0").setProperty("format",_simulation.translateString("View.Update_per_cycle_slider.format","Size of update per cycle = 00.00"));

    getElement("label3").setProperty("text",_simulation.translateString("View.label3.text","-----"));

    getElement("Cycle_number_display_box").setProperty("format",_simulation.translateString("View.Cycle_number_display_box.format","Cycle = 0000"));

    // panel2 and panel3 are only looked up here; none of their properties is changed.
    getElement("panel2");

    getElement("panel3");

    getElement("label2").setProperty("text",_simulation.translateString("View.label2.text","From:  "));

    getElement("label").setProperty("text",_simulation.translateString("View.label.text","Applications of Artificial Intelligence in Chemistry and Biology: A Handbook")).setProperty("foreground","RED");
    // The parent reset runs only after all widget properties have been restored.
    super.reset();
  }

}
