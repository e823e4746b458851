/*
 * Works out how much grain weight is lost when grain is dried from one moisture percentage to
 * another, and shows the dried weight and the loss in units the user picks. Any change to the
 * three inputs or the three unit spinners runs calculate. It converts the original weight to
 * kilograms, applies the drying formula, and converts each result to its own chosen unit. The
 * spinner units and the final moisture are kept in preferences, while the original weight and
 * moisture texts are cached in fields and carried through the Parcel. attach starts the open
 * animations and then wires everything through setupViews.
 */
package lt.aldeto.apps.agrocalculator.ui.views.calcs;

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

import lt.aldeto.apps.agrocalculator.ui.views.ExpandView;
import lt.aldeto.apps.agrocalculator.utils.units.ConversionsUtil;

import units.UnitItem;

import analytics.AnalyticsTracker;

public class ViewMoistureCalc extends ExpandView {

	/**
	 * Rebuilds the calculator through the Parcel constructor, which restores only the two cached
	 * input texts.
	 */
	public static final Parcelable.Creator<ViewMoistureCalc> CREATOR = new Parcelable.Creator<ViewMoistureCalc>() {
		@Override
		public ViewMoistureCalc createFromParcel(Parcel in) {
			return new ViewMoistureCalc(in);
		}

		@Override
		public ViewMoistureCalc[] newArray(int size) {
			return new ViewMoistureCalc[size];
		}
	};

	/**
	 * Created in setupViews, which must run before calculate because calculate reads it for every
	 * conversion.
	 */
	public ConversionsUtil converter;

	public EditText originalWeightInput;
	public EditText originalMoistureInput;
	public EditText finalMoistureInput;

	public TextView finalWeightOutput;
	public TextView weightLossOutput;

	public Spinner originalWeightUnitSpinner;
	public Spinner finalWeightUnitSpinner;
	public Spinner weightLossUnitSpinner;

	/**
	 * Each of the three unit preferences stores one spinner's unit under its own key in the
	 * spinner_units store, defaulting to the weight unit from ConversionConstants;
	 * finalMoisturePref stores the final moisture text with a default of 14.
	 */
	public SavedWeightValue originalWeightUnitPref;
	public SavedWeightValue finalWeightUnitPref;
	public SavedWeightValue weightLossUnitPref;
	public SavedStringValue finalMoisturePref;

	/**
	 * Cached copies of the first two inputs, refreshed on every text change and written to the
	 * Parcel; setupViews puts them back into the fields. Both start empty.
	 */
	public String originalWeightText = "";
	public String originalMoistureText = "";

	public ViewMoistureCalc() {}

