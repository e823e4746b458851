package lt.aldeto.apps.agrocalculator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import lt.aldeto.apps.agrocalculator.ui.MainActivity;

/** Drives the app as a user would: starts it, taps tiles, types and picks units. */
public final class Screens {
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Turns the screen: the activity is created again from its saved state. */
    public static MainActivity turn(ActivityController<MainActivity> controller) {
        MainActivity activity = controller.recreate().get();
        idle();
        return activity;
    }

    /** Creates the activity again from its saved state, parcelled as when the process was killed. */
    public static MainActivity restore(ActivityController<MainActivity> controller) {
        Bundle state = new Bundle();
        controller.pause().stop().saveInstanceState(state).destroy();
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class)
                .setup(parcel.readBundle(MainActivity.class.getClassLoader())).get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The top screen's view. */
    public static View top(MainActivity activity) {
        return activity.getTopView().getView();
    }

    /** Taps the tile of the top grid whose name is name. */
    public static void tap(MainActivity activity, String name) {
        GridView grid = top(activity).findViewById(app.resources.IdResources.grid);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) tile.findViewById(app.resources.IdResources.text1)).getText().toString())) {
                grid.performItemClick(tile, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The names of the tiles of the top grid. */
    public static List<String> tiles(MainActivity activity) {
        GridView grid = top(activity).findViewById(app.resources.IdResources.grid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            names.add(((TextView) tile.findViewById(app.resources.IdResources.text1)).getText() + " | "
                    + ((TextView) tile.findViewById(app.resources.IdResources.text2)).getText());
        }
        return names;
    }

    public static void type(MainActivity activity, int id, String text) {
        ((EditText) top(activity).findViewById(id)).setText(text);
        idle();
    }

    public static String text(MainActivity activity, int id) {
        return ((TextView) top(activity).findViewById(id)).getText().toString();
    }

    /** Selects the entry whose label is label in the spinner id of the top screen. */
    public static void pick(MainActivity activity, int id, String label) {
        Spinner spinner = top(activity).findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError("no unit " + label);
    }

    /** Every text a visible TextView under view shows, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
