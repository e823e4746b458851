/*
 * A two-mode calculator panel for precise seeding. Mode 1 turns row spacing and in-row plant
 * spacing into a seeding rate, and mode 2 turns row spacing and a seeding rate into in-row plant
 * spacing. Edits and spinner picks call calculate, which writes the answer view; the listeners
 * also keep the typed text in per-mode fields and save the chosen units through the stores. The
 * floating button flips the mode and rebuilds hints and spinners through updateMode. The mode and
 * the typed texts go into a Parcel, and attach later rebuilds the views from them, so setupViews
 * must run before any calculation.
 */
package lt.aldeto.apps.agrocalculator.ui.views.calcs.seedrate;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.util.Log;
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.SimpleAnimationListener;
import app.listeners.SimpleItemSelectedListener;
import app.listeners.TextChangeListener;
import app.resources.AnimResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringResources;

import constants.ConversionConstants;

import expand.ExpandController;

import utils.InputValidator;
import utils.NumberFormatter;

import storage.SavedUnitsValue;
import storage.SavedWeightValue;

import lt.aldeto.apps.agrocalculator.ui.views.ExpandView;
import lt.aldeto.apps.agrocalculator.utils.units.ConversionsUtil;

import units.MeasureUnit;
import units.UnitItem;

import analytics.AnalyticsTracker;

public class ViewSeedRatePrecise extends ExpandView {
	/**
	 * Created in setupViews; every calculation converts through it.
	 */
	public ConversionsUtil conversions;

	/**
	 * 1 means the answer is a rate, 2 means the answer is a spacing; calculate, updateMode and
	 * both listeners throw for any other value.
	 */
	public int mode  = 1;
	public Spinner seedOrNormUnitSpinner;
	public Spinner rowSpacingUnitSpinner;
	public EditText rowSpacingEdit;
	public EditText seedOrNormEdit;
	public TextInputLayout seedOrNormLayout;
	public TextView ansTitleView;
	public TextView ansRateOrSpacingView;
	public Spinner ansUnitSpinner;
	public FloatingActionButton fab;

	/**
	 * The stores save the unit choices under the "spinner_units" keys; seedNormStore saves a pair
	 * of a counted unit and its per-unit.
	 */
	public SavedWeightValue rowSpacingStore;
	public SavedWeightValue seedSpacingStore;
	public SavedUnitsValue seedNormStore;
	/**
	 * Typed text kept across mode switches and parcelling; row spacing is shared, while the seed
	 * field keeps one text per mode.
	 */
	public String savedRowSpacing = "";
	public String savedSeedNormMode1 = "";
	public String savedSeedNormMode2 = "";



	public ViewSeedRatePrecise()
	{
		super();
	}

	/**
	 * Reads both edits and converts the row spacing to metres, then computes the answer for the
	 * current mode and shows it formatted in the answer view.
	 */
	public void calculate()
	{
		// If either field is empty, the answer shows "-", which a mode toggle does not copy.
		if(!InputValidator.isValid(rowSpacingEdit, seedOrNormEdit))
		{
			ansRateOrSpacingView.setText("-");
			return;
		}
		Log.i("calculating", "calculating");

			UnitItem unitSpacing = (UnitItem)rowSpacingUnitSpinner.getSelectedItem();
			// value1 and value2 both parse the same seed field; each mode reads one of them.
			double value1 = NumberFormatter.parse(seedOrNormEdit.getText().toString());
			double value2 = NumberFormatter.parse(seedOrNormEdit.getText().toString());
			double value3 = NumberFormatter.parse(rowSpacingEdit.getText().toString());

			double valueSpacingMeters = conversions.convertUnit(value3, unitSpacing.unit, conversions.meter);

		switch(mode)
		{
			case 1:
			{
				UnitItem valueBeforeUnit = (UnitItem)seedOrNormUnitSpinner.getSelectedItem();
				UnitItem ansUnit = (UnitItem)ansUnitSpinner.getSelectedItem();

				// Plant spacing times row spacing, in metres, is the area one plant holds, and its
				// reciprocal is plants per square metre: 0.1 m × 0.5 m = 0.05 m², giving 20 per
				// m². A zero input makes the divisor zero, so the double result is infinite and no
				// exception is thrown.
				double rateForSquareMeter = 1.0/(conversions.convertUnit(value2, valueBeforeUnit.unit, conversions.meter)*valueSpacingMeters);
				// Converts the per-square-metre rate into the unit pair picked in the answer
				// spinner.
				double rateAns = conversions.convertChainUnit(rateForSquareMeter, conversions.meter, conversions.squareMeter, ansUnit.unit, ansUnit.perUnit);
				ansRateOrSpacingView.setText(NumberFormatter.format(rateAns));
			}
				break;
			case 2:
			{
				UnitItem ansUnit = (UnitItem)ansUnitSpinner.getSelectedItem();
				UnitItem valueBeforeUnit = (UnitItem)seedOrNormUnitSpinner.getSelectedItem();

				// The rate is brought to per square metre, and multiplying by the row spacing
				// gives plants per metre of row; the reciprocal is the gap between plants. For
				// example, 20 per m² with 0.5 m rows gives 10 per metre, so 0.1 m.
				double plantSpacingMeters = 1.0/(conversions.convertChainUnit(value1, valueBeforeUnit.unit, valueBeforeUnit.perUnit, conversions.meter, conversions.squareMeter)*valueSpacingMeters);
				// The gap in metres is converted to the length unit picked in the answer spinner.
				double plantSpacingAns = conversions.convert(plantSpacingMeters, conversions.meter.id, ansUnit.unit.id);

				ansRateOrSpacingView.setText(NumberFormatter.format(plantSpacingAns));
			}
			break;
			default:throw new IllegalStateException("This place shouldn't be reached setted mode is invalid");
		}
	}

