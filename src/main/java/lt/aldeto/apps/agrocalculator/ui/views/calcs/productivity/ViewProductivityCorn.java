/*
 * Computes corn yield per area from plant density, pods, grains per plant, ear rows and
 * thousand-grain weight, shown inside an expandable panel. attach lets the base class set up the
 * view, starts the entry animations, then calls setupViews, which finds the widgets, restores the
 * last inputs and unit choices, and only then wires the listeners. Each text edit or spinner
 * change runs calculate. calculate validates the inputs, converts the weight to grams and the
 * density to plants per square metre, and shows the result in the chosen output units. Typed texts
 * survive through the parcel, while the thousand-grain weight and the unit choices go to saved
 * preference values.
 */
package lt.aldeto.apps.agrocalculator.ui.views.calcs.productivity;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import analytics.AnalyticsTracker;

import constants.ConversionConstants;

import expand.ExpandController;

import app.listeners.SimpleAnimationListener;
import app.listeners.SimpleItemSelectedListener;
import app.listeners.TextChangeListener;

import lt.aldeto.apps.agrocalculator.ui.views.ExpandView;
import lt.aldeto.apps.agrocalculator.utils.units.ConversionsUtil;

import app.resources.AnimResources;
import app.resources.IdResources;
import app.resources.LayoutResources;

import storage.SavedStringValue;
import storage.SavedUnitsValue;
import storage.SavedWeightValue;

import units.MeasureUnit;
import units.UnitItem;

import utils.InputValidator;
import utils.NumberFormatter;

/**
 * Widgets, conversion helpers and saved preferences are created in setupViews. Until attach has
 * run it, those fields stay null, so calculate and both listeners depend on setupViews having run
 * first.
 */
public class ViewProductivityCorn extends ExpandView {

    public ConversionsUtil conversions;
    /**
     * Each spinner has its own saved unit choice. The two rate preferences hold a pair of units
     * (amount unit, per-area unit), and thousandWeightPref holds a single weight unit. Their
     * defaults come from ConversionConstants in setupViews.
     */
    public SavedUnitsValue plantsPerAreaPref;
    public SavedUnitsValue weightPerAreaPref;
    public SavedWeightValue thousandWeightPref;

    public EditText plantsPerM2Input;
    public EditText podsInput;
    public EditText grainsPerPlantInput;
    public EditText thousandGrainWeightInput;
    public EditText earRowsInput;

    public TextView productivityText;

    public Spinner weightUnitsSpinner;
    public Spinner rateUnitsSpinner;
    public Spinner productivityUnitsSpinner;

    /**
     * These four texts are kept only in memory. setupViews puts them back into the inputs, and
     * writeToParcel carries them across recreation.
     */
    public String plantsPerM2Text = "";
    public String earRowsText = "";
    public String podsText = "";
    public String grainsPerPlantText = "";
    /**
     * The thousand-grain weight text is stored under its own preference key instead, so it
     * outlives the panel and is not written to the parcel.
     */
    public SavedStringValue thousandWeightValue = new SavedStringValue("saved_values", "productivity_corn_thousand_weight_val", "");

    /**
     * This flag gates itemSelectedListener. It is false while setupViews fills the spinners, so
     * any selection callback in that window neither recalculates nor overwrites the saved units.
     */
    public boolean listenersEnabled = false;

    public TextChangeListener textWatcher = new TextChangeListener() {
        @Override
        public void textChanged(Editable s) {
            // The result is recalculated before the texts are copied. All five texts are re-read
            // on every change, whichever input fired.
            calculate();

            // Save last values
            earRowsText = earRowsInput.getText().toString();
            plantsPerM2Text = plantsPerM2Input.getText().toString();
            podsText = podsInput.getText().toString();
            // Only the weight is written to persistent storage, and it is written on every
            // keystroke.
            thousandWeightValue.save(activity, thousandGrainWeightInput.getText().toString());
            grainsPerPlantText = grainsPerPlantInput.getText().toString();

        }
    };

    public SimpleItemSelectedListener itemSelectedListener = new SimpleItemSelectedListener() {
        @Override
        public void itemSelected(AdapterView parent, View view, int position, long id) {
            // Any spinner change saves all three current selections, not only the one that
            // changed.
            if (listenersEnabled) {
                calculate();

                // Save spinner selections to preferences
                UnitItem weightUnit = (UnitItem) weightUnitsSpinner.getSelectedItem();
                thousandWeightPref.save(activity, weightUnit.unit);

                UnitItem rateUnit = (UnitItem) rateUnitsSpinner.getSelectedItem();
                // The rate is stored as a pair in the same [unit, perUnit] order that setupViews
                // reads back as plantsPerAreaUnits[0] and [1].
                plantsPerAreaPref.save(activity, new MeasureUnit[]{rateUnit.unit, rateUnit.perUnit});

                UnitItem productivityUnit = (UnitItem) productivityUnitsSpinner.getSelectedItem();
                weightPerAreaPref.save(activity, new MeasureUnit[]{productivityUnit.unit, productivityUnit.perUnit});

            }
        }
    };

