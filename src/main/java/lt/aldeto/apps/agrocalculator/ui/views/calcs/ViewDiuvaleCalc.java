/*
 * Computes grain weight and price deductions for moisture and waste above base levels, inside an
 * expandable view. attach runs the superclass attach, animates the input and answer panels, then
 * calls initViews to bind spinners, text fields and result views, restore values and register
 * listeners. Each text edit or spinner change reruns calculate, which fills five result views, and
 * the same listeners persist the inputs. Unit choices and the base, price and fee fields go to
 * saved preferences, while delivered weight, moisture and waste live only in three strings that
 * round-trip through a Parcel. detach destroys the ad, plays exit animations and reports the
 * closed state once the input panel's animation ends.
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

/**
 * View references, preference wrappers and listeners are public fields; calculate reads almost all
 * of them, so they must be bound by initViews before it can produce output.
 */
public class ViewDiuvaleCalc extends ExpandView {

	/**** WEIGHT INPUTS AND DEDUCTIONS ****/
	public EditText deliveredEdit;

	public EditText baseMoistureEdit;
	public EditText moistureEdit;
	public EditText baseWasteEdit;
	public EditText wasteEdit;

	/**** PRICES/LOSS RATES ****/
	public EditText pricePerToneEdit;
	public EditText purificationPriceEdit;
	public EditText dryingPriceEdit;
	/**** SPINNERS ****/
	public Spinner weightUnitsSpinner;
	public Spinner priceUnitsSpinner;
	public Spinner deductionUnitsSpinner;
	public Spinner creditedUnitsSpinner;

	/**** PRICE RESULTS ****/
	public TextView deductionPriceView;
	public TextView lossDeductionView;

	/**** WEIGHT RESULTS AND UNIT LABEL ****/
	public TextView deductionWeightView;
	public TextView creditedCountView;
	public TextView selectedAmountUnitView;

	public TextView profitView;

	/**** SAVING FOR PERSISTING ****/
	public String savedDelivered = "";
	/**
	 * With savedDelivered, these hold the three session-only inputs: the input watcher copies them
	 * on every edit, and the Parcel methods write and read them. initViews puts them back in their
	 * fields, and the empty default leaves a field blank.
	 */
	public String savedMoisture = "";
	public String savedWaste = "";


	/**
	 * Each stores one spinner's unit under its own key in the spinner_units store; initViews loads
	 * it to preselect the unit and the spinner listeners save it back.
	 */
	public SavedWeightValue deliveredPrefs;
	public SavedWeightValue pricePerPiecePrefs;
	public SavedWeightValue deductionPrefs;
	public SavedWeightValue creditedPrefs;


	/**
	 * String inputs kept in saved_values; the two base levels default to 14 and 1 and the three
	 * prices to empty.
	 */
	public SavedStringValue baseMoisturePref;
	public SavedStringValue baseWastePref;
	public SavedStringValue pricePerTonePref;
	public SavedStringValue purificationPricePref;
	public SavedStringValue dryingPricePref;

	/**
	 * Kept false while initViews builds the spinners, so weightSpinnerListener ignores selection
	 * callbacks fired during setup.
	 */
	public boolean spinnersReady = false;

	public ConversionsUtil conversions;