	/**
	 * Flips between 1 and 2; any other value becomes 1. The field is set before updateMode because
	 * the text watcher reads it.
	 */
	public void toggleMode()
	{
		int newMode = 1;
		if (mode == 1) {
			newMode = 2;
		}
		mode = newMode;
		updateMode(activity, newMode);
	}

	/**
	 * setups rowspacing spinner
	 */
	public void setupRowSpacing(Context context)
	{
		// Fills the row-spacing spinner and preselects the unit last saved for it.
		UnitItem.setupSpinner(rowSpacingUnitSpinner, context, conversions, 6, rowSpacingStore.load(context), spinnerListener);
	}

	/**
	 * Sets up all views, fills them with data
	 * and attaches the listeners to them.
	 */
	public void setupViews(Context context)
	{
		ScrollView scrl = (ScrollView)view.findViewById(IdResources.scrollView);
		// These objects must exist before the spinners are filled, because setupRowSpacing and
		// updateMode read the stores and the conversions.
		conversions = new ConversionsUtil(context);
		ConversionConstants constants = new ConversionConstants(context);
		rowSpacingStore = new SavedWeightValue("spinner_units", "seedrate_precise_rowSpacing", constants.defaultLengthUnit);
		seedSpacingStore = new SavedWeightValue("spinner_units", "seedrate_precise_seedSpacing", constants.defaultLengthUnit);

		seedNormStore = new SavedUnitsValue("spinner_units", "seedrate_precise_seednorm", new MeasureUnit[]{conversions.plants, constants.countAreaUnit});

		// All views come from the inflated view, which must be attached first.
		rowSpacingUnitSpinner = (Spinner)view.findViewById(IdResources.argRowSpacingUnit);
		rowSpacingEdit = (EditText)view.findViewById(IdResources.rowSpacing);
		seedOrNormEdit = (EditText)view.findViewById(IdResources.argSeedOrNorm);
		seedOrNormLayout = (TextInputLayout)view.findViewById(IdResources.argSeedOrNormLayout);
		seedOrNormUnitSpinner = (Spinner)view.findViewById(IdResources.argSeedOrNormUnit);

		rowSpacingEdit.addTextChangedListener(textWatcher);
		seedOrNormEdit.addTextChangedListener(textWatcher);
		ansTitleView = (TextView)view.findViewById(IdResources.ansTitle);
		ansRateOrSpacingView = (TextView)view.findViewById(IdResources.ansRateOrSpacing);
		ansUnitSpinner = (Spinner)view.findViewById(IdResources.ansRateOrSpacingUnit);

		fab = (FloatingActionButton)view.findViewById(IdResources.fab);
		fab.setOnClickListener(toggleListener);
		setupRowSpacing(context);
		// Restores the texts and spinners for the mode, which may come from a Parcel.
		updateMode(context, mode);
	}

	public void loadAd()
	{
		adManager.load("ad_planting", (FrameLayout)view.findViewById(IdResources.adView));
	}

