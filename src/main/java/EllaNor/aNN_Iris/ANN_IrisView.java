/*
 * Builds and drives the Swing window for a small neural network trained on the iris data, using
 * the Open Source Physics control library. The view holds a named copy of every model variable:
 * propagateValues pushes the model's current values into those named variables, and read(String)
 * copies one named value back into the model. createControl builds each window element once, tying
 * sliders, buttons, fields and plot traces to those variable names and to action methods on the
 * model. reset restores the fixed texts, ranges and styles of those same elements before handing
 * over to the base reset. The constructor fixes the order: reset the model, register both targets,
 * build the elements, then attach one listener per model variable.
 */
package EllaNor.aNN_Iris;

/**
 * View whose elements are bound by variable name to fields of an ANN_Iris model and whose actions
 * are expressions run against the "_simulation" and "_model" targets registered in the
 * constructor.
 */
class ANN_IrisView extends org.opensourcephysics.ejs.control.EjsControl implements org.opensourcephysics.ejs.View {

    /**
     * Simulation that owns this view; set once in the constructor and used for play/pause state
     * and for every translated text.
     */
    private ANN_IrisSimulation _simulation = null;
    /**
     * Model obtained from the simulation in the constructor; read(String) writes into its fields
     * and propagateValues reads them, so it must be set before either runs.
     */
    private ANN_Iris _model = null;

    private org.opensourcephysics.ejs.control.swing.ControlFrame _dummy_plottingFrame;
    /**
     * Each public component below is filled in by createControl from the element's getObject(), so
     * it stays null until the constructor has called createControl.
     */
    public java.awt.Component plottingFrame;
    private org.opensourcephysics.ejs.control.swing.ControlPlottingPanel _dummy_plottingPanel;
    public org.opensourcephysics.display.PlottingPanel plottingPanel;
    private org.opensourcephysics.ejs.control.displayejs.ControlTrace _dummy_Misclassified;
    public org.opensourcephysics.displayejs.InteractiveTrace Misclassified;
    private org.opensourcephysics.ejs.control.displayejs.ControlTrace _dummy_Bestmisclassified;
    public org.opensourcephysics.displayejs.InteractiveTrace Bestmisclassified;
    private org.opensourcephysics.ejs.control.swing.ControlPanel _dummy_buttonsPanel;
    public javax.swing.JPanel buttonsPanel;
    private org.opensourcephysics.ejs.control.swing.ControlTwoStateButton _dummy_Play_button;
    public javax.swing.JButton Play_button;
    private org.opensourcephysics.ejs.control.swing.ControlButton _dummy_Reset_button;
    public javax.swing.JButton Reset_button;
    private org.opensourcephysics.ejs.control.swing.ControlButton _dummy_Pause_button;
    public javax.swing.JButton Pause_button;
    private org.opensourcephysics.ejs.control.swing.ControlParsedNumberField _dummy_Display_misclassified;
    public javax.swing.JTextField Display_misclassified;
    private org.opensourcephysics.ejs.control.swing.ControlButton _dummy_Step_button;
    public javax.swing.JButton Step_button;
    private org.opensourcephysics.ejs.control.swing.ControlParsedNumberField _dummy_Display_best_ever;
    public javax.swing.JTextField Display_best_ever;
    private org.opensourcephysics.ejs.control.swing.ControlPanel _dummy_panel;
    public javax.swing.JPanel panel;
    private org.opensourcephysics.ejs.control.swing.ControlSlider _dummy_eta_slider;
    public javax.swing.JSlider eta_slider;
    private org.opensourcephysics.ejs.control.swing.ControlSlider _dummy_alpha_slider;
    public javax.swing.JSlider alpha_slider;
    private org.opensourcephysics.ejs.control.swing.ControlCheckBox _dummy_Use_new_parameters_checkbox;
    public javax.swing.JCheckBox Use_new_parameters_checkbox;
    private org.opensourcephysics.ejs.control.swing.ControlPanel _dummy_panel2;
    public javax.swing.JPanel panel2;
    private org.opensourcephysics.ejs.control.swing.ControlLabel _dummy_label3;
    public javax.swing.JLabel label3;
    private org.opensourcephysics.ejs.control.swing.ControlLabel _dummy_label2;
    public javax.swing.JLabel label2;

