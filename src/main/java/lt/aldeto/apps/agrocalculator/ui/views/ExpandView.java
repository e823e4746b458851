package lt.aldeto.apps.agrocalculator.ui.views;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import expand.ExpandController;

import ads.AdYieldLoader;

/**
 * Base for screens pushed onto an ExpandController; subclasses supply the layout and add their own
 * setup after calling attach.
 */
public abstract class  ExpandView implements Parcelable {

    public String title = "";
    public View view;
    public ExpandController callback;
    public Activity activity;
    public View.OnTouchListener TouchBlocker = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Consumes every touch, so the views below this one stay unclickable.
            return true;
        }
    };
    public abstract int getLayoutId();

    public AdYieldLoader adManager = new AdYieldLoader();

    /**
     * Will provide binding CalculatorView with application Activity and ExpandController it self if needed
     */
    public void attach(Activity activity, ViewGroup container, ExpandController controller, View sharedView){
        this.callback = controller;
        this.activity = activity;
        // calculator content layout
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the container only for its layout params; the addView below does the
        // actual attaching.
        this.view = inflater.inflate(getLayoutId(), container, false);
        container.addView(view);
    }

    public String getTitle() {
        return title;
    }

    public View getView(){
        return view;
    }

    /**
     * Will be called when controller collapse view, or new view will rebase that old view
     */
    public void detach(Context context){
        // remove view from Parent controller
        if (view != null) {
            ((ViewGroup) (view.getParent())).removeView(view);
        }
        // Nulling the view makes a repeated detach skip the removal, and subclasses check it to
        // know whether they are attached.
        view = null;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