	/**
	 * Updates all fields for the given mode: restores the arguments,
	 * sets up the unit spinners and carries the answer over to the argument.
	 */
	public void updateMode(Context context, int mode)
	{
		MeasureUnit plantNormUnit, normUnit;

		// Index 0 holds the counted unit and index 1 holds its per-unit, as saved by
		// spinnerListener.
		MeasureUnit[] units = seedNormStore.load(context);
		//we remove listener so it doesn't interrupt our updates
		rowSpacingEdit.removeTextChangedListener(textWatcher);
		// If the watcher stayed attached, this call would store the old seed text under the new
		// mode's slot before that slot is restored.
		rowSpacingEdit.setText(savedRowSpacing);
		rowSpacingEdit.addTextChangedListener(textWatcher);

		switch (mode) {

			case 1:

				seedOrNormEdit.removeTextChangedListener(textWatcher);
				seedOrNormEdit.setText(savedSeedNormMode1);
				seedOrNormEdit.addTextChangedListener(textWatcher);

				// In mode 1 the seed spinner holds lengths and the answer spinner holds rates;
				// mode 2 swaps these roles.
				plantNormUnit = units[0];
				normUnit = units[1];
				UnitItem.setupSpinner(seedOrNormUnitSpinner, context,conversions,6,seedSpacingStore.load(context), spinnerListener);
				UnitItem.setupRateSpinner(ansUnitSpinner, context, conversions, 4, plantNormUnit, normUnit, spinnerListener);

				seedOrNormLayout.setHint(seedOrNormEdit.getResources().getString(StringResources.space_between_plants));
				ansTitleView.setText(StringResources.seeding_rate);
				break;
			case 2:
				seedOrNormEdit.removeTextChangedListener(textWatcher);
				seedOrNormEdit.setText(savedSeedNormMode2);
				seedOrNormEdit.addTextChangedListener(textWatcher);

				plantNormUnit = units[0];
				normUnit = units[1];
				UnitItem.setupRateSpinner(seedOrNormUnitSpinner, context,conversions,4, plantNormUnit,normUnit, spinnerListener);
				UnitItem.setupSpinner(ansUnitSpinner, context, conversions, 6, seedSpacingStore.load(context), spinnerListener);

				seedOrNormLayout.setHint(seedOrNormEdit.getResources().getString(StringResources.seeding_rate));
				ansTitleView.setText(StringResources.space_between_plants);
				break;
			default:
				throw new IllegalArgumentException("given mode dose not exist, please insure that you use right mode");
		}
		// The current answer becomes the new argument, so a rate can be turned back into a spacing
		// and the other way round.
		seedOrNormEdit.removeTextChangedListener(textWatcher);
		if(!ansRateOrSpacingView.getText().equals("-"))
		{
			// With the watcher detached, copying the answer neither recalculates nor updates the
			// mode's saved text.
			seedOrNormEdit.setText(ansRateOrSpacingView.getText());
		}
		seedOrNormEdit.addTextChangedListener(textWatcher);
	}
public View.OnClickListener toggleListener = new View.OnClickListener()
{
	@Override
	public void onClick(View v)
	{
		toggleMode();
		// Turns the button 180 degrees or back to 0 over 200 ms; any rotation other than 180 goes
		// to 180.
		v.animate().rotation(v.getRotation() == 180.0F?0.0F:180.0F).setDuration(200L).start();
	}
};
	/**
	 * Recalculates first and then records both edits, so the texts survive a mode switch and
	 * parcelling.
	 */
	public TextChangeListener textWatcher = new TextChangeListener()
	{
		@Override
		public void textChanged(Editable editable)
		{
			calculate();
			savedRowSpacing = rowSpacingEdit.getText().toString();
			switch (mode) {
				case 1:
					savedSeedNormMode1 = seedOrNormEdit.getText().toString();
					break;
				case 2:
					savedSeedNormMode2 = seedOrNormEdit.getText().toString();
					break;
				default:throw new IllegalArgumentException("given mode dose not exist, please insure that you use right mode");
			}
		}
	};