    /**
     * Setup order matters: the model is reset and registered as a target before any element or
     * listener is created, because the element actions and the listener expressions refer to
     * "_model" and "_simulation" by name.
     */
    public ANN_IrisView(ANN_IrisSimulation _simulation, String _name, java.awt.Frame _frame) {
        super(_simulation,_name,_frame);
        this._simulation = _simulation;
        // The cast assumes the simulation was built around an ANN_Iris; any other model type fails
        // here with a ClassCastException.
        _model = (ANN_Iris) _simulation.getModel();
        addTarget("_simulation",this._simulation);
        addTarget("_model",_model);
        // Resetting the model first gives its arrays their final sizes and starting values before
        // the view copies anything from it.
        _model.reset();
        initialize();
        setUpdateSimulation(false);
        try { 
           // Any exception from reading the jnlp.codebase property or building the URL from it is
           // caught and ignored, so a run without that property keeps the default user codebase.
           setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); 
        } catch(Exception _exc) { 
        }
        // The update before createControl and the one after it refresh the view from the model
        // both before and after the elements and their menu entries are added.
        update();
        createControl();
        addElementsMenuEntries();
        update();
        setUpdateSimulation(true);
        // Each model variable gets a listener whose action is apply with that same name; these
        // names must match the names tested in read(String) and set in propagateValues, or a
        // change to that variable will not reach the model.
        addListener("ninputs", "apply(\"ninputs\")");
        addListener("noutputs", "apply(\"noutputs\")");
        addListener("nl1", "apply(\"nl1\")");
        addListener("nl2", "apply(\"nl2\")");
        addListener("learning_rate", "apply(\"learning_rate\")");
        addListener("patterns", "apply(\"patterns\")");
        addListener("nsamples", "apply(\"nsamples\")");
        addListener("training_fraction", "apply(\"training_fraction\")");
        addListener("validation_fraction", "apply(\"validation_fraction\")");
        addListener("test_fraction", "apply(\"test_fraction\")");
        addListener("training_ids", "apply(\"training_ids\")");
        addListener("validation_ids", "apply(\"validation_ids\")");
        addListener("test_ids", "apply(\"test_ids\")");
        addListener("sample_chosen", "apply(\"sample_chosen\")");
        addListener("cycle", "apply(\"cycle\")");
        addListener("ntraining", "apply(\"ntraining\")");
        addListener("nvalidation", "apply(\"nvalidation\")");
        addListener("ntest", "apply(\"ntest\")");
        addListener("restartwithnewparams", "apply(\"restartwithnewparams\")");
        addListener("randomnos", "apply(\"randomnos\")");
        addListener("order", "apply(\"order\")");
        addListener("input_node_output", "apply(\"input_node_output\")");
        addListener("h1_node_input", "apply(\"h1_node_input\")");
        addListener("h1_node_output", "apply(\"h1_node_output\")");
        addListener("h2_node_input", "apply(\"h2_node_input\")");
        addListener("h2_node_output", "apply(\"h2_node_output\")");
        addListener("output_node_input", "apply(\"output_node_input\")");
        addListener("output_node_output", "apply(\"output_node_output\")");
        addListener("input_to_h1_weight", "apply(\"input_to_h1_weight\")");
        addListener("h1_to_h2_weight", "apply(\"h1_to_h2_weight\")");
        addListener("h2_to_output_weight", "apply(\"h2_to_output_weight\")");
        addListener("iris", "apply(\"iris\")");
        addListener("output_error", "apply(\"output_error\")");
        addListener("h1_error", "apply(\"h1_error\")");
        addListener("h2_error", "apply(\"h2_error\")");
        // alpha and eta are the two variables the sliders edit, so these two listeners are the
        // ones fired by user input on the Parameters panel.
        addListener("alpha", "apply(\"alpha\")");
        addListener("eta", "apply(\"eta\")");
        addListener("misclassified", "apply(\"misclassified\")");
        addListener("bestmisclassified", "apply(\"bestmisclassified\")");
    }

    /**
     * The no-argument read copies nothing; model values come back only one name at a time through
     * read(String).
     */
    public void read() {
    }

    /**
     * Copies the single variable named _name from the view into the model. Each name is checked in
     * turn and no branch returns early, so an unknown name matches none of them and nothing
     * changes. Scalars are replaced outright, but arrays are copied element by element into the
     * model's existing arrays, which keeps the model's array objects and their sizes.
     */
    public void read(String _name) {

        if("ninputs".equals(_name)) {
            // getInt returns the view's current value for the name; the doubled semicolon is an
            // empty statement and has no effect.
            _model.ninputs=getInt("ninputs");;
        }
        if("noutputs".equals(_name)) {
            _model.noutputs=getInt("noutputs");;
        }
        if("nl1".equals(_name)) {
            _model.nl1=getInt("nl1");;
        }
        if("nl2".equals(_name)) {
            _model.nl2=getInt("nl2");;
        }
        if("learning_rate".equals(_name)) {
            _model.learning_rate=getDouble("learning_rate");;
        }
        if("patterns".equals(_name)) {
            // Only the overlap of the two arrays is copied, and rows and columns are clipped
            // separately. Example: a view value of 4 rows by 6 columns into a model array of 3
            // rows by 5 columns copies rows 0 to 2 and columns 0 to 4; a smaller view value leaves
            // the model's remaining cells unchanged.
            double[][] _Nvalue = (double[][]) getValue("patterns").getObject();
            int _size0_ = _Nvalue.length;
            // Clipping the row count to the model's length prevents an
            // ArrayIndexOutOfBoundsException when the view holds more rows than the model.
            if(_size0_>_model.patterns.length) _size0_ = _model.patterns.length;
            for(int _j=0; _j<_size0_; _j++) {
                int _size1_ = _Nvalue[_j].length;
                // Each row is clipped by its own length, so ragged rows on either side are handled
                // row by row.
                if(_size1_>_model.patterns[_j].length) _size1_ = _model.patterns[_j].length;
                for(int _i=0; _i<_size1_; _i++) {
                    _model.patterns[_j][_i]=_Nvalue[_j][_i];
                }
            }
        }
        if("nsamples".equals(_name)) {
            _model.nsamples=getInt("nsamples");;
        }
        if("training_fraction".equals(_name)) {
            _model.training_fraction=getDouble("training_fraction");;
        }
        if("validation_fraction".equals(_name)) {
            _model.validation_fraction=getDouble("validation_fraction");;
        }
        if("test_fraction".equals(_name)) {
            _model.test_fraction=getDouble("test_fraction");;
        }
        if("training_ids".equals(_name)) {
            // One-dimensional arrays follow the same rule: with 10 view entries and 7 model
            // entries, indices 0 to 6 are copied and the rest of the view value is ignored.
            int[] _Nvalue = (int[]) getValue("training_ids").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.training_ids.length) _size_ = _model.training_ids.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.training_ids[_i]=_Nvalue[_i];
            }
        }
        if("validation_ids".equals(_name)) {
            int[] _Nvalue = (int[]) getValue("validation_ids").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.validation_ids.length) _size_ = _model.validation_ids.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.validation_ids[_i]=_Nvalue[_i];
            }
        }
        if("test_ids".equals(_name)) {
            int[] _Nvalue = (int[]) getValue("test_ids").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.test_ids.length) _size_ = _model.test_ids.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.test_ids[_i]=_Nvalue[_i];
            }
        }
        if("sample_chosen".equals(_name)) {
            // The same truncating copy applies to the boolean array, so model entries past the
            // view array's length keep their old flags.
            boolean[] _Nvalue = (boolean[]) getValue("sample_chosen").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.sample_chosen.length) _size_ = _model.sample_chosen.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.sample_chosen[_i]=_Nvalue[_i];
            }
        }
        if("cycle".equals(_name)) {
            _model.cycle=getInt("cycle");;
        }
        if("ntraining".equals(_name)) {
            _model.ntraining=getInt("ntraining");;
        }
        if("nvalidation".equals(_name)) {
            _model.nvalidation=getInt("nvalidation");;
        }
        if("ntest".equals(_name)) {
            _model.ntest=getInt("ntest");;
        }
        if("restartwithnewparams".equals(_name)) {
            // This flag is tied to the "Restart with new params" check box, so ticking the box
            // reaches the model through this branch.
            _model.restartwithnewparams=getBoolean("restartwithnewparams");;
        }
        if("randomnos".equals(_name)) {
            double[] _Nvalue = (double[]) getValue("randomnos").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.randomnos.length) _size_ = _model.randomnos.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.randomnos[_i]=_Nvalue[_i];
            }
        }
        if("order".equals(_name)) {
            int[] _Nvalue = (int[]) getValue("order").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.order.length) _size_ = _model.order.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.order[_i]=_Nvalue[_i];
            }
        }
        if("input_node_output".equals(_name)) {
            double[] _Nvalue = (double[]) getValue("input_node_output").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.input_node_output.length) _size_ = _model.input_node_output.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.input_node_output[_i]=_Nvalue[_i];
            }
        }
        if("h1_node_input".equals(_name)) {
            double[] _Nvalue = (double[]) getValue("h1_node_input").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.h1_node_input.length) _size_ = _model.h1_node_input.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.h1_node_input[_i]=_Nvalue[_i];
            }
        }
        if("h1_node_output".equals(_name)) {
            double[] _Nvalue = (double[]) getValue("h1_node_output").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.h1_node_output.length) _size_ = _model.h1_node_output.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.h1_node_output[_i]=_Nvalue[_i];
            }
        }
        if("h2_node_input".equals(_name)) {
            double[] _Nvalue = (double[]) getValue("h2_node_input").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.h2_node_input.length) _size_ = _model.h2_node_input.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.h2_node_input[_i]=_Nvalue[_i];
            }
        }
        if("h2_node_output".equals(_name)) {
            double[] _Nvalue = (double[]) getValue("h2_node_output").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.h2_node_output.length) _size_ = _model.h2_node_output.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.h2_node_output[_i]=_Nvalue[_i];
            }
        }
        if("output_node_input".equals(_name)) {
            double[] _Nvalue = (double[]) getValue("output_node_input").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.output_node_input.length) _size_ = _model.output_node_input.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.output_node_input[_i]=_Nvalue[_i];
            }
        }
        if("output_node_output".equals(_name)) {
            double[] _Nvalue = (double[]) getValue("output_node_output").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.output_node_output.length) _size_ = _model.output_node_output.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.output_node_output[_i]=_Nvalue[_i];
            }
        }
        // The three weight matrices use the same two-level clipped copy as patterns, so weights
        // edited through the view keep the model's matrix dimensions.
        if("input_to_h1_weight".equals(_name)) {
            double[][] _Nvalue = (double[][]) getValue("input_to_h1_weight").getObject();
            int _size0_ = _Nvalue.length;
            if(_size0_>_model.input_to_h1_weight.length) _size0_ = _model.input_to_h1_weight.length;
            for(int _j=0; _j<_size0_; _j++) {
                int _size1_ = _Nvalue[_j].length;
                if(_size1_>_model.input_to_h1_weight[_j].length) _size1_ = _model.input_to_h1_weight[_j].length;
                for(int _i=0; _i<_size1_; _i++) {
                    _model.input_to_h1_weight[_j][_i]=_Nvalue[_j][_i];
                }
            }
        }
        if("h1_to_h2_weight".equals(_name)) {
            double[][] _Nvalue = (double[][]) getValue("h1_to_h2_weight").getObject();
            int _size0_ = _Nvalue.length;
            if(_size0_>_model.h1_to_h2_weight.length) _size0_ = _model.h1_to_h2_weight.length;
            for(int _j=0; _j<_size0_; _j++) {
                int _size1_ = _Nvalue[_j].length;
                if(_size1_>_model.h1_to_h2_weight[_j].length) _size1_ = _model.h1_to_h2_weight[_j].length;
                for(int _i=0; _i<_size1_; _i++) {
                    _model.h1_to_h2_weight[_j][_i]=_Nvalue[_j][_i];
                }
            }
        }
        if("h2_to_output_weight".equals(_name)) {
            double[][] _Nvalue = (double[][]) getValue("h2_to_output_weight").getObject();
            int _size0_ = _Nvalue.length;
            if(_size0_>_model.h2_to_output_weight.length) _size0_ = _model.h2_to_output_weight.length;
            for(int _j=0; _j<_size0_; _j++) {
                int _size1_ = _Nvalue[_j].length;
                if(_size1_>_model.h2_to_output_weight[_j].length) _size1_ = _model.h2_to_output_weight[_j].length;
                for(int _i=0; _i<_size1_; _i++) {
                    _model.h2_to_output_weight[_j][_i]=_Nvalue[_j][_i];
                }
            }
        }
        if("iris".equals(_name)) {
            double[][] _Nvalue = (double[][]) getValue("iris").getObject();
            int _size0_ = _Nvalue.length;
            if(_size0_>_model.iris.length) _size0_ = _model.iris.length;
            for(int _j=0; _j<_size0_; _j++) {
                int _size1_ = _Nvalue[_j].length;
                if(_size1_>_model.iris[_j].length) _size1_ = _model.iris[_j].length;
                for(int _i=0; _i<_size1_; _i++) {
                    _model.iris[_j][_i]=_Nvalue[_j][_i];
                }
            }
        }
        if("output_error".equals(_name)) {
            double[] _Nvalue = (double[]) getValue("output_error").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.output_error.length) _size_ = _model.output_error.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.output_error[_i]=_Nvalue[_i];
            }
        }
        if("h1_error".equals(_name)) {
            double[] _Nvalue = (double[]) getValue("h1_error").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.h1_error.length) _size_ = _model.h1_error.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.h1_error[_i]=_Nvalue[_i];
            }
        }
        if("h2_error".equals(_name)) {
            double[] _Nvalue = (double[]) getValue("h2_error").getObject();
            int _size_ = _Nvalue.length;
            if(_size_>_model.h2_error.length) _size_ = _model.h2_error.length;
            for(int _i=0; _i<_size_; _i++) {
                _model.h2_error[_i]=_Nvalue[_i];
            }
        }
        if("alpha".equals(_name)) {
            // The value comes from the alpha slider, whose range is set to 0.0 to 1.0 in
            // createControl.
            _model.alpha=getDouble("alpha");;
        }
        if("eta".equals(_name)) {
            // The value comes from the eta slider, limited to 0.0 to 1.0 like alpha.
            _model.eta=getDouble("eta");;
        }
        if("misclassified".equals(_name)) {
            // misclassified is also the y value of the Misclassified trace and the source of the
            // Display_misclassified field, so a value written here shows in both.
            _model.misclassified=getInt("misclassified");;
        }
        if("bestmisclassified".equals(_name)) {
            _model.bestmisclassified=getInt("bestmisclassified");;
        }
    }

    /**
     * Pushes every model variable into the view under the same names the listeners and elements
     * use. The two underscore-prefixed values come from the simulation rather than the model and
     * feed the Play button's state.
     */
    public void propagateValues() {
        // _isPlaying and _isPaused are set before the model variables, so elements tied to them
        // see the simulation's current run state in the same pass.
        setValue("_isPlaying",_simulation.isPlaying());
        // Play_button is bound to _isPaused, so this value decides whether it shows its "Play" or
        // its "Pause" face.
        setValue("_isPaused",_simulation.isPaused());
        setValue("ninputs",_model.ninputs);;
        setValue("noutputs",_model.noutputs);;
        setValue("nl1",_model.nl1);;
        setValue("nl2",_model.nl2);;
        setValue("learning_rate",_model.learning_rate);;
        setValue("patterns",_model.patterns);;
        setValue("nsamples",_model.nsamples);;
        setValue("training_fraction",_model.training_fraction);;
        setValue("validation_fraction",_model.validation_fraction);;
        setValue("test_fraction",_model.test_fraction);;
        setValue("training_ids",_model.training_ids);;
        setValue("validation_ids",_model.validation_ids);;
        setValue("test_ids",_model.test_ids);;
        setValue("sample_chosen",_model.sample_chosen);;
        // cycle is the x value shared by both traces, so each pass adds points at the current
        // epoch number.
        setValue("cycle",_model.cycle);;
        setValue("ntraining",_model.ntraining);;
        setValue("nvalidation",_model.nvalidation);;
        setValue("ntest",_model.ntest);;
        setValue("restartwithnewparams",_model.restartwithnewparams);;
        setValue("randomnos",_model.randomnos);;
        setValue("order",_model.order);;
        setValue("input_node_output",_model.input_node_output);;
        setValue("h1_node_input",_model.h1_node_input);;
        setValue("h1_node_output",_model.h1_node_output);;
        setValue("h2_node_input",_model.h2_node_input);;
        setValue("h2_node_output",_model.h2_node_output);;
        setValue("output_node_input",_model.output_node_input);;
        setValue("output_node_output",_model.output_node_output);;
        setValue("input_to_h1_weight",_model.input_to_h1_weight);;
        setValue("h1_to_h2_weight",_model.h1_to_h2_weight);;
        setValue("h2_to_output_weight",_model.h2_to_output_weight);;
        setValue("iris",_model.iris);;
        setValue("output_error",_model.output_error);;
        setValue("h1_error",_model.h1_error);;
        setValue("h2_error",_model.h2_error);;
        setValue("alpha",_model.alpha);;
        setValue("eta",_model.eta);;
        // misclassified and bestmisclassified are the y values of the two traces and the values
        // shown in the two number fields.
        setValue("misclassified",_model.misclassified);;
        setValue("bestmisclassified",_model.bestmisclassified);;
    }

    /**
     * Creates every window element once, in parent-before-child order: each element names its
     * parent, which must already exist when it is added. Every element also gets
     * updateAfterModelAction() as a second action so the view refreshes after its own action runs.
     * The order of children within a panel sets their place in that panel's layout.
     */
    private void createControl() {
        // Adds a hidden 100 by 100 frame named "_TOP_SECRET_" that waits for reset, as named; it
        // is never shown in this code.
        addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "_TOP_SECRET_")
          .setProperty("waitForReset","true")
          .setProperty("visible","false")
          .setProperty("background","green")
          .setProperty("size","100,100");
        // Main window: closing it exits and first runs _model._onExit(); its title and size go
        // through translateString, and its children are stacked by the vbox layout.
        plottingFrame = (java.awt.Component) addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame", "plottingFrame")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("exit","true")
          .setProperty("onExit","_model._onExit()")
          .setProperty("waitForReset","true")
          .setProperty("title",_simulation.translateString("View.plottingFrame.title","Simple ANN for the Iris data"))
          .setProperty("layout","vbox")
          .setProperty("visible","true")
          .setProperty("location","\"55,17\"")
          .setProperty("size",_simulation.translateString("View.plottingFrame.size","\"620,650\""))
          .getObject();
        // Plot area holding both traces; both axes autoscale, so the epoch and error ranges grow
        // with the data without fixed limits.
        plottingPanel = (org.opensourcephysics.display.PlottingPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel", "plottingPanel")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("position","center")
          .setProperty("parent","plottingFrame")
          .setProperty("autoscaleX","true")
          .setProperty("autoscaleY","true")
          .setProperty("title",_simulation.translateString("View.plottingPanel.title","Misclassifications - line: current epoch,  circles: best ever"))
          .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","Epoch"))
          .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","Misclassifications"))
          .setProperty("font","Dialog,PLAIN,10")
          .getObject();
        // Current-epoch trace plotting misclassified against cycle, with points joined into a
        // line; norepeat is set so a point equal to the previous one is not added again.
        Misclassified = (org.opensourcephysics.displayejs.InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Misclassified")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","plottingPanel")
          .setProperty("x","cycle")
          .setProperty("y","misclassified")
          .setProperty("norepeat","true")
          .setProperty("connected","true")
          .getObject();
        // Best-so-far trace on the same axes, drawn as size-5 ellipse markers with a red secondary
        // colour, matching the plot title's "circles: best ever".
        Bestmisclassified = (org.opensourcephysics.displayejs.InteractiveTrace) addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTrace", "Bestmisclassified")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","plottingPanel")
          .setProperty("x","cycle")
          .setProperty("y","bestmisclassified")
          .setProperty("norepeat","true")
          .setProperty("connected","true")
          .setProperty("style","ELLIPSE")
          .setProperty("markersize","5")
          .setProperty("secondaryColor","RED")
          .getObject();
        // Grid of 2 rows by 3 columns filled row by row in the order the six children are added:
        // Play, Reset, Pause on the first row, then the misclassified count, Step and the
        // best-ever count on the second.
        buttonsPanel = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "buttonsPanel")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("position","south")
          .setProperty("parent","plottingFrame")
          .setProperty("layout","grid:2,3,0,0")
          .setProperty("borderType","TITLED")
          .setProperty("borderTitle",_simulation.translateString("View.buttonsPanel.borderTitle","Interaction"))
          .getObject();
        // Two-state button tied to _isPaused: while paused it reads "Play" and runs the model's
        // actionOn method, and while running it reads "Pause" and runs actionOff.
        Play_button = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlTwoStateButton", "Play_button")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","buttonsPanel")
          .setProperty("variable","_isPaused")
          .setProperty("textOn",_simulation.translateString("View.Play_button.textOn","Play"))
          .setProperty("actionOn","_model._method_for_Play_button_actionOn()")
          .setProperty("textOff",_simulation.translateString("View.Play_button.textOff","Pause"))
          .setProperty("actionOff","_model._method_for_Play_button_actionOff()")
          .getObject();
        // Reset calls into the model; the plot and fields pick up the new values through the
        // second action's refresh.
        Reset_button = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Reset_button")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","buttonsPanel")
          .setProperty("text",_simulation.translateString("View.Reset_button.text","Reset"))
          .setProperty("action","_model._method_for_Reset_button_action()")
          .getObject();
        // A separate Pause button, placed third in the grid.
        Pause_button = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Pause_button")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","buttonsPanel")
          .setProperty("text",_simulation.translateString("View.Pause_button.text","Pause"))
          .setProperty("action","_model._method_for_Pause_button_action()")
          .getObject();
        // Number field bound to misclassified; the format "Misclassified: 000" pads to three
        // digits, so a value of 7 shows as "Misclassified: 007".
        Display_misclassified = (javax.swing.JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlParsedNumberField", "Display_misclassified")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","buttonsPanel")
          .setProperty("variable","misclassified")
          .setProperty("format",_simulation.translateString("View.Display_misclassified.format","Misclassified: 000"))
          .getObject();
        // Step runs the model's step action once, placed in the middle of the second grid row.
        Step_button = (javax.swing.JButton) addNamed("org.opensourcephysics.ejs.control.swing.ControlButton", "Step_button")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","buttonsPanel")
          .setProperty("text",_simulation.translateString("View.Step_button.text","Step"))
          .setProperty("action","_model._method_for_Step_button_action()")
          .getObject();
        // Number field bound to bestmisclassified with the same three-digit padding, so 12 shows
        // as "Fewest ever misclassifications: 012".
        Display_best_ever = (javax.swing.JTextField) addNamed("org.opensourcephysics.ejs.control.swing.ControlParsedNumberField", "Display_best_ever")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","buttonsPanel")
          .setProperty("variable","bestmisclassified")
          .setProperty("format",_simulation.translateString("View.Display_best_ever.format","Fewest ever misclassifications: 000"))
          .getObject();
        // Parameters panel on the east side holding the two sliders and the restart check box in a
        // centred flow layout with no gaps.
        panel = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("position","east")
          .setProperty("parent","plottingFrame")
          .setProperty("layout","flow:center,0,0")
          .setProperty("borderType","TITLED")
          .setProperty("borderTitle",_simulation.translateString("View.panel.borderTitle","Parameters"))
          .getObject();
        // Slider bound to eta over 0.0 to 1.0; moving it updates eta, and the format shows two
        // decimals, so 0.25 reads "eta = 0.25".
        eta_slider = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "eta_slider")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("position","center")
          .setProperty("parent","panel")
          .setProperty("variable","eta")
          .setProperty("minimum","0.0")
          .setProperty("maximum","1.0")
          .setProperty("format",_simulation.translateString("View.eta_slider.format","eta = 0.00"))
          .getObject();
        // Slider bound to alpha over the same 0.0 to 1.0 range with the same two-decimal display.
        alpha_slider = (javax.swing.JSlider) addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider", "alpha_slider")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("position","north")
          .setProperty("parent","panel")
          .setProperty("variable","alpha")
          .setProperty("minimum","0.0")
          .setProperty("maximum","1.0")
          .setProperty("format",_simulation.translateString("View.alpha_slider.format","alpha = 0.00"))
          .getObject();
        // Check box bound to restartwithnewparams, so ticking it sets that model flag through
        // read(String).
        Use_new_parameters_checkbox = (javax.swing.JCheckBox) addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox", "Use_new_parameters_checkbox")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","panel")
          .setProperty("variable","restartwithnewparams")
          .setProperty("text",_simulation.translateString("View.Use_new_parameters_checkbox.text","Restart with new params"))
          .getObject();
        // Panel without a title holding the two bold labels in a centred flow layout.
        panel2 = (javax.swing.JPanel) addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel", "panel2")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("parent","plottingFrame")
          .setProperty("layout","flow:center,0,0")
          .getObject();
        label3 = (javax.swing.JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "label3")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("position","center")
          .setProperty("parent","panel2")
          .setProperty("text",_simulation.translateString("View.label3.text","From: "))
          .setProperty("font","Dialog,BOLD,11")
          .getObject();
        // Second label in red, added after label3, so in the flow layout it follows "From: ".
        label2 = (javax.swing.JLabel) addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel", "label2")
          .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
          .setProperty("position","north")
          .setProperty("parent","panel2")
          .setProperty("text",_simulation.translateString("View.label2.text","  Applications of Artificial Intelligence in Chemistry and Biology: A Handbook"))
          .setProperty("foreground","RED")
          .setProperty("font","Dialog,BOLD,11")
          .getObject();
    }

    /**
     * Puts back the fixed texts, fonts, ranges and styles on every element created in
     * createControl, using the same values and translation keys, then calls the base reset last.
     * Properties bound to model variables are not set here; they follow the model through
     * propagateValues.
     */
    public void reset() {
        // Only the title and visibility of the main frame are restored; exit, layout, location and
        // size stay as set in createControl.
        getElement("plottingFrame")
            .setProperty("title",_simulation.translateString("View.plottingFrame.title","Simple ANN for the Iris data"))
            .setProperty("visible","true");
        getElement("plottingPanel")
            .setProperty("autoscaleX","true")
            .setProperty("autoscaleY","true")
            .setProperty("title",_simulation.translateString("View.plottingPanel.title","Misclassifications - line: current epoch,  circles: best ever"))
            .setProperty("titleX",_simulation.translateString("View.plottingPanel.titleX","Epoch"))
            .setProperty("titleY",_simulation.translateString("View.plottingPanel.titleY","Misclassifications"))
            .setProperty("font","Dialog,PLAIN,10");
        // Trace settings are reapplied, but the x and y bindings to cycle and the two error counts
        // are not touched here.
        getElement("Misclassified")
            .setProperty("norepeat","true")
            .setProperty("connected","true");
        getElement("Bestmisclassified")
            .setProperty("norepeat","true")
            .setProperty("connected","true")
            .setProperty("style","ELLIPSE")
            .setProperty("markersize","5")
            .setProperty("secondaryColor","RED");
        getElement("buttonsPanel")
            .setProperty("borderType","TITLED")
            .setProperty("borderTitle",_simulation.translateString("View.buttonsPanel.borderTitle","Interaction"));
        // Both faces of the Play button are restored; which one shows still depends on _isPaused.
        getElement("Play_button")
            .setProperty("textOn",_simulation.translateString("View.Play_button.textOn","Play"))
            .setProperty("textOff",_simulation.translateString("View.Play_button.textOff","Pause"));
        getElement("Reset_button")
            .setProperty("text",_simulation.translateString("View.Reset_button.text","Reset"));
        getElement("Pause_button")
            .setProperty("text",_simulation.translateString("View.Pause_button.text","Pause"));
        getElement("Display_misclassified")
            .setProperty("format",_simulation.translateString("View.Display_misclassified.format","Misclassified: 000"));
        getElement("Step_button")
            .setProperty("text",_simulation.translateString("View.Step_button.text","Step"));
        getElement("Display_best_ever")
            .setProperty("format",_simulation.translateString("View.Display_best_ever.format","Fewest ever misclassifications: 000"));
        getElement("panel")
            .setProperty("borderType","TITLED")
            .setProperty("borderTitle",_simulation.translateString("View.panel.borderTitle","Parameters"));
        // Slider ranges are put back to 0.0 to 1.0; the slider positions come from eta and alpha,
        // not from this method.
        getElement("eta_slider")
            .setProperty("minimum","0.0")
            .setProperty("maximum","1.0")
            .setProperty("format",_simulation.translateString("View.eta_slider.format","eta = 0.00"));
        getElement("alpha_slider")
            .setProperty("minimum","0.0")
            .setProperty("maximum","1.0")
            .setProperty("format",_simulation.translateString("View.alpha_slider.format","alpha = 0.00"));
        getElement("Use_new_parameters_checkbox")
            .setProperty("text",_simulation.translateString("View.Use_new_parameters_checkbox.text","Restart with new params"));
        // panel2 has no fixed properties to restore, so it is only looked up here.
        getElement("panel2");
        getElement("label3")
            .setProperty("text",_simulation.translateString("View.label3.text","From: "))
            .setProperty("font","Dialog,BOLD,11");
        getElement("label2")
            .setProperty("text",_simulation.translateString("View.label2.text","  Applications of Artificial Intelligence in Chemistry and Biology: A Handbook"))
            .setProperty("foreground","RED")
            .setProperty("font","Dialog,BOLD,11");
        // The base reset runs only after every element property above has been restored.
        super.reset();
    }
}