    /**
     * If any of the five inputs fails InputValidator, the result shows "-" and nothing is parsed
     * or converted.
     */
    public void calculate() {

        if (!InputValidator.isValid(plantsPerM2Input, podsInput, grainsPerPlantInput, thousandGrainWeightInput, earRowsInput)) {
            productivityText.setText("-");
            return;
        }

        double plantsPerArea = NumberFormatter.parse(plantsPerM2Input.getText().toString());
        double pods = NumberFormatter.parse(podsInput.getText().toString());
        double grainsPerPlant = NumberFormatter.parse(grainsPerPlantInput.getText().toString());
        double thousandGrainWeight = NumberFormatter.parse(thousandGrainWeightInput.getText().toString());
        double earRows = NumberFormatter.parse(earRowsInput.getText().toString());

        // Convert thousand grain weight unit to grams
        UnitItem weightUnit = (UnitItem) weightUnitsSpinner.getSelectedItem();
        // If the conversion throws, the stack trace is printed and the weight keeps its entered
        // value. The yield is then computed from that unconverted number.
        try {
            thousandGrainWeight = conversions.convert(thousandGrainWeight, weightUnit.unit.id, conversions.gram.id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Convert base rate
        UnitItem rateUnits = (UnitItem) rateUnitsSpinner.getSelectedItem();
        // After this step the formula below always works in plants per square metre, whatever rate
        // unit is selected.
        plantsPerArea = conversions.convertChain(
                plantsPerArea,
                rateUnits.unit.id,
                rateUnits.perUnit.id,
                conversions.plants.id,
                conversions.squareMeter.id
        );

        // Convert kg to display unit
        UnitItem productivityUnits = (UnitItem) productivityUnitsSpinner.getSelectedItem();
        // Grains per square metre times grams per grain gives grams, and dividing by 1000 gives
        // kg. Example: 8 plants, 1 pod, 40 grains, 16 rows and 300 g gives 8*40*1*16 = 5120
        // grains, times 300/1000 = 1536 g, which is 1.536 kg per square metre before conversion to
        // the display units.
        double productivity = conversions.convertChain(
                (plantsPerArea * grainsPerPlant * pods * earRows * thousandGrainWeight / 1000) / 1000, // Output in kg
                conversions.kilogram.id,
                conversions.squareMeter.id,
                productivityUnits.unit.id,
                productivityUnits.perUnit.id
        );

        // Display results to result fields
        productivityText.setText(NumberFormatter.format(productivity));
    }

    /**
     * This needs the base class's view to exist already, and attach calls it on every open.
     */
    public void setupViews(Context context) {
        ScrollView scrollView = (ScrollView) view.findViewById(IdResources.scrollView);

        conversions = new ConversionsUtil(context);
        ConversionConstants constants = new ConversionConstants(context);

        // Create saved fields for spinner selections
        thousandWeightPref = new SavedWeightValue("saved_values", "productivity_corn_thousand_weight", constants.grainWeightUnit);
        plantsPerAreaPref = new SavedUnitsValue("saved_values", "productivity_corn_plantsPerArea", new MeasureUnit[]{conversions.plants, constants.countAreaUnit});
        weightPerAreaPref = new SavedUnitsValue("saved_values", "productivity_corn_weightPerArea", new MeasureUnit[]{constants.weightUnit, constants.areaUnit});

        // Source inputs
        plantsPerM2Input = (EditText) view.findViewById(IdResources.min_productivity_plants_per_m2);
        podsInput = (EditText) view.findViewById(IdResources.min_productivity_num_of_pods);
        grainsPerPlantInput = (EditText) view.findViewById(IdResources.min_productivity_grains_per_plant);
        thousandGrainWeightInput = (EditText) view.findViewById(IdResources.min_productivity_1000_grain_weight);
        earRowsInput = (EditText) view.findViewById(IdResources.argEarRowsCount);

        // Productivity text
        productivityText = (TextView) view.findViewById(IdResources.min_productivity_productivity_m2);

        // Load defaults and last values
        earRowsInput.setText(earRowsText);
        // The texts are set before any text watcher is added below, so restoring them does not
        // trigger calculate or re-save the weight.
        plantsPerM2Input.setText(plantsPerM2Text);
        podsInput.setText(podsText);
        thousandGrainWeightInput.setText(thousandWeightValue.load(context));
        grainsPerPlantInput.setText(grainsPerPlantText);

        // Disable action listeners until everything is populated
        listenersEnabled = false;

        // Get spinners
        weightUnitsSpinner = (Spinner) view.findViewById(IdResources.spinner_seeds_weightUnits);
        // The weight spinner is given the saved weight unit (or the grain-weight default) together
        // with the shared selection listener.
        UnitItem.setupSpinner(
                weightUnitsSpinner,
                context,
                conversions,
                2,
                thousandWeightPref.load(context),
                itemSelectedListener
        );

        rateUnitsSpinner = (Spinner) view.findViewById(IdResources.spinner_seeds_rateUnits);
        // Index [0] is the count unit and [1] is the area unit, matching the order
        // itemSelectedListener saves them in.
        MeasureUnit[] plantsPerAreaUnits = plantsPerAreaPref.load(context);
        UnitItem.setupRateSpinner(
                rateUnitsSpinner,
                context,
                conversions,
                4,
                plantsPerAreaUnits[0],
                plantsPerAreaUnits[1],
                itemSelectedListener
        );

        productivityUnitsSpinner = (Spinner) view.findViewById(IdResources.spinner_prductivityUnits);
        MeasureUnit[] productivityUnits = weightPerAreaPref.load(context);
        UnitItem.setupRateSpinner(
                productivityUnitsSpinner,
                context,
                conversions,
                1,
                productivityUnits[0],
                productivityUnits[1],
                itemSelectedListener
        );

        // The flag is turned back on only after all three spinners have their units and listener.
        listenersEnabled = true;

        // Input events listeners
        plantsPerM2Input.addTextChangedListener(textWatcher);
        // Watchers are added last, once the restored texts are in place. All five inputs share one
        // watcher.
        podsInput.addTextChangedListener(textWatcher);
        thousandGrainWeightInput.addTextChangedListener(textWatcher);
        grainsPerPlantInput.addTextChangedListener(textWatcher);
        earRowsInput.addTextChangedListener(textWatcher);
    }

    public void loadAdBanner() {
        // This loads the banner for this calculator's own ad slot key into the layout's ad
        // container.
        adManager.load("ad_yield_corns", (FrameLayout) view.findViewById(IdResources.adView));
    }

    @Override
    public void attach(Activity activity, ViewGroup container, ExpandController controller, View panel) {
        // The base attach must run first because view, used by the animations and by setupViews,
        // comes from it.
        super.attach(activity, container, controller, panel);
        // Attach sets STATE_OPEN. detach moves it to STATE_CLOSED only when its outgoing animation ends.
        controller.setState(ExpandController.STATE_OPEN);

        // Movement Animations
        Animation topIn = AnimationUtils.loadAnimation(activity, AnimResources.push_down_in);
        topIn.setDuration(300);
        view.findViewById(IdResources.arguments).startAnimation(topIn);
        Animation bottomIn = AnimationUtils.loadAnimation(activity, AnimResources.push_up_in);
        bottomIn.setDuration(350);
        view.findViewById(IdResources.answers).startAnimation(bottomIn);

        // Setup fields
        setupViews(activity);
        // The controller is notified only after setupViews has filled the fields and attached the
        // listeners.
        controller.onViewAttached();

        AnalyticsTracker.instance.trackScreen(activity);
        loadAdBanner();
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.scene_productivity_corn;
    }

    @Override
    public void detach(Context context) {

        // If no view was ever attached, detach does nothing, so the base detach is not reached
        // either.
        if (view == null)
            return;

        // The ad is released before the exit animations start.
        adManager.destroy();

        // Movement animations
        Animation topOut = AnimationUtils.loadAnimation(context, AnimResources.top_out);
        topOut.setDuration(300);
        // STATE_CLOSED waits for the arguments block's exit animation rather than being set at once.
        topOut.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void animationEnded(Animation animation) {
                callback.setState(ExpandController.STATE_CLOSED);
            }
        });
        view.findViewById(IdResources.arguments).startAnimation(topOut);
        Animation bottomOut = AnimationUtils.loadAnimation(context, AnimResources.push_up_out);
        bottomOut.setDuration(300);
        view.findViewById(IdResources.answers).startAnimation(bottomOut);

        // A third 300 ms animation runs on the root view alongside the two block exits.
        Animation mockOut = AnimationUtils.loadAnimation(context, AnimResources.mock_anim);
        mockOut.setDuration(300);
        view.startAnimation(mockOut);

        // The base detach runs right after the animations start, without waiting for them. Only
        // the state change waits for topOut to end.
        super.detach(context);
    }

