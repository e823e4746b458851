/*
 * Computes legume yield per area from plant density, pods per plant, grains per pod and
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
public class ViewProductivityLegumes extends ExpandView {

    public ConversionsUtil conversions;
    /**
     * Each spinner has its own saved unit choice under keys separate from the corn calculator's.
     * The rate preferences hold a [unit, perUnit] pair, and thousandWeightPref holds one weight
     * unit.
     */
    public SavedUnitsValue plantsPerAreaPref;
    public SavedUnitsValue weightPerAreaPref;
    public SavedWeightValue thousandWeightPref;

    public EditText plantsPerM2Input;
    public EditText podsInput;
    public EditText grainsPerPlantInput;
    public EditText thousandGrainWeightInput;

    public TextView productivityText;

    public Spinner weightUnitsSpinner;
    public Spinner rateUnitsSpinner;
    public Spinner productivityUnitsSpinner;

    /**
     * These three texts are kept only in memory. setupViews restores them into the inputs, and
     * writeToParcel carries them across recreation.
     */
    public String plantsText = "";
    public String podsText = "";
    public String grainsText = "";
    /**
     * The thousand-grain weight is stored under its own preference key instead, so it outlives the
     * panel and is not written to the parcel.
     */
    public SavedStringValue thousandWeightValue = new SavedStringValue("saved_values", "productivity_legumes_thousand_weight_val", "");

    /**
     * While this flag is false, itemSelectedListener does nothing. setupViews holds it false while
     * the spinners are being filled.
     */
    public boolean listenersEnabled = false;

    public TextChangeListener textWatcher = new TextChangeListener() {
        @Override
        public void textChanged(Editable s) {

            // The result is recalculated first, and then all four texts are re-read, whichever
            // input changed.
            calculate();

            // Save last values
            plantsText = plantsPerM2Input.getText().toString();
            podsText = podsInput.getText().toString();
            grainsText = grainsPerPlantInput.getText().toString();
            // Only the weight goes to persistent storage, and it is written on every change.
            thousandWeightValue.save(activity, thousandGrainWeightInput.getText().toString());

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

    public void calculate() {

        // When any of the four inputs fails validation, the method returns without touching
        // productivityText, so the previous result stays on screen.
        if (!InputValidator.isValid(plantsPerM2Input, podsInput, grainsPerPlantInput, thousandGrainWeightInput)) {
            return;
        }

        double plantsPerArea = NumberFormatter.parse(plantsPerM2Input.getText().toString());
        double pods = NumberFormatter.parse(podsInput.getText().toString());
        double grainsPerPlant = NumberFormatter.parse(grainsPerPlantInput.getText().toString());
        double thousandGrainWeight = NumberFormatter.parse(thousandGrainWeightInput.getText().toString());

        // Convert thousand grain weight unit to grams
        UnitItem weightUnit = (UnitItem) weightUnitsSpinner.getSelectedItem();
        // If the conversion throws, the stack trace is printed and the weight keeps its entered
        // value, which then goes into the formula unconverted.
        try {
            thousandGrainWeight = conversions.convert(thousandGrainWeight, weightUnit.unit.id, conversions.gram.id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Convert base rate
        UnitItem plantsPerAreaUnit = (UnitItem) rateUnitsSpinner.getSelectedItem();
        // After this step the formula below always works in plants per square metre, whatever rate
        // unit is selected.
        plantsPerArea = conversions.convertChain(
                plantsPerArea,
                plantsPerAreaUnit.unit.id,
                plantsPerAreaUnit.perUnit.id,
                conversions.plants.id,
                conversions.squareMeter.id
        );

        // Convert kg to display unit
        UnitItem productivityUnits = (UnitItem) productivityUnitsSpinner.getSelectedItem();
        // Unlike the corn formula, there is no ear-row factor. Example: 40 plants, 8 pods and 4
        // grains gives 1280 grains, times 200 g / 1000 = 256 g, which is 0.256 kg per square metre
        // before conversion to the display units.
        double productivity = conversions.convertChain(
                (plantsPerArea * grainsPerPlant * pods * thousandGrainWeight / 1000) / 1000, // Output in kg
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
        thousandWeightPref = new SavedWeightValue("saved_values", "productivity_legumes_thousand_weight", constants.grainWeightUnit);
        plantsPerAreaPref = new SavedUnitsValue("saved_values", "productivity_legumes_plantsPerArea", new MeasureUnit[]{conversions.plants, constants.countAreaUnit});
        weightPerAreaPref = new SavedUnitsValue("saved_values", "productivity_legumes_weightPerArea", new MeasureUnit[]{constants.weightUnit, constants.areaUnit});

        // Source inputs
        plantsPerM2Input = (EditText) view.findViewById(IdResources.min_productivity_plants_per_m2);
        podsInput = (EditText) view.findViewById(IdResources.min_productivity_num_of_pods);
        grainsPerPlantInput = (EditText) view.findViewById(IdResources.min_productivity_grains_per_plant);
        thousandGrainWeightInput = (EditText) view.findViewById(IdResources.min_productivity_1000_grain_weight);

        // Productivity text
        productivityText = (TextView) view.findViewById(IdResources.min_productivity_productivity_m2);

        // Load defaults and last values
        plantsPerM2Input.setText(plantsText);
        // The texts are set before the text watchers are added below, so restoring them does not
        // trigger calculate or re-save the weight.
        podsInput.setText(podsText);
        thousandGrainWeightInput.setText(thousandWeightValue.load(context));
        grainsPerPlantInput.setText(grainsText);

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
        // Watchers are added last, once the restored texts are in place. All four inputs share one
        // watcher.
        podsInput.addTextChangedListener(textWatcher);
        thousandGrainWeightInput.addTextChangedListener(textWatcher);
        grainsPerPlantInput.addTextChangedListener(textWatcher);
    }

    public void loadAdBanner() {
        // The banner is loaded under this calculator's ad slot key into the layout's ad container.
        adManager.load("ad_yield_rapes", (FrameLayout) view.findViewById(IdResources.adView));
    }

    @Override
    public void attach(Activity activity, ViewGroup container, ExpandController controller, View panel) {
        // The base attach must run first because view, used by the animations and by setupViews,
        // comes from it.
        super.attach(activity, container, controller, panel);
        // Starts at STATE_OPEN. detach sets STATE_CLOSED after its exit animation.
        controller.setState(ExpandController.STATE_OPEN);

        // Movement Animations
        Animation topIn = AnimationUtils.loadAnimation(activity, AnimResources.top_in);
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
        return LayoutResources.scene_productivity_legumes;
    }

    @Override
    public void detach(Context context) {

        // If no view was ever attached, detach does nothing, including the base detach.
        if (view == null)
            return;

        // The ad is released before the exit animations start.
        adManager.destroy();

        // Movement animations
        Animation topOut = AnimationUtils.loadAnimation(context, AnimResources.top_out);
        topOut.setDuration(300);
        // STATE_CLOSED is set only when the arguments exit animation finishes.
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

    public ViewProductivityLegumes() {
        // With no-arg construction the three texts stay empty, so the inputs open blank except for
        // the stored weight.
        super();

    }

    /**
     * The system uses this to rebuild the panel from a parcel through the parcel constructor.
     */
    public static final Parcelable.Creator<ViewProductivityLegumes> CREATOR = new Parcelable.Creator<ViewProductivityLegumes>() {

        @Override
        public ViewProductivityLegumes createFromParcel(Parcel source) {
            return new ViewProductivityLegumes(source);
        }

        @Override
        public ViewProductivityLegumes[] newArray(int size) {
            return new ViewProductivityLegumes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is plants, pods, grains. The parcel constructor must read in exactly
        // this order.
        dest.writeString(plantsText);
        dest.writeString(podsText);
        dest.writeString(grainsText);
    }

    public ViewProductivityLegumes(Parcel parcel) {
        // This reads the strings back in writeToParcel's order. Widget and helper fields stay null
        // until attach calls setupViews.
        plantsText = parcel.readString();
        podsText = parcel.readString();
        grainsText = parcel.readString();
    }
}
