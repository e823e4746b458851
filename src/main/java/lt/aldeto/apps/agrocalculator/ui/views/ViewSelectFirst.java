/*
 * Top-level chooser shown first. attach inflates the layout, titles the view with the app name and
 * fades it in. It then builds a grid of four entries, signals the controller and loads the ad. Two
 * entries carry calculator views, and the other two carry a ViewSelectFinal prefilled by
 * createSeedRateList or createProductivityList. Tapping a cell hands the tagged item's view to the
 * expand controller. detach destroys the ad and fades out before the base class removes the view,
 * and parceling keeps no state.
 */
package lt.aldeto.apps.agrocalculator.ui.views;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import app.resources.AnimResources;
import app.resources.IdResources;
import app.resources.LayoutResources;
import app.resources.StringResources;

import adapters.ModelListAdapter;

import expand.ExpandController;

import java.util.ArrayList;

import lt.aldeto.apps.agrocalculator.models.ModelListItem;
import lt.aldeto.apps.agrocalculator.ui.views.calcs.ViewDiuvaleCalc;
import lt.aldeto.apps.agrocalculator.ui.views.calcs.ViewMoistureCalc;
import lt.aldeto.apps.agrocalculator.ui.views.calcs.productivity.ViewProductivityCereal;
import lt.aldeto.apps.agrocalculator.ui.views.calcs.productivity.ViewProductivityCorn;
import lt.aldeto.apps.agrocalculator.ui.views.calcs.productivity.ViewProductivityLegumes;
import lt.aldeto.apps.agrocalculator.ui.views.calcs.seedrate.ViewSeedRateGermination;
import lt.aldeto.apps.agrocalculator.ui.views.calcs.seedrate.ViewSeedRatePrecise;

public class ViewSelectFirst extends ExpandView {

    public GridView gridView;
    public ModelListAdapter adapter;

    public ViewSelectFirst() {
        super();
    }

    @Override
    public void attach(Activity activity, ViewGroup container, ExpandController controller, View sharedView) {
        super.attach(activity, container, controller, sharedView);
        // The title is read from the activity's string resources, so it can only be set once
        // attach has the activity.
        setTitle(activity.getString(StringResources.app_name));
        // play some animation
        Animation topViewInAnim = AnimationUtils.loadAnimation(activity, AnimResources.fade_in);
        // No duration is set here, so the fade uses the length from the animation resource, unlike
        // the 300 ms forced in ViewSelectFinal.
        view.startAnimation(topViewInAnim);

        setupGrid(activity);
        controller.onViewAttached();
        loadAd();
    }

    /**
     * Each CalculatorView need to provide it own content for Calculator layout
     * <p>
     * Override  protected abstract int getLayoutId(); This should pi overwritten in subclass to
     * provide returning calculator view layout id from R file *
     */
    @Override
    public int getLayoutId() {
        return LayoutResources.activity_main;
    }

    @Override
    public void detach(Context context) {
        if (view != null) {
            adManager.destroy();
            // play some animation
            Animation topViewOutAnim = AnimationUtils.loadAnimation(context, AnimResources.fade_out);
            view.startAnimation(topViewOutAnim);
        }
        super.detach(context);
    }

    /**
     * Retrieve the Productivity Calculators list and pack it instance of ViewSelectFinal
     * which can be Attached later
     */
    public ViewSelectFinal createProductivityList(Context context){
        // Builds the three productivity entries (cereal, legumes and corn), each with a title, a
        // description and its own new calculator view.
        ViewSelectFinal finalSelectProduct = new ViewSelectFinal();
        ArrayList<ModelListItem> seedRateList = new ArrayList<>();
        seedRateList.add(new ModelListItem(context.getString(StringResources.cereal),
                context.getString(StringResources.cultures_like_wheat_barley_etc),
                new ViewProductivityCereal()));
        seedRateList.add(new ModelListItem(context.getString(StringResources.legumes),
                context.getString(StringResources.cultures_like_rapes_etc),
                new ViewProductivityLegumes()));
        seedRateList.add(new ModelListItem(context.getString(StringResources.corns),
                context.getString(StringResources.cultures_like_corns),
                new ViewProductivityCorn()));

        // Filling the list here lets ViewSelectFinal.attach pass its null check when this view is
        // opened later.
        finalSelectProduct.setItemsList(seedRateList);
        return finalSelectProduct;
    }