	/**
	 * On any unit pick, recalculates and saves each spinner's choice to the store that matches its
	 * role in the current mode.
	 */
	public SimpleItemSelectedListener spinnerListener = new SimpleItemSelectedListener()
	{
		@Override
		public void itemSelected(AdapterView parent, View view, int pos, long id)
		{
			calculate();
			// The row-spacing unit is saved the same way in both modes.
			rowSpacingStore.save(activity, ((UnitItem)rowSpacingUnitSpinner.getSelectedItem()).unit);
			switch (mode) {
				case 1:
					seedSpacingStore.save(activity, ((UnitItem)seedOrNormUnitSpinner.getSelectedItem()).unit);
					UnitItem ansUnit = (UnitItem)ansUnitSpinner.getSelectedItem();
					seedNormStore.save(activity, new MeasureUnit[]{ansUnit.unit, ansUnit.perUnit});
					break;
				case 2:

					// In mode 2 the seed spinner holds the rate pair and the answer spinner holds
					// the plant-spacing length.
					UnitItem sedUnit = (UnitItem)seedOrNormUnitSpinner.getSelectedItem();
					seedNormStore.save(activity, new MeasureUnit[]{sedUnit.unit, sedUnit.perUnit});
					seedSpacingStore.save(activity, ((UnitItem)ansUnitSpinner.getSelectedItem()).unit);
					break;
				default:throw new IllegalArgumentException("given mode dose not exist, please insure that you use right mode");
			}
		}

	};

	@Override
	public void attach(Activity activity, ViewGroup windowContent, ExpandController callback, View animateViewContent)
	{
		super.attach(activity, windowContent, callback, animateViewContent);
		// Marks the panel open before the enter animations start.
		callback.setState(ExpandController.STATE_OPEN);
		Animation anim = AnimationUtils.loadAnimation(activity, AnimResources.top_in);
		anim.setDuration(300);
		view.findViewById(IdResources.arguments).startAnimation(anim);
		anim = AnimationUtils.loadAnimation(activity, AnimResources.push_up_in);
		anim.setDuration(350);

		this.view.findViewById(IdResources.answers).startAnimation(anim);
		anim  = AnimationUtils.loadAnimation(activity, AnimResources.anim_slide_in_from_left);
		anim.setDuration(300);
		this.view.findViewById(IdResources.fab).startAnimation(anim);

		// The views are set up after the animations start and before the controller is told the
		// view is attached.
		this.setupViews(activity);
		callback.onViewAttached();

		//then we track the view in the analytics
		AnalyticsTracker.instance.trackScreen(activity);

		//at last we load ad
		this.loadAd();
	}

	@Override
	public int getLayoutId()
	{
		return LayoutResources.scene_seedrate_precise;
	}

	@Override
	public void detach(Context c)
	{
		// Returns at once when there is no view to animate out.
		if(view == null) return;
		adManager.destroy();

		Animation anim = AnimationUtils.loadAnimation(c, AnimResources.top_out);
		anim.setDuration(300);
		// The closed state is set only when the arguments animation ends, not when detach returns.
		anim.setAnimationListener(new SimpleAnimationListener()
		{
			@Override
			public void animationEnded(android.view.animation.Animation animation)
			{
				callback.setState(ExpandController.STATE_CLOSED);
			}
		});
		this.view.findViewById(IdResources.arguments).startAnimation(anim);

		anim = AnimationUtils.loadAnimation(c, AnimResources.push_up_out);
		anim.setDuration(300);
		this.view.findViewById(IdResources.answers).startAnimation(anim);

		anim  = AnimationUtils.loadAnimation(c, AnimResources.anim_slide_out_to_left);
		anim.setDuration(300);
		this.view.findViewById(IdResources.fab).startAnimation(anim);

		anim  = AnimationUtils.loadAnimation(c, AnimResources.mock_anim);
		anim.setDuration(300);

		view.startAnimation(anim);

		// Called right away, while the exit animations still run.
		super.detach(c);

	}

	/**
	 * Rebuilds the panel through the Parcel constructor; the units are not parcelled, since the
	 * stores keep them.
	 */
	public static final Parcelable.Creator<ViewSeedRatePrecise> CREATOR = new Parcelable.Creator<ViewSeedRatePrecise>() {
		@Override
		public ViewSeedRatePrecise createFromParcel(Parcel in) {
			return new ViewSeedRatePrecise(in);
		}

		@Override
		public ViewSeedRatePrecise[] newArray(int size) {
			return new ViewSeedRatePrecise[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The write order must match the read order in the Parcel constructor: mode, row spacing,
		// then the texts for mode 1 and mode 2.
		out.writeInt(mode);
		out.writeString(savedRowSpacing);
		out.writeString(savedSeedNormMode1);
		out.writeString(savedSeedNormMode2);
	}

	public ViewSeedRatePrecise(Parcel in)
	{
		// Only the state is restored here; the views are created later in attach.
		mode = in.readInt();
		savedRowSpacing = in.readString();
		savedSeedNormMode1 = in.readString();
		savedSeedNormMode2 = in.readString();
	}
}