	/**
	 * Used by the price, deduction and credited spinners: refreshes labels and results, then saves
	 * all four current units rather than only the changed one, and shows the weight unit name
	 * beside the delivered amount.
	 */
	public SimpleItemSelectedListener unitSpinnerListener = new SimpleItemSelectedListener() {
		@Override
		public void itemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			updateUnitLabels();
			calculate();

			UnitItem selected = null;

			// Save units
			selected = (UnitItem) ViewDiuvaleCalc.this.weightUnitsSpinner
					.getSelectedItem();
			ViewDiuvaleCalc.this.deliveredPrefs.save(
					ViewDiuvaleCalc.this.weightUnitsSpinner.getContext(),
					selected.unit);

			selected = (UnitItem) ViewDiuvaleCalc.this.priceUnitsSpinner
					.getSelectedItem();
			ViewDiuvaleCalc.this.pricePerPiecePrefs.save(
					ViewDiuvaleCalc.this.priceUnitsSpinner.getContext(),
					selected.unit);



			selected = (UnitItem) ViewDiuvaleCalc.this.deductionUnitsSpinner
					.getSelectedItem();
			ViewDiuvaleCalc.this.deductionPrefs.save(
					ViewDiuvaleCalc.this.deductionUnitsSpinner.getContext(),
					selected.unit);

			selected = (UnitItem) ViewDiuvaleCalc.this.creditedUnitsSpinner
					.getSelectedItem();
			ViewDiuvaleCalc.this.creditedPrefs.save(
					ViewDiuvaleCalc.this.creditedUnitsSpinner.getContext(),
					selected.unit);

			UnitItem weightSelected = (UnitItem) ViewDiuvaleCalc.this.weightUnitsSpinner.getSelectedItem();
			ViewDiuvaleCalc.this.selectedAmountUnitView.setText(weightSelected.unit.name);

		}
	};

	public SimpleItemSelectedListener weightSpinnerListener = new SimpleItemSelectedListener() {
		@Override
		public void itemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			// nothing happens when we run callback for all spinners at the
			// first time (if primary not set up)
			if (!ViewDiuvaleCalc.this.spinnersReady)
				return;

			// Copies the weight spinner's position onto the deduction and credited spinners so
			// both follow the delivered unit. This relies on all three lists being built alike,
			// and each is set up with 2 in initViews; the user can still pick another unit there
			// afterwards.
			ViewDiuvaleCalc.this.deductionUnitsSpinner.setSelection(pos);
			ViewDiuvaleCalc.this.creditedUnitsSpinner.setSelection(pos);
			updateUnitLabels();
			calculate();

			UnitItem selected = null;

			// Save units
			selected = (UnitItem) ViewDiuvaleCalc.this.weightUnitsSpinner
					.getSelectedItem();
			ViewDiuvaleCalc.this.deliveredPrefs.save(
					ViewDiuvaleCalc.this.weightUnitsSpinner.getContext(),
					selected.unit);

			selected = (UnitItem) ViewDiuvaleCalc.this.priceUnitsSpinner
					.getSelectedItem();
			ViewDiuvaleCalc.this.pricePerPiecePrefs.save(
					ViewDiuvaleCalc.this.priceUnitsSpinner.getContext(),
					selected.unit);

			selected = (UnitItem) ViewDiuvaleCalc.this.deductionUnitsSpinner
					.getSelectedItem();
			ViewDiuvaleCalc.this.deductionPrefs.save(
					ViewDiuvaleCalc.this.deductionUnitsSpinner.getContext(),
					selected.unit);

			selected = (UnitItem) ViewDiuvaleCalc.this.creditedUnitsSpinner
					.getSelectedItem();
			ViewDiuvaleCalc.this.creditedPrefs.save(
					ViewDiuvaleCalc.this.creditedUnitsSpinner.getContext(),
					selected.unit);

			UnitItem weightSelected = (UnitItem) ViewDiuvaleCalc.this.weightUnitsSpinner.getSelectedItem();
			ViewDiuvaleCalc.this.selectedAmountUnitView.setText(weightSelected.unit.name);
		}
	};

	/**
	 * Shared by all eight text fields: whichever field changed, it recalculates, then saves every
	 * persisted field and copies the three session-only ones.
	 */
	public TextChangeListener inputWatcher = new TextChangeListener() {
		@Override
		public void textChanged(Editable e) {
			calculate();
			ViewDiuvaleCalc.this.baseMoisturePref.save(ViewDiuvaleCalc.this.baseMoistureEdit.getContext(),
					ViewDiuvaleCalc.this.baseMoistureEdit.getText().toString());

			ViewDiuvaleCalc.this.baseWastePref.save(ViewDiuvaleCalc.this.baseWasteEdit.getContext(),
					ViewDiuvaleCalc.this.baseWasteEdit.getText().toString());

			ViewDiuvaleCalc.this.pricePerTonePref.save(ViewDiuvaleCalc.this.pricePerToneEdit.getContext(),
					ViewDiuvaleCalc.this.pricePerToneEdit.getText().toString());

			ViewDiuvaleCalc.this.purificationPricePref.save(ViewDiuvaleCalc.this.purificationPriceEdit.getContext(),
					ViewDiuvaleCalc.this.purificationPriceEdit.getText().toString());


			ViewDiuvaleCalc.this.dryingPricePref.save(ViewDiuvaleCalc.this.dryingPriceEdit.getContext(),
					ViewDiuvaleCalc.this.dryingPriceEdit.getText().toString());

			ViewDiuvaleCalc.this.savedDelivered = ViewDiuvaleCalc.this.deliveredEdit.getText().toString();
			ViewDiuvaleCalc.this.savedMoisture = ViewDiuvaleCalc.this.moistureEdit.getText().toString();
			ViewDiuvaleCalc.this.savedWaste = ViewDiuvaleCalc.this.wasteEdit.getText().toString();
		}
	};

	public final void calculate() {
		// Returns before parsing when the validator rejects any of the eight fields, so the result
		// views keep their previous text.
		if (!InputValidator.isValid(deliveredEdit, moistureEdit, wasteEdit, pricePerToneEdit, purificationPriceEdit, dryingPriceEdit, baseWasteEdit, baseMoistureEdit))
			return;

		// Parsing
		double baseWastePercent = NumberFormatter.parse(baseWasteEdit.getText().toString());
		double baseMoisturePercent = NumberFormatter.parse(baseMoistureEdit.getText().toString());

		double delivered = NumberFormatter.parse(deliveredEdit.getText().toString());
		double correctedMoisture = NumberFormatter.parse(moistureEdit.getText().toString());
		double correctedWaste = NumberFormatter.parse(wasteEdit.getText().toString());


		double priceTone = NumberFormatter.parse(pricePerToneEdit.getText().toString());
		double purificationPrice = NumberFormatter.parse(purificationPriceEdit.getText().toString());
		double dryingPrice = NumberFormatter.parse(dryingPriceEdit.getText().toString());

		// A reading below its base counts as no excess: moisture 12 with base 14 becomes 14, then
		// 0 after subtraction. The same applies to waste below.
		if (correctedMoisture < baseMoisturePercent) {
			correctedMoisture = baseMoisturePercent;
		}
		correctedMoisture -= baseMoisturePercent;

		if (correctedWaste < baseWastePercent) {
			correctedWaste = baseWastePercent;
		}
		correctedWaste -= baseWastePercent;

		// Example: delivered 20, moisture 17, waste 3, bases 14 and 1, price 150, purification 2,
		// drying 3. Excess is 3 and 2 points; moisture deduction 3 × 100 / 86 = 3.4884%; waste
		// deduction (100 − 3.4884) × 2 / 99 = 1.9497%; total 5.4381%, so 1.0876 deducted and
		// 18.9124 credited.
		double moistureDeductionPercent = ((correctedMoisture * 100.0) / (100.0 - baseMoisturePercent));
		// Waste is taken from the mass left after moisture removal, hence the (100 − moisture
		// deduction) factor, and it is scaled by its base the same way moisture is.
		double wasteDeductionPercent = (((100.0 - moistureDeductionPercent) * correctedWaste) / (100.0 - baseWastePercent));
		double deductionPercent = moistureDeductionPercent + wasteDeductionPercent;
		double deductionWeight = delivered * (deductionPercent / 100.0);
		double creditedWeight = delivered - deductionWeight;

		// Full value of the delivered amount at the entered price before any deduction: 150 × 20 =
		// 3000.
		double dueEuros = priceTone * delivered;

		// Nuskaiciuojame kaina už drėgmę ir šiukšles
		double deductionFee = delivered * ((correctedWaste * purificationPrice) + (correctedMoisture * dryingPrice));


		// The credited value is 18.9124 × 150 = 2836.86. The fee above multiplies each excess in
		// points, not the deduction percentages, by its rate and the delivered amount: 20 × (2 × 2
		// + 3 × 3) = 260.
		double credited = creditedWeight * priceTone;
		double profit = 0;

		// What is due less the loss and the deduction. Price 150 with the numbers above:
		// 3000 - (163.14 + 260) = 2576.86.
		profit = dueEuros - (dueEuros - credited + deductionFee);

		// Conversion happens after pricing, so every price figure uses the delivered weight unit;
		// only the two displayed weights change unit.
		UnitItem weightUnit, deductedUnit, creditedUnit;

		weightUnit = (UnitItem) weightUnitsSpinner.getSelectedItem();
		deductedUnit = (UnitItem) deductionUnitsSpinner.getSelectedItem();
		creditedUnit = (UnitItem) creditedUnitsSpinner.getSelectedItem();
		// If a conversion throws, the trace is printed and the weight keeps its value in the
		// delivered unit; a failure on the second call leaves the first already converted.
		try {

			deductionWeight = conversions.convert(deductionWeight, weightUnit.unit.id, deductedUnit.unit.id);
			creditedWeight = conversions.convert(creditedWeight, weightUnit.unit.id, creditedUnit.unit.id);
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.deductionWeightView.setText(NumberFormatter.format(deductionWeight));
		this.creditedCountView.setText(NumberFormatter.format(creditedWeight));
		this.deductionPriceView.setText(NumberFormatter.format(deductionFee));

		// The value of the deducted weight plus the fee. With the numbers above: 3000 - 2836.86 +
		// 260 = 423.14.
		this.lossDeductionView.setText(NumberFormatter.format(dueEuros - credited + deductionFee));

		this.profitView.setText(NumberFormatter.format(profit));
	}

	/**
	 * Binds in three blocks, spinners first, then text fields, then result views. Each block
	 * assigns the fields that later steps and the listeners read.
	 */
	public void initViews(Context context) {
		ScrollView sv = (ScrollView) this.view.findViewById(IdResources.scrollView);

		// Created before the spinners are set up, because setupSpinner receives it and calculate
		// converts weights with it.
		this.conversions = new ConversionsUtil(context);
		ConversionConstants consts = new ConversionConstants(context);

		this.deliveredPrefs = new SavedWeightValue("spinner_units", "diuvale_deliveredWeight", consts.weightUnit);
		this.pricePerPiecePrefs = new SavedWeightValue("spinner_units", "diuvale_PriceperPiece", consts.priceUnitDefault);
		this.deductionPrefs = new SavedWeightValue("spinner_units", "diuvale_deduction", consts.weightUnit);
		this.creditedPrefs = new SavedWeightValue("spinner_units", "diuvale_credited", consts.weightUnit);

		this.baseMoisturePref = new SavedStringValue("saved_values",
																									 "diuvale_sBaseMoisture",
																									 "14");
		this.baseWastePref = new SavedStringValue("saved_values",
																							"diuvale_sBaseWaste",
																							"1");

		this.pricePerTonePref = new SavedStringValue("saved_values",
																								 "diuvale_sPricePerTone",
																								 "");
		this.purificationPricePref = new SavedStringValue("saved_values", "diuvale_sPurificationPrice", "");

		this.dryingPricePref = new SavedStringValue("saved_values", "diuvale_sDryingPrice", "");

		// spinners
		{
			this.spinnersReady = false;

			// weight input units selector
			this.weightUnitsSpinner = (Spinner) this.view.findViewById(IdResources.weight_units_selector);
			// Each spinner preselects the unit loaded from its own preference and gets the
			// listener that reacts to later changes.
			UnitItem.setupSpinner(this.weightUnitsSpinner, context, this.conversions, 2, this.deliveredPrefs.load(context), this.weightSpinnerListener);
			// price input units selector
			this.priceUnitsSpinner = (Spinner) this.view.findViewById(IdResources.price_units_selector);
			UnitItem.setupSpinner(this.priceUnitsSpinner, context, this.conversions, 5, this.pricePerPiecePrefs.load(context), this.unitSpinnerListener);

			// weight deduction units selector
			this.deductionUnitsSpinner = (Spinner) this.view.findViewById(IdResources.deduction_weight_units_selector);
			UnitItem.setupSpinner(this.deductionUnitsSpinner, context, this.conversions, 2, this.deductionPrefs.load(context), this.unitSpinnerListener);
			// weight credited units selector
			this.creditedUnitsSpinner = (Spinner) this.view.findViewById(IdResources.credited_count_units_selector);
			UnitItem.setupSpinner(this.creditedUnitsSpinner, context, this.conversions, 2, this.creditedPrefs.load(context), this.unitSpinnerListener);

			this.spinnersReady = true;
		}

		// text fields
		{
			this.dryingPriceEdit = (EditText) this.view.findViewById(IdResources.min_diuvale_drying_price);

			this.baseMoistureEdit = (EditText) this.view.findViewById(IdResources.baseMoisture);
			this.baseWasteEdit = (EditText) this.view.findViewById(IdResources.baseWaste);


			this.deliveredEdit = (EditText) this.view.findViewById(IdResources.min_diuvale_delivered);
			this.moistureEdit = (EditText) this.view.findViewById(IdResources.min_diuvale_moisture);
			this.wasteEdit = (EditText) this.view.findViewById(IdResources.min_diuvale_waste);
			this.pricePerToneEdit = (EditText) this.view.findViewById(IdResources.min_diuvale_price_per_tone);
			this.purificationPriceEdit = (EditText) this.view.findViewById(IdResources.min_diuvale_purification_price);

			// Text is restored before any watcher is attached, so filling the fields neither
			// recalculates nor saves partly restored values over the preferences.
			this.deliveredEdit.setText(this.savedDelivered);
			this.moistureEdit.setText(this.savedMoisture);
			this.wasteEdit.setText(this.savedWaste);

			this.pricePerToneEdit.setText(this.pricePerTonePref.load(context));
			this.purificationPriceEdit.setText(this.purificationPricePref.load(context));
			this.dryingPriceEdit.setText(this.dryingPricePref.load(context));


			this.baseMoistureEdit.setText(this.baseMoisturePref.load(context));
			this.baseWasteEdit.setText(this.baseWastePref.load(context));

			// Every input uses the same watcher, so any edit reruns the whole calculation.
			this.purificationPriceEdit.addTextChangedListener(this.inputWatcher);
			this.pricePerToneEdit.addTextChangedListener(this.inputWatcher);
			this.wasteEdit.addTextChangedListener(this.inputWatcher);
			this.moistureEdit.addTextChangedListener(this.inputWatcher);
			this.deliveredEdit.addTextChangedListener(this.inputWatcher);
			this.baseWasteEdit.addTextChangedListener(this.inputWatcher);
			this.dryingPriceEdit.addTextChangedListener(this.inputWatcher);
			this.baseMoistureEdit.addTextChangedListener(this.inputWatcher);
		}

		// answers
		{

			this.deductionWeightView = (TextView) this.view.findViewById(IdResources.min_diuvale_deduction_weight);
			this.creditedCountView = (TextView) this.view.findViewById(IdResources.min_diuvale_credited_count);
			this.deductionPriceView = (TextView) this.view.findViewById(IdResources.min_diuvale_quantity_deduction_price);
			this.lossDeductionView = (TextView) this.view.findViewById(IdResources.min_diuvale_quantity_loss_and_deduction);
			this.profitView = (TextView) this.view.findViewById(IdResources.min_diuvale_profit);

			this.selectedAmountUnitView = (TextView) this.view.findViewById(IdResources.selected_amount_unit);
			// Shows the delivered weight unit straight away rather than waiting for a spinner
			// callback.
			this.selectedAmountUnitView.setText(((UnitItem) this.weightUnitsSpinner.getSelectedItem()).unit.name);
		}
	}

	/**
	 * advertisement
	 */
	public void loadAd() {

		// Loads the ad for this screen's slot into the adView container; detach destroys it
		// through the same manager.
		final FrameLayout adView = (FrameLayout) this.view.findViewById(IdResources.adView);
		ViewDiuvaleCalc.this.adManager.load("ad_weight_diuvale", adView);
	}

	/**
	 * Only the price spinner's label is written, to the five price-related unit labels; the weight
	 * label is read from its spinner item.
	 */
	public void updateUnitLabels() {
		String weightUnitLabel = ((UnitItem) this.weightUnitsSpinner.getSelectedItem()).toString();
		String priceUnitLabel = ((UnitItem) this.priceUnitsSpinner.getSelectedItem()).toString();

		TextView labelPrice;

		labelPrice = (TextView) this.view.findViewById(IdResources.drying_price_unit);
		labelPrice.setText(priceUnitLabel);
		labelPrice = (TextView) this.view.findViewById(IdResources.purification_price_unit);
		labelPrice.setText(priceUnitLabel);
		labelPrice = (TextView) this.view.findViewById(IdResources.quantity_deduction_price_unit);
		labelPrice.setText(priceUnitLabel);
		labelPrice = (TextView) this.view.findViewById(IdResources.diuvale_quantity_loss_and_deduction_unit);
		labelPrice.setText(priceUnitLabel);
		labelPrice = (TextView) this.view.findViewById(IdResources.gain_unit);
		labelPrice.setText(priceUnitLabel);
	}

	@Override
	public void attach(Activity context, ViewGroup parent,
			final ExpandController controller, View visibleFromView) {
		super.attach(context, parent, controller, visibleFromView);
		// STATE_OPEN on attach; detach switches to STATE_CLOSED only when its top-out animation ends.
		controller.setState(ExpandController.STATE_OPEN);

		// The input panel slides in over 300 ms and the answer panel over 350 ms.
		Animation bar = AnimationUtils.loadAnimation(context, AnimResources.top_in);
		bar.setDuration(300);
		this.view.findViewById(IdResources.arguments).startAnimation(bar);

		Animation answer = AnimationUtils.loadAnimation(context,
				AnimResources.push_up_in);
		answer.setDuration(350);
		this.view.findViewById(IdResources.answers).startAnimation(answer);

		// initViews runs before controller.onViewAttached, so the views are bound by the time the
		// controller is notified.
		this.initViews(context);
		controller.onViewAttached();

		// Records a screen view on the shared tracker each time the view is attached.
		AnalyticsTracker analyticsService = AnalyticsTracker.instance;
		analyticsService.trackScreen(context);

		this.loadAd();
	}

	@Override
	public int getLayoutId() {
		return LayoutResources.scene_diuvale;
	}

	@Override
	public void detach(final Context context) {
		// A null view means nothing is attached, so detach does nothing and reports no closed
		// state.
		if (this.view != null) {
			this.adManager.destroy();

			Animation bar = AnimationUtils.loadAnimation(context, AnimResources.top_out);
			bar.setDuration(300);
			bar.setAnimationListener(new SimpleAnimationListener() {
				@Override
				public void animationEnded(Animation anim) {
					ViewDiuvaleCalc.this.callback.setState(ExpandController.STATE_CLOSED);
				}
			});
			this.view.findViewById(IdResources.arguments).startAnimation(bar);

			Animation answer = AnimationUtils.loadAnimation(context,
																											AnimResources.push_up_out);
			answer.setDuration(300);
			this.view.findViewById(IdResources.answers).startAnimation(answer);

			// The whole view also runs mock_anim for 300 ms, matching the two panel exit
			// animations.
			bar = AnimationUtils.loadAnimation(context, AnimResources.mock_anim);
			bar.setDuration(300);
			this.view.startAnimation(bar);

			// Called right after the animations start, without waiting for them to end.
			super.detach(context);
		}
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The order must match the Parcel constructor: delivered, moisture, then waste.
		out.writeString(this.savedDelivered);
		out.writeString(this.savedMoisture);
		out.writeString(this.savedWaste);
	}

	/**
	 * Rebuilds the view from a Parcel holding only the three session-only strings; the preferences
	 * fill in the rest when initViews runs.
	 */
	public static final Parcelable.Creator<ViewDiuvaleCalc> CREATOR = new Parcelable.Creator<ViewDiuvaleCalc>() {
		@Override
		public ViewDiuvaleCalc createFromParcel(Parcel in) {
			return new ViewDiuvaleCalc(in);
		}

		@Override
		public ViewDiuvaleCalc[] newArray(int size) {
			return new ViewDiuvaleCalc[size];
		}
	};

	/**
	 * Used for a fresh view; the three session-only strings start empty.
	 */
	public ViewDiuvaleCalc() {}

	/**
	 * Reads in the same order writeToParcel writes; the views themselves are bound later by
	 * attach.
	 */
	public ViewDiuvaleCalc(Parcel in) {
		this.savedDelivered = in.readString();
		this.savedMoisture = in.readString();
		this.savedWaste = in.readString();
	}

	@Override
	public int describeContents() {
		// Nothing special such as a file descriptor is written, so 0.
		return 0;
	}
}