	/**
	 * Returns without touching either output when the validator rejects any of the three fields,
	 * so the last shown results stay on screen. If a unit conversion throws, the stack trace is
	 * printed and the value goes on in its unconverted unit.
	 */
	public final void calculate() {
		if (!InputValidator.isValid(originalWeightInput, originalMoistureInput, finalMoistureInput)) {
			return;
		}

		double originalWeightVal = NumberFormatter.parse(originalWeightInput.getText().toString());
		double originalMoistureVal = NumberFormatter.parse(originalMoistureInput.getText().toString());
		double finalMoistureVal = NumberFormatter.parse(finalMoistureInput.getText().toString());

		// All arithmetic is done in kilograms, so the original weight is brought there first from
		// whatever unit its spinner shows.
		UnitItem originalWeightUnit = (UnitItem) originalWeightUnitSpinner.getSelectedItem();
		try {
			originalWeightVal = converter.convert(originalWeightVal, originalWeightUnit.unit.id, converter.kilogram.id);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// Water removed when drying from the original to the final moisture
		double weightLoss = (originalMoistureVal - finalMoistureVal) * originalWeightVal / (100 - finalMoistureVal);
		// Worked example: 1000 kg at 20% dried to 14% gives a loss of (20 − 14) × 1000 / 86 ≈
		// 69.77 kg and a final weight of ≈ 930.23 kg. A final moisture above the original gives a
		// negative loss and a final weight above the original. A final moisture of 100 makes the
		// divisor zero, which in double arithmetic yields Infinity or NaN rather than an
		// exception.
		double finalWeight = originalWeightVal - weightLoss;

		// Each result is converted from kilograms to its own spinner's unit independently, so the
		// two outputs may show different units.
		UnitItem finalWeightUnit = (UnitItem) finalWeightUnitSpinner.getSelectedItem();
		try {
			finalWeight = converter.convert(finalWeight, converter.kilogram.id, finalWeightUnit.unit.id);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		UnitItem weightLossUnit = (UnitItem) weightLossUnitSpinner.getSelectedItem();
		try {
			weightLoss = converter.convert(weightLoss, converter.kilogram.id, weightLossUnit.unit.id);
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		finalWeightOutput.setText(NumberFormatter.format(finalWeight));
		weightLossOutput.setText(NumberFormatter.format(weightLoss));
	}



	/**
	 * Runs from attach. The text fields are filled before their watcher is added, so restoring the
	 * cached and saved texts does not itself trigger calculate or a preference save.
	 */
	@SuppressWarnings("ConstantConditions")
	public void setupViews(Context context) {
		ScrollView scrollView = view.findViewById(IdResources.scrollView);

		converter = new ConversionsUtil(context);
		ConversionConstants units = new ConversionConstants(context);
		originalWeightUnitPref = new SavedWeightValue("spinner_units", "moisture_originalWeightUnit", units.weightUnit);
		finalWeightUnitPref = new SavedWeightValue("spinner_units", "moisture_finalWeightUnit", units.weightUnit);
		weightLossUnitPref = new SavedWeightValue("spinner_units", "moisture_weightLossUnit", units.weightUnit);
		finalMoisturePref = new SavedStringValue("saved_values", "moisture_finalMoisture", "14");

		originalWeightInput = view.findViewById(IdResources.min_grain_moisture_original_wight);
		originalMoistureInput = view.findViewById(IdResources.min_grain_moisture_original_moisture);
		finalMoistureInput = view.findViewById(IdResources.min_grain_moisture_final_moisture);

		finalWeightOutput = view.findViewById(IdResources.min_grain_moisture_final_weight);
		weightLossOutput = view.findViewById(IdResources.min_grain_moisture_weight_loss);

		originalWeightInput.setText(originalWeightText);
		originalMoistureInput.setText(originalMoistureText);
		// The final moisture comes from preferences, whose default is 14, whereas the other two
		// inputs come from the fields cached in this instance.
		finalMoistureInput.setText(finalMoisturePref.load(context));

		originalWeightUnitSpinner = view.findViewById(IdResources.spinner1);
		// Each spinner is set up with its stored unit and the shared unitSelectionListener.
		UnitItem.setupSpinner(originalWeightUnitSpinner, context, converter, 2, originalWeightUnitPref.load(context), unitSelectionListener);

		finalWeightUnitSpinner = view.findViewById(IdResources.spinner2);
		UnitItem.setupSpinner(finalWeightUnitSpinner, context, converter, 2, finalWeightUnitPref.load(context), unitSelectionListener);

		weightLossUnitSpinner = view.findViewById(IdResources.spinner3);
		UnitItem.setupSpinner(weightLossUnitSpinner, context, converter, 2, weightLossUnitPref.load(context), unitSelectionListener);

		originalWeightInput.addTextChangedListener(textWatcher);
		originalMoistureInput.addTextChangedListener(textWatcher);
		finalMoistureInput.addTextChangedListener(textWatcher);
	}

	/**
	 * A selection on any of the three spinners recalculates and then saves all three current
	 * units, not only the one that changed.
	 */
	public SimpleItemSelectedListener unitSelectionListener = new SimpleItemSelectedListener() {
		@Override
		public void itemSelected(AdapterView<?> parent, View view, int position, long id) {
			calculate();

			UnitItem value = (UnitItem) originalWeightUnitSpinner.getSelectedItem();
			originalWeightUnitPref.save(originalWeightUnitSpinner.getContext(), value.unit);

			value = (UnitItem) finalWeightUnitSpinner.getSelectedItem();
			finalWeightUnitPref.save(finalWeightUnitSpinner.getContext(), value.unit);

			value = (UnitItem) weightLossUnitSpinner.getSelectedItem();
			weightLossUnitPref.save(weightLossUnitSpinner.getContext(), value.unit);
		}
	};

	/**
	 * On any change to the three inputs, recalculates first, then refreshes the two cached texts
	 * for the Parcel and saves the final moisture text to preferences; these steps run even when
	 * validation made calculate return early.
	 */
	public TextChangeListener textWatcher = new TextChangeListener() {
		@Override
		public void textChanged(Editable s) {
			calculate();
			originalWeightText = originalWeightInput.getText().toString();
			originalMoistureText = originalMoistureInput.getText().toString();
			finalMoisturePref.save(finalMoistureInput.getContext(), finalMoistureInput.getText().toString());
		}
	};


	/**
	 * Loads the banner for this calculator into the adView container; detach releases it through
	 * adManager.destroy.
	 */
	public void loadBannerAd() {
		FrameLayout adLayout = view.findViewById(IdResources.adView);
		adManager.load("ad_weight_dry_loss", adLayout);
	}

	/**
	 * super.attach runs first, and every later step looks up children of view. The state is set
	 * open before the panels animate in over 300 and 350 ms, and setupViews wires inputs and
	 * spinners before controller.onViewAttached, screen tracking and the banner.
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
		return LayoutResources.scene_moisture_design;
	}

	/**
	 * With no view nothing runs, so STATE_CLOSED is then not set from here.
	 */
	@Override
	public void detach(Context context) {
		// STATE_CLOSED is set only when the arguments panel animation ends. super.detach
		// runs right away, without waiting for it.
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

			// The whole view also runs a 300 ms animation alongside the two panel animations of
			// the same length.
			Animation mockOut = AnimationUtils.loadAnimation(context, AnimResources.mock_anim);
			mockOut.setDuration(300);
			view.startAnimation(mockOut);
			super.detach(context);
		}
	}


	/**
	 * Writes only the two cached texts, in the order the Parcel constructor reads them; units and
	 * final moisture come back from preferences in setupViews instead.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(originalWeightText);
		dest.writeString(originalMoistureText);
	}

	/**
	 * Reads the strings in the same order writeToParcel wrote them; views, converter and
	 * preferences stay null until setupViews runs.
	 */
	public ViewMoistureCalc(Parcel in) {
		originalWeightText = in.readString();
		originalMoistureText = in.readString();
	}

	/**
	 * Zero means the Parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() { return 0; }

}