    /**
     * Retrieve the Seed Rate Calculators list and pack it instance of ViewSelectFinal
     * which can be Attached later
     */
    public ViewSelectFinal createSeedRateList(Context context){
        // Builds the two seed-rate entries: germination-based seeding and precise planting.
        ViewSelectFinal finalSelectSeedRate = new ViewSelectFinal();
        ArrayList<ModelListItem> seedRateList = new ArrayList<>();
        seedRateList.add(new ModelListItem(context.getString(StringResources.seeding),
                context.getString(StringResources.calculator_for_aproximate_seeding),
                new ViewSeedRateGermination()));
        seedRateList.add(new ModelListItem(context.getString(StringResources.planting),
                context.getString(StringResources.calculator_for_precise_seeding),
                new ViewSeedRatePrecise()));

        // Prefilled for the same reason as the productivity list, so attach on the returned view
        // does not throw.
        finalSelectSeedRate.setItemsList(seedRateList);
        return finalSelectSeedRate;
    }

    /**
     * Runs on every attach and creates a new item list, new calculator views and new
     * ViewSelectFinal instances each time, so nothing is shared between attachments.
     */
    public void setupGrid(Context context) {
        gridView = (GridView) view.findViewById(IdResources.grid);
        ArrayList<ModelListItem> itemsList = new ArrayList<>();

        itemsList.add( new ModelListItem(context.getString(StringResources.title_diuvale_deduction),
                        context.getString(StringResources.this_calculator_is_uesd_to_estimate_profit_from_selling_crops),
                        new ViewDiuvaleCalc()));

        itemsList.add( new ModelListItem(context.getString(StringResources.title_drying_losses),
                        context.getString(StringResources.used_to_calculate_weight_difrence_drying),
                        new ViewMoistureCalc()));

        // The two grouped entries take only a title and a prefilled ViewSelectFinal, with no
        // description string.
        itemsList.add( new ModelListItem(context.getString(StringResources.title_seeding_rate),
                createSeedRateList(context)));

        itemsList.add( new ModelListItem(context.getString(StringResources.title_crops_productivity),
                createProductivityList(context)));
        // The adapter is kept in a field, unlike ViewSelectFinal, which keeps it only as a local.
        adapter = new ModelListAdapter(context, itemsList);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A cell without a ModelListItem tag throws instead of being ignored, the same
                // rule as in ViewSelectFinal.
                if (view.getTag() == null || (!(view.getTag() instanceof ModelListItem))) {
                    throw new IllegalArgumentException("Can't open details since tag is null or isn't instance of ModelListItem ");
                }
                ModelListItem selectedItem = (ModelListItem) view.getTag();
                // open next controller view
                callback.openView(selectedItem.getExpandView(), view);
            }
        });
    }

    /**
     * Load Ad for spec Ad unit
     */
    public void loadAd() {
        // Uses the ad unit key "ad_select_category", looked up in the inflated layout, so it
        // depends on attach having set view.
        adManager.load("ad_select_category", (FrameLayout) view.findViewById(IdResources.adView));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, which matches the Parcel constructor reading nothing, so both sides stay in
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * Rebuilds instances through the Parcel constructor, which takes nothing from the parcel.
     */
    public static final Parcelable.Creator<ViewSelectFirst> CREATOR = new Parcelable.Creator<ViewSelectFirst>() {
        @Override
        public ViewSelectFirst createFromParcel(Parcel source) {
            return new ViewSelectFirst(source);
        }

        @Override
        public ViewSelectFirst[] newArray(int size) {
            return new ViewSelectFirst[size];
        }
    };

    /**
     * A restored instance starts with no view, grid or adapter; attach creates all of them again.
     */
    public ViewSelectFirst(Parcel in) {
        super();
    }
}
