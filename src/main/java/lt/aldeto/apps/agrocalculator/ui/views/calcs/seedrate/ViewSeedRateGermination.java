/*
 * Works out seeding rates corrected for laboratory and field germination on an expandable
 * calculator screen, in two modes switched by the floating button. Four text inputs (rate,
 * thousand grain weight and two germination percentages) and the rate and weight unit spinners
 * feed updateResults. It turns the rate into kilograms per hectare, applies the germination ratio,
 * and writes a seed count and a seed weight in the units chosen on the two answer spinners. Only
 * the mode and the typed texts go into a Parcel, while spinner units are persisted per mode
 * through the saved-unit stores. attach must run before toggleMode, updateResults or
 * saveSelections, because its initViews call binds the views and creates the converter and stores
 * they read.
 */
package lt.aldeto.apps.agrocalculator.ui.views.calcs.seedrate;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import analytics.AnalyticsTracker;
import constants.ConversionConstants;
import expand.ExpandController;
import app.listeners.SimpleAnimationListener;
import app.listeners.SimpleItemSelectedListener;
import app.listeners.TextChangeListener;
import app.resources.AnimResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringResources;
import storage.SavedUnitsValue;
import storage.SavedWeightValue;
import units.MeasureUnit;
import units.UnitItem;
import utils.InputValidator;
import utils.NumberFormatter;

import lt.aldeto.apps.agrocalculator.ui.views.ExpandView;
import lt.aldeto.apps.agrocalculator.utils.units.ConversionsUtil;

public class ViewSeedRateGermination extends ExpandView {
    /**
     * Rebuilds an instance through the Parcel constructor, which restores only the mode and the
     * four texts; views, stores and the converter stay null until attach runs initViews.
     */
    public static final Parcelable.Creator<ViewSeedRateGermination> CREATOR = new Parcelable.Creator<ViewSeedRateGermination>() {
        @Override
        public ViewSeedRateGermination createFromParcel(Parcel source) {
            return new ViewSeedRateGermination(source);
        }

        @Override
        public ViewSeedRateGermination[] newArray(int size) {
            return new ViewSeedRateGermination[size];
        }
    };
    // 1: seeding rate is entered, 0: needed germinating seeds count is entered
    public int mode = 1;
    /**
     * These four strings mirror the input boxes so they can be parceled; initViews writes them
     * back into the inputs.
     */
    public String seedrateText = "";
    public String thousandWeightText = "";
    public String seedGerminationText = "";
    public String fieldGerminationText = "";
    public EditText seedRateInput;
    public TextInputLayout seedRateLayout;
    public EditText thousandGrainWeightInput;
    public EditText seedGerminationInput;
    public EditText fieldGerminationInput;
    public Spinner seedRateUnit;
    public Spinner seedWeightUnit;
    public Spinner seedCountUnit;
    public Spinner seedRateUnitAnswer;
    public TextView seedCountTitle;
    public TextView seedCount;
    public TextView seedWeightTitle;
    public TextView seedWeight;
    /**
     * Kept false while spinners are being filled, so spinnerListener neither recomputes nor saves
     * the selections made by setup; loadUnitSpinners and toggleMode set it back to true when done.
     */
    public boolean updating = false;

    /**
     * One store per mode for the rate-input units, so switching modes brings back the units last
     * used in that mode instead of sharing one choice.
     */
    public SavedUnitsValue seedNormStore;
    public SavedUnitsValue needNormStore;

    public SavedWeightValue thousandWeightStore;

    /**
     * Hold the units chosen on the count and weight answer spinners; neither depends on the mode.
     */
    public SavedUnitsValue seedratePlantsStore;
    public SavedUnitsValue seedrateWeightStore;

    public FloatingActionButton fab;

    public ConversionsUtil converter;

    public ViewSeedRateGermination() {
    }

    public View.OnClickListener fabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            toggleMode();

