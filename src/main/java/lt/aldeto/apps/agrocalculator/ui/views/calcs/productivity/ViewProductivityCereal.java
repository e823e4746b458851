/*
 * Estimates cereal yield per area from plants per area, grains per plant and a grain weight, each
 * in units the user picks, and shows the result in a chosen weight-per-area unit. calculate brings
 * the grain weight to grams and the plant density to plants per square meter, multiplies them, and
 * converts the product onward as kilograms per square meter. The three unit selections and the
 * grain weight text are kept in preferences. Plants per area and grains per plant are cached in
 * fields and carried through the Parcel. setupViews wires everything from attach, with
 * spinnersReady keeping the spinner listener quiet while the spinners are set up.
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

import app.listeners.SimpleAnimationListener;
import app.listeners.SimpleItemSelectedListener;
import app.listeners.TextChangeListener;
import app.resources.AnimResources;
import app.resources.IdResources;
import app.resources.LayoutResources;

import constants.ConversionConstants;

import expand.ExpandController;

import utils.InputValidator;
import utils.NumberFormatter;

import storage.SavedStringValue;
import storage.SavedWeightValue;
import storage.SavedUnitsValue;

import lt.aldeto.apps.agrocalculator.ui.views.ExpandView;
import lt.aldeto.apps.agrocalculator.utils.units.ConversionsUtil;

import units.MeasureUnit;
import units.UnitItem;

import analytics.AnalyticsTracker;

public class ViewProductivityCereal extends ExpandView {

	/**
	 * Rebuilds the calculator through the Parcel constructor, restoring only the two cached input
	 * texts.
	 */
	public static final Parcelable.Creator<ViewProductivityCereal> CREATOR = new Parcelable.Creator<ViewProductivityCereal>() {
		@Override
		public ViewProductivityCereal createFromParcel(Parcel in) {
			return new ViewProductivityCereal(in);
		}

		@Override
		public ViewProductivityCereal[] newArray(int size) {
			return new ViewProductivityCereal[size];
		}
	};

	public ConversionsUtil converter;

	public EditText plantsPerM2Input;
	public EditText grainsPerPlantInput;
	public EditText grainWeightInput;

	public Spinner seedWeightUnitSpinner;
	public Spinner seedRateUnitSpinner;
	public Spinner productivityUnitSpinner;

	public TextView productivityOutput;

	/**
	 * Cached texts of the first two inputs, refreshed on each text change and written to the
	 * Parcel; both start empty.
	 */
	public String plantsPerM2Text = "";
	public String grainsPerPlantText = "";

	/**
	 * seedWeightUnitPref stores a single unit, while the two SavedUnitsValue preferences each
	 * store a pair of units in the saved_values store.
	 */
	public SavedWeightValue seedWeightUnitPref;
	public SavedUnitsValue rateUnitPref;
	public SavedUnitsValue productivityUnitPref;


	/**
	 * Created with the instance rather than in setupViews, so it exists as soon as the object
	 * does; its default is an empty string, so the grain weight field starts empty until a value
	 * is saved.
	 */
	public SavedStringValue grainWeightPref = new SavedStringValue("saved_values", "productivity_cereal_thousand_weight_val", "");

	public ViewProductivityCereal() {}

	/**
	 * Returns without touching the output when any of the three inputs fails validation. Only the
	 * grain weight conversion is guarded: if it throws, the stack trace is printed and the value
	 * stays in its original unit.
	 */
	@SuppressWarnings("ConstantConditions")
	public void calculate() {
		if (!InputValidator.isValid(plantsPerM2Input, grainsPerPlantInput, grainWeightInput)) {
			return;
		}

		double plantsPerM2Val = NumberFormatter.parse(plantsPerM2Input.getText().toString());
		double grainsPerPlantVal = NumberFormatter.parse(grainsPerPlantInput.getText().toString());
		double grainWeightVal = NumberFormatter.parse(grainWeightInput.getText().toString());

		UnitItem seedWeightUnit = (UnitItem) seedWeightUnitSpinner.getSelectedItem();
		try {
			grainWeightVal = converter.convert(grainWeightVal, seedWeightUnit.unit.id, converter.gram.id);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// The selected rate item carries both a count unit and an area unit, and convertChain maps
		// that pair to plants per square meter.
		UnitItem plantsUnit = (UnitItem) seedRateUnitSpinner.getSelectedItem();
		plantsPerM2Val = converter.convertChain(plantsPerM2Val, plantsUnit.unit.id, plantsUnit.perUnit.id, converter.plants.id, converter.squareMeter.id);

		// Worked example: for 300 plants per m², 40 grains per plant and a grain weight of 45 g,
		// 300 × 40 × 45 = 540000, and dividing by 1000 twice gives 0.54, which the next step
		// treats as kilograms per square meter.
		double productivityBase_g_m2 = plantsPerM2Val * grainsPerPlantVal * grainWeightVal / 1000.0 / 1000.0;

		UnitItem resultUnit = (UnitItem) productivityUnitSpinner.getSelectedItem();
		// The base value is passed in as kilogram per square meter and converted to the selected
		// weight unit and area unit in one chain.
		double productivityVal =  converter.convertChain(productivityBase_g_m2, converter.kilogram.id, converter.squareMeter.id, resultUnit.unit.id, resultUnit.perUnit.id);

		productivityOutput.setText(NumberFormatter.format(productivityVal));
	}



	/**
	 * Called from attach. Texts are restored before inputWatcher is attached, so putting them back
	 * does not start calculate or overwrite the saved grain weight.
	 */
	@SuppressWarnings("ConstantConditions")
	public void setupViews(Context context) {
		ScrollView scrollView = view.findViewById(IdResources.scrollView);

		converter = new ConversionsUtil(context);
		ConversionConstants units = new ConversionConstants(context);

		// Defaults come from ConversionConstants: the grain weight unit, plants over the area
		// unit, and the weight unit over the area unit.
		seedWeightUnitPref = new SavedWeightValue("saved_values", "productivity_cereal_thousand_weight", units.grainWeightUnit);

		rateUnitPref = new SavedUnitsValue("saved_values", "productivity_cereal_plantsPerArea", new MeasureUnit[]{converter.plants, units.areaUnit});
		productivityUnitPref = new SavedUnitsValue("saved_values", "productivity_cereal_weightPerArea", new MeasureUnit[]{units.weightUnit, units.areaUnit});

		plantsPerM2Input = view.findViewById(IdResources.min_productivity_plants_per_m2);
		grainsPerPlantInput = view.findViewById(IdResources.min_productivity_grains_per_plant);
		grainWeightInput = view.findViewById(IdResources.min_productivity_1000_grain_weight);

		productivityOutput = view.findViewById(IdResources.min_productivity_productivity_m2);

		plantsPerM2Input.setText(plantsPerM2Text);
		grainsPerPlantInput.setText(grainsPerPlantText);
		grainWeightInput.setText(grainWeightPref.load(context));

		// Held false across all three spinner setups and set true only after the last one. Any
		// selection callback raised during setup therefore skips calculate and saves no units from
		// spinners that are not yet set up.
		spinnersReady = false;

		seedWeightUnitSpinner = view.findViewById(IdResources.spinner_seeds_weightUnits);
		MeasureUnit unit = seedWeightUnitPref.load(context);
		UnitItem.setupSpinner(seedWeightUnitSpinner, context, converter, 2, unit, spinnerListener);

		seedRateUnitSpinner = view.findViewById(IdResources.spinner_seeds_rateUnits);
		// Index 0 of a loaded pair is the amount unit and index 1 the area unit, matching the
		// order the listener saves them in.
		MeasureUnit[] units4 = rateUnitPref.load(context);
		UnitItem.setupRateSpinner(seedRateUnitSpinner, context, converter, 4, units4[0], units4[1], spinnerListener);

		productivityUnitSpinner = view.findViewById(IdResources.spinner_prductivityUnits);
		MeasureUnit[] units5 = productivityUnitPref.load(context);
		UnitItem.setupRateSpinner(productivityUnitSpinner, context, converter, 1, units5[0], units5[1], spinnerListener);

		spinnersReady = true;

		plantsPerM2Input.addTextChangedListener(inputWatcher);
		grainsPerPlantInput.addTextChangedListener(inputWatcher);
		grainWeightInput.addTextChangedListener(inputWatcher);
	}


	/**
	 * Recalculates, then caches the two texts for the Parcel and saves the grain weight to
	 * preferences through the activity context; these steps run even when validation made
	 * calculate return early.
	 */
	public TextChangeListener inputWatcher = new TextChangeListener() {
		@Override
		public void textChanged(Editable s) {
			calculate();

			plantsPerM2Text = plantsPerM2Input.getText().toString();
			grainsPerPlantText = grainsPerPlantInput.getText().toString();

			grainWeightPref.save(activity, grainWeightInput.getText().toString());
		}
	};


	// Selections made while the spinners are being set up are ignored
	public boolean spinnersReady = false;

	/**
	 * After setup, any selection recalculates and then saves the units of all three spinners,
	 * storing each rate spinner's unit and per-unit as a pair.
	 */
	public SimpleItemSelectedListener spinnerListener = new SimpleItemSelectedListener() {
		@Override
		public void itemSelected(AdapterView<?> parent, View view, int position, long id) {

			if (!spinnersReady) {
				return;
			}

			calculate();

			UnitItem value = (UnitItem) seedWeightUnitSpinner.getSelectedItem();
			seedWeightUnitPref.save(activity, value.unit);

			value = (UnitItem) seedRateUnitSpinner.getSelectedItem();
			rateUnitPref.save(activity, new MeasureUnit[]{value.unit, value.perUnit});

			value = (UnitItem) productivityUnitSpinner.getSelectedItem();
			productivityUnitPref.save(activity, new MeasureUnit[]{value.unit, value.perUnit});
		}
	};

	/**
	 * Loads this calculator's banner into the adView container; detach destroys it.
	 */
	public void loadBannerAd() {
		FrameLayout adLayout = view.findViewById(IdResources.adView);
		adManager.load("ad_yield_cereal", adLayout);
	}

	/**
	 * super.attach runs first, and the later steps all look up children of view. The state is set
	 * open and the two panels animate in over 300 and 350 ms. Only then are inputs and spinners
	 * wired, followed by controller.onViewAttached, tracking and the banner.
	 */
	@Override
	public void attach(Activity activity, ViewGroup scene, ExpandController controller, View sharedView) {
		super.attach(activity, scene, controller, sharedView);
		controller.setState(ExpandController.STATE_OPEN);

		Animation leftIn = AnimationUtils.loadAnimation(activity, AnimResources.top_in);
		leftIn.setDuration(300);
		this.view.findViewById(IdResources.arguments).startAnimation(leftIn);

		Animation rightIn = AnimationUtils.loadAnimation(activity, AnimResources.push_up_in);
		rightIn.setDuration(350);
		this.view.findViewById(IdResources.answers).startAnimation(rightIn);

		setupViews(activity);
		controller.onViewAttached();

		AnalyticsTracker.instance.trackScreen(activity);
		loadBannerAd();
	}

	@Override
	public int getLayoutId() {
		return LayoutResources.scene_productivity_cereal;
	}

	/**
	 * With no view nothing runs. Otherwise the banner is destroyed and three 300 ms animations
	 * start, and super.detach is called without waiting for them. Only the animation on the
	 * arguments panel has a listener, and it reports STATE_CLOSED when it ends.
	 */
	@Override
	public void detach(Context context) {
		if (view != null) {
			adManager.destroy();

			Animation leftOut = AnimationUtils.loadAnimation(context, AnimResources.top_out);
			leftOut.setDuration(300);
			leftOut.setAnimationListener(new SimpleAnimationListener() {
				@Override
				public void animationEnded(Animation animation) {
					callback.setState(ExpandController.STATE_CLOSED);
				}
			});
			view.findViewById(IdResources.arguments).startAnimation(leftOut);

			Animation rightOut = AnimationUtils.loadAnimation(context, AnimResources.push_up_out);
			rightOut.setDuration(300);
			view.findViewById(IdResources.answers).startAnimation(rightOut);

			Animation mockOut = AnimationUtils.loadAnimation(context, AnimResources.mock_anim);
			mockOut.setDuration(300);
			view.startAnimation(mockOut);
			super.detach(context);
		}
	}


	/**
	 * Writes the two cached texts in the order the Parcel constructor reads them; units and grain
	 * weight come back from preferences in setupViews instead.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(plantsPerM2Text);
		dest.writeString(grainsPerPlantText);
	}

	/**
	 * Reads the texts in writeToParcel's order. Views, converter and unit preferences stay null
	 * until setupViews, while grainWeightPref and the listeners already exist through their field
	 * initializers.
	 */
	public ViewProductivityCereal(Parcel in) {
		plantsPerM2Text = in.readString();
		grainsPerPlantText = in.readString();
	}

	/**
	 * Zero means the Parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() { return 0; }

}