    // --- Parcelable impl

    public ViewProductivityCorn() {
        // With no-arg construction the four texts stay empty, so the inputs open blank except for
        // the stored weight.
        super();

    }

    /**
     * The system uses this to rebuild the panel from a parcel through the parcel constructor.
     */
    public static final Parcelable.Creator<ViewProductivityCorn> CREATOR = new Parcelable.Creator<ViewProductivityCorn>() {

        @Override
        public ViewProductivityCorn createFromParcel(Parcel source) {
            return new ViewProductivityCorn(source);
        }

        @Override
        public ViewProductivityCorn[] newArray(int size) {
            return new ViewProductivityCorn[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is plants, ear rows, pods, grains. The parcel constructor must read in
        // exactly this order or the values land in the wrong fields.
        dest.writeString(plantsPerM2Text);
        dest.writeString(earRowsText);
        dest.writeString(podsText);
        dest.writeString(grainsPerPlantText);
    }

    public ViewProductivityCorn(Parcel parcel) {
        // This reads the strings back in writeToParcel's order. Widget and helper fields stay null
        // until attach calls setupViews.
        plantsPerM2Text = parcel.readString();
        earRowsText = parcel.readString();
        podsText = parcel.readString();
        grainsPerPlantText = parcel.readString();
    }
}