            // The target is picked from the current angle, so a click while the button is still
            // turning (angle between 0 and 180) always heads to 180.
            v.animate().rotation(v.getRotation() == 180 ? 0 : 180).setDuration(200).start();
        }
    };

    public TextChangeListener textWatcher = new TextChangeListener() {

        @Override
        public void textChanged(Editable editable) {
            // Results are recomputed first, then all four texts are copied, whichever box fired
            // the change.
            updateResults();

            seedrateText = seedRateInput.getText().toString();

            thousandWeightText = thousandGrainWeightInput.getText().toString();

            seedGerminationText = seedGerminationInput.getText().toString();

            fieldGerminationText = fieldGerminationInput.getText().toString();
        }
    };

    public SimpleItemSelectedListener spinnerListener = new SimpleItemSelectedListener() {
        @Override
        public void itemSelected(AdapterView parent, View selectedView, int position, long id) {
            // Selection callbacks that arrive during setup are ignored; otherwise the units just
            // loaded would be written straight back and the results recomputed with half-built
            // spinners.
            if (updating) {
                updateResults();

                saveSelections();
            }
        }
    };

    public void toggleMode() {
        // Detached before the titles change so that the setText calls below do not fire the
        // watcher; it is attached to both titles again at the end.
        seedCountTitle.removeTextChangedListener(textWatcher);
        seedWeightTitle.removeTextChangedListener(textWatcher);

        if (mode == 1) {
            mode = 0;

            seedRateLayout.setHint(seedRateInput.getResources().getString(StringResources.needed_germine_seeds_count));

            seedCountTitle.setText(StringResources.needed_seeds_count);

            seedWeightTitle.setText(StringResources.seeding_rate);
        } else {
            mode = 1;

            seedRateLayout.setHint(seedRateInput.getResources().getString(StringResources.seeding_rate));

            seedCountTitle.setText(StringResources.germine_seeds_count);

            seedWeightTitle.setText(StringResources.germine_seeds_weight);
        }

        // Blocks spinnerListener while the rate spinner is rebuilt with the other mode's saved
        // units.
        updating = false;

        MeasureUnit[] values = (mode == 1 ? seedNormStore : needNormStore).load(activity);

        // Mode 0 uses the same area code as the seed count answer spinner, matching the
        // plants-per-count-area units that needNormStore keeps.
        int area = mode == 1 ? 7 : 4;

        UnitItem.setupRateSpinner(seedRateUnit, activity, converter, area,
                values[0], values[1], spinnerListener);

        updating = true;

        seedCountTitle.addTextChangedListener(textWatcher);
        seedWeightTitle.addTextChangedListener(textWatcher);
    }

    @Override
    public void attach(final Activity activity, ViewGroup container, final ExpandController presenter, View sceneResult) {
        super.attach(activity, container, presenter, sceneResult);

        // The controller is marked open before the entrance animations start.
        presenter.setState(ExpandController.STATE_OPEN);

        {
            Animation slide = AnimationUtils.loadAnimation(activity, AnimResources.top_in);
            slide.setDuration(300);

            view.findViewById(IdResources.arguments).startAnimation(slide);
        }

        {
            Animation slide = AnimationUtils.loadAnimation(activity, AnimResources.push_up_in);
            slide.setDuration(350);

            view.findViewById(IdResources.answers).startAnimation(slide);
        }

        {
            Animation slide = AnimationUtils.loadAnimation(activity, AnimResources.anim_slide_in_from_left);
            slide.setDuration(300);

            view.findViewById(IdResources.fab).startAnimation(slide);
        }

        // Runs after the animations are started and before presenter.onViewAttached, so the views,
        // stores and listeners are in place by the time the presenter is told.
        initViews(activity);


        {

            presenter.onViewAttached();

            AnalyticsTracker.instance.trackScreen(activity);

            loadAd();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.scene_seedrate_germination;
    }

    @Override
    public void detach(Context ctx) {
        // Nothing was attached, so there are no ads or views to animate.
        if (view == null) return;

        adManager.destroy();

        {
            Animation slide = AnimationUtils.loadAnimation(ctx, AnimResources.top_out);
            slide.setDuration(300);
            // Only the arguments panel's exit animation reports back; the controller turns to
            // STATE_CLOSED when that 300 ms slide ends.
            slide.setAnimationListener(new SimpleAnimationListener() {

                @Override
                public void animationEnded(Animation animation) {
                    callback.setState(ExpandController.STATE_CLOSED);
                }
            });

            view.findViewById(IdResources.arguments).startAnimation(slide);
        }

        {
            Animation slide = AnimationUtils.loadAnimation(ctx, AnimResources.push_up_out);
            slide.setDuration(300);

            view.findViewById(IdResources.answers).startAnimation(slide);
        }

        {
            Animation slide = AnimationUtils.loadAnimation(ctx, AnimResources.anim_slide_out_to_left);
            slide.setDuration(300);

            view.findViewById(IdResources.fab).startAnimation(slide);
        }

        {
            Animation slide = AnimationUtils.loadAnimation(ctx, AnimResources.mock_anim);
            slide.setDuration(300);

            view.startAnimation(slide);
        }

        // Called right after the exit animations start, without waiting for them to finish.
        super.detach(ctx);
    }

    public void updateResults() {
        // Leaves the previous answers on screen when any input fails validation.
        if (!InputValidator.isValid(seedRateInput, thousandGrainWeightInput, seedGerminationInput, fieldGerminationInput)) {
            return;
        }

        double seedRate = NumberFormatter.parse(seedRateInput.getText().toString());

        double thousandWeight = NumberFormatter.parse(thousandGrainWeightInput.getText().toString());

        double seedGermination = NumberFormatter.parse(seedGerminationInput.getText().toString());

        double fieldGermination = NumberFormatter.parse(fieldGerminationInput.getText().toString());

        UnitItem seedRateUnitValue = (UnitItem) seedRateUnit.getSelectedItem();

        UnitItem weightUnitValue = (UnitItem) seedWeightUnit.getSelectedItem();

        double seedRateInKG;

        // a count-based seed rate is turned into weight through the thousand grain weight
        if (seedRateUnitValue.unit.type == 4) {
            // Count times weight per thousand seeds gives weight in the thousand-weight unit, e.g.
            // 5,000,000 seeds per hectare with 40 g gives 200,000 g per hectare, which the chain
            // conversion turns into 200 kg/ha.
            double seedRateValue = seedRate * thousandWeight / 1000;

            seedRateInKG = converter.convertChainUnit(seedRateValue,
                    weightUnitValue.unit, seedRateUnitValue.perUnit, converter.kilogram, converter.hectare);
        } else {
            seedRateInKG = converter.convertChainUnit(seedRate,
                    seedRateUnitValue.unit, seedRateUnitValue.perUnit, converter.kilogram, converter.hectare);
        }

        // If the conversion throws, the trace is printed and thousandWeight keeps its value in the
        // originally selected unit.
        try {
            thousandWeight = converter.convertUnit(thousandWeight, weightUnitValue.unit, converter.gram);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Multiplier from germinating seeds to sown seeds, e.g. 90% laboratory and 80% field
        // germination give 1.111 × 1.25 ≈ 1.389. A germination parsed as 0 makes this double
        // division give Infinity rather than throw.
        double ratio = (100 / seedGermination) * (100 / fieldGermination);

        // Dividing kg/ha by grams per hundred seeds yields seeds per square metre, e.g. 200 kg/ha
        // with 40 g gives 200 / 0.4 = 500, then divided by the ratio 1.389 gives about 360
        // germinating seeds.
        double needSize = seedRateInKG / (ratio * (thousandWeight / 100));

        double needTons = seedRateInKG / ratio;

        // In mode 0 the entered rate is of germinating seeds, so multiplying by the ratio gives
        // the seed that must be sown.
        double seedingTons = seedRateInKG * ratio;

        double seedingSize = seedingTons / (thousandWeight / 100);

        // Mode 1 shows the germinating share of the entered sowing, mode 0 the sowing needed to
        // reach the entered germinating rate.
        double seedRatePerHa = mode == 1 ? needTons : seedingTons;

        // The per-square-metre count is rounded to a whole number before unit conversion, e.g.
        // 359.6 becomes 360.
        long seedCountPerHa = Math.round(mode == 1 ? needSize : seedingSize);

        UnitItem seedSizeUnitValue = (UnitItem) seedCountUnit.getSelectedItem();

        // The rounded count is taken as plants per square metre and converted to the units chosen
        // on the count answer spinner.
        double ans_seed_size = converter.convertChainUnit(
                seedCountPerHa,
                converter.plants,
                converter.squareMeter,
                seedSizeUnitValue.unit,
                seedSizeUnitValue.perUnit
        );

        seedCount.setText(NumberFormatter.format(ans_seed_size));

        UnitItem seedrateUnitValue = (UnitItem) seedRateUnitAnswer.getSelectedItem();

        // The weight result is in kg per hectare and converted to the units chosen on the rate
        // answer spinner.
        double ans_seed_weight = converter.convertChainUnit(
                seedRatePerHa,
                converter.kilogram,
                converter.hectare,
                seedrateUnitValue.unit,
                seedrateUnitValue.perUnit
        );

        seedWeight.setText(NumberFormatter.format(ans_seed_weight));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeInt(this.mode);
        dest.writeString(this.seedrateText);
        dest.writeString(this.thousandWeightText);
        dest.writeString(this.seedGerminationText);
        dest.writeString(this.fieldGerminationText);
    }

    public ViewSeedRateGermination(Parcel in) {
        this.mode = in.readInt();
        this.seedrateText = in.readString();
        this.thousandWeightText = in.readString();
        this.seedGerminationText = in.readString();
        this.fieldGerminationText = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public void initViews(Context context) {

        ScrollView scrollView = view.findViewById(IdResources.scrollView);

        converter = new ConversionsUtil(context);

        ConversionConstants constants = new ConversionConstants(context);

        // Both stores share the "saved_values" preferences and differ by key; the arrays are the
        // default rate and area units used before anything is saved.
        seedNormStore = new SavedUnitsValue("saved_values", "seedrategerm_argSseedNorm", new MeasureUnit[]{
                constants.rateWeightUnit,
                constants.areaUnit
        });

        needNormStore = new SavedUnitsValue("saved_values", "seedrategerm_argNeedNorm", new MeasureUnit[]{
                converter.plants,
                constants.countAreaUnit
        });

        thousandWeightStore = new SavedWeightValue("saved_values", "seedrategerm_argThousand_weight", constants.grainWeightUnit);


        seedratePlantsStore = new SavedUnitsValue("saved_values", "seedrategerm_ans_seedrate_palnts", new MeasureUnit[]{
                converter.plants,
                constants.countAreaUnit
        });

        seedrateWeightStore = new SavedUnitsValue("saved_values", "seedrategerm_ans_seedrate_wight", new MeasureUnit[]{
                constants.rateWeightUnit,
                constants.areaUnit
        });


        seedRateInput = view.findViewById(IdResources.arg_seedrate);

        seedRateLayout = view.findViewById(IdResources.arg_seedrateLayout);

        thousandGrainWeightInput = view.findViewById(IdResources.arg_tousand_grain_weight);

        seedGerminationInput = view.findViewById(IdResources.arg_seed_germination);

        fieldGerminationInput = view.findViewById(IdResources.arg_field_germination);

        // Texts are restored before the watchers are added, so restoring does not run
        // updateResults or rewrite the fields.
        seedRateInput.setText(seedrateText);
        thousandGrainWeightInput.setText(thousandWeightText);
        seedGerminationInput.setText(seedGerminationText);
        fieldGerminationInput.setText(fieldGerminationText);

        seedRateInput.addTextChangedListener(textWatcher);
        thousandGrainWeightInput.addTextChangedListener(textWatcher);
        seedGerminationInput.addTextChangedListener(textWatcher);
        fieldGerminationInput.addTextChangedListener(textWatcher);

        seedRateUnit = view.findViewById(IdResources.arg_seedrate_unit);

        seedWeightUnit = view.findViewById(IdResources.arg_seed_weight_unit);

        seedCountUnit = view.findViewById(IdResources.ans_seed_count_unit);

        seedRateUnitAnswer = view.findViewById(IdResources.ans_seed_rate_unit);

        seedCountTitle = view.findViewById(IdResources.ans_seed_count_title);

        seedCount = view.findViewById(IdResources.ans_seed_count);

        seedWeightTitle = view.findViewById(IdResources.ans_seed_weight_titel);

        seedWeight = view.findViewById(IdResources.ans_seed_weight);


        fab = view.findViewById(IdResources.fab);

        fab.setOnClickListener(fabClickListener);

        // Spinners are filled for the current mode before the mode 0 switch below reloads the rate
        // spinner.
        loadUnitSpinners(context);

        // Only toggleMode sets the hint and titles, so a screen opened in mode 0 toggles into it.
        if (mode == 0) { mode = 1; toggleMode(); }
    }

    public void loadAd() {
        adManager.load("ad_seeding", (FrameLayout) view.findViewById(IdResources.adView));
    }

    public void loadUnitSpinners(Context context) {
        // Held false for the whole setup so that the initial selections of all four spinners are
        // neither saved nor used to recompute.
        updating = false;

        MeasureUnit[] values = (mode == 1 ? seedNormStore : needNormStore).load(context);

        int area = mode == 1 ? 7 : 4;

        UnitItem.setupRateSpinner(seedRateUnit, context, converter, area, values[0], values[1], spinnerListener);

        // The thousand grain weight spinner keeps one saved weight unit rather than a unit pair.
        UnitItem.setupSpinner(seedWeightUnit, context, converter, 2, thousandWeightStore.load(context), spinnerListener);

        values = seedratePlantsStore.load(context);

        UnitItem.setupRateSpinner(seedCountUnit, context, converter, 4, values[0], values[1], spinnerListener);

        values = seedrateWeightStore.load(context);

        UnitItem.setupRateSpinner(seedRateUnitAnswer, context, converter, 1, values[0], values[1], spinnerListener);


        updating = true;

    }

    public void saveSelections() {
        UnitItem seedRateUnitValue = (UnitItem) seedRateUnit.getSelectedItem();

        // The rate units are saved to the store of the current mode, the same store toggleMode and
        // loadUnitSpinners load from.
        if (mode == 1) {
            seedNormStore.save(activity, new MeasureUnit[]{
                    seedRateUnitValue.unit,
                    seedRateUnitValue.perUnit});
        } else {
            needNormStore.save(activity, new MeasureUnit[]{
                    seedRateUnitValue.unit,
                    seedRateUnitValue.perUnit});
        }

        UnitItem seedWeightUnitValue = (UnitItem) seedWeightUnit.getSelectedItem();

        // The other three spinners are saved on every change, whichever spinner fired it.
        thousandWeightStore.save(activity, seedWeightUnitValue.unit);

        UnitItem seedSizeUnit = (UnitItem) seedCountUnit.getSelectedItem();

        seedratePlantsStore.save(activity, new MeasureUnit[]{
                seedSizeUnit.unit,
                seedSizeUnit.perUnit});

        UnitItem seedRateAnswerUnit = (UnitItem) seedRateUnitAnswer.getSelectedItem();

        seedrateWeightStore.save(activity, new MeasureUnit[]{
                seedRateAnswerUnit.unit,
                seedRateAnswerUnit.perUnit});
    }

}
