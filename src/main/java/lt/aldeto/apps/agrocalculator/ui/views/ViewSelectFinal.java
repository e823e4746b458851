/*
 * Second-level chooser that shows a fixed array of ModelListItem entries in a grid. A tap asks the
 * expand controller to open that item's view, with the tapped cell as the shared view.
 * setItemsList or the Parcel constructor must fill the array before attach, which otherwise
 * throws. attach fades the view in, fills the grid, signals the controller and loads the ad.
 * detach destroys the ad and fades out before the base class removes the view.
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

import adapters.ModelListAdapter;

import expand.ExpandController;

import java.util.ArrayList;
import java.util.Arrays;

import lt.aldeto.apps.agrocalculator.models.ModelListItem;

public class ViewSelectFinal extends ExpandView {

    /**
     * Stays null until setItemsList or the Parcel constructor fills it, and attach treats null as
     * a usage error.
     */
    public ModelListItem[] items = null;
    public GridView gridView;

    public ViewSelectFinal() {
        super();
    }

    @Override
    public void attach(Activity activity, ViewGroup container, ExpandController controller, View sharedView) {
        // The base call inflates the layout and adds it to the container, so view is set for every
        // step below.
        super.attach(activity, container, controller, sharedView);

        // The check runs after the base call, so when it throws the inflated view has already been
        // added to the container.
        if(items == null) throw new IllegalStateException("You can not initiate Final list if that list is empty before binding  ViewSelectFinal.setItemsList(@NotNull ArrayList<ModelListItem> itemsList) should be called" );

        // play some animation
        Animation topViewInAnim = AnimationUtils.loadAnimation(activity, AnimResources.fade_in);
        // Overrides the duration stored in the animation resource with 300 ms.
        topViewInAnim.setDuration(300L);
        view.startAnimation(topViewInAnim);

        setupGrid(activity);
        // The controller is signalled only after the grid has its adapter and click listener.
        controller.onViewAttached();
        loadAd();
    }

    /**
     * Each CalculatorView need to provide it own content for Calculator layout
     *
     * @Override protected abstract int getLayoutId(); This should pi overwritten in subclass to
     * provide returning calculator view layout id from R file
     **/
    @Override
    public int getLayoutId() {
        return LayoutResources.activity_main;
    }

    @Override
    public void detach(Context context) {
        // view is null when this view was never attached or was already detached, so the ad and
        // the animation are skipped.
        if(view != null) {
            adManager.destroy();
            Animation topViewOutAnim = AnimationUtils.loadAnimation(context, AnimResources.fade_out);
            topViewOutAnim.setDuration(300L);
            view.startAnimation(topViewOutAnim);
        }
        super.detach(context);
    }

    public void setupGrid(Context context) {
        gridView = (GridView) view.findViewById(IdResources.grid);
        //Using List<ModelListItems> because it iterable!
        ModelListAdapter adapter = new ModelListAdapter(context, Arrays.asList(items));
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only cells tagged with a ModelListItem can open a view; any other tap throws
                // instead of being ignored.
                if (view.getTag() == null || (!(view.getTag() instanceof ModelListItem))){
                    throw new IllegalArgumentException("Can't open details since tag is null or isn't instance of ModelListItem ");
                }
                // The tapped cell is passed on as the shared view for the next view.
                ModelListItem selectedItem =   (ModelListItem)view.getTag();
                // open next controller view
                callback.openView(selectedItem.getExpandView(), view);
            }
        });
    }

    /**
     * Load Ad for spec Ad unit
     */
    public void loadAd() {
       // Uses the ad unit key "ad_select_calc" and the adView container inside the inflated
       // layout, so this needs attach to have set view.
       adManager.load("ad_select_calc",
                (FrameLayout) view.findViewById(IdResources.adView));
    }

    /**
     * Have to be called before attach that View, Just list
     * @param itemsList valid list length
     */
    public void setItemsList(ArrayList<ModelListItem> itemsList){
        // Copies the list into a new array of the same size; an empty list gives a zero-length
        // array, which passes the attach check and shows an empty grid.
        items = new ModelListItem[itemsList.size()];
        for (int i = 0; i < itemsList.size(); i++){
            items[i] = itemsList.get(i);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the item array is written, which is exactly what the Parcel constructor reads back.
        dest.writeParcelableArray(items, 0);
    }

    public static final Parcelable.Creator<ViewSelectFinal> CREATOR = new Parcelable.Creator<ViewSelectFinal>() {
        @Override
        public ViewSelectFinal createFromParcel(Parcel source) {
            return new ViewSelectFinal(source);
        }

        @Override
        public ViewSelectFinal[] newArray(int size) {
            return new ViewSelectFinal[size];
        }
    };

    public  ViewSelectFinal(Parcel in){
        super();
        // Reads with ModelListItem's class loader, then casts each element; a parcel written with
        // three items yields an array of three.
        Parcelable[] temp = in.readParcelableArray(ModelListItem.class.getClassLoader());
        items = new ModelListItem[temp.length];
        for(int i = 0; i < temp.length; i++){
            items[i] = (ModelListItem)temp[i];
        }
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are in the parcel, so the content flags are
        // zero.
        return 0;
    }
}
