/*
 * Walks MainActivity's screen stack: tapping tiles by label pushes a selection list or a
 * calculator, and each back press pops one level until the grid, after which back finishes the
 * activity. For every calculator it checks the top view class, title, state, ad slot, input hints
 * and the screen_view event logged under FirebaseAnalytics. It also recreates the activity to
 * check that the stack and typed values come back, and checks that a bad grid click or an empty
 * list is refused with an exception.
 */
package lt.aldeto.apps.agrocalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.resources.IdResources;
import lt.aldeto.apps.agrocalculator.ui.MainActivity;
import lt.aldeto.apps.agrocalculator.ui.views.ViewSelectFinal;
import lt.aldeto.apps.agrocalculator.ui.views.ViewSelectFirst;
import lt.aldeto.apps.agrocalculator.ui.views.calcs.seedrate.ViewSeedRateGermination;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /** Every input under view lies in a TextInputLayout whose hint names it, filled or not. */
    private static void assertInputsNamed(View view) {
        // Recursive: an EditText is checked against its nearest TextInputLayout ancestor, any
        // other ViewGroup passes the check to each child, and other views are ignored.
        if (view instanceof EditText) {
            ViewParent parent = view.getParent();
            while (parent != null && !(parent instanceof TextInputLayout)) parent = parent.getParent();
            // A null parent means no TextInputLayout encloses the field; the hint must also be
            // non-empty.
            assertTrue(view + " has no name", parent != null && ((TextInputLayout) parent).getHint().length() > 0);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertInputsNamed(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void tilesOpenTheirScreensAndBackReturnsOneLevelAtATime() {
        MainActivity activity = Screens.start();

        Screens.tap(activity, "Seeding rate");
        assertEquals("Seeding rate", activity.getTitle().toString());
        // Screens.tiles reads each tile as its title and subtitle joined by a bar.
        assertEquals(Arrays.asList("Seeding | Seeding rate from germination", "Planting | Precise planting"),
                Screens.tiles(activity));
        activity.onBackPressed();

        Screens.tap(activity, "Crop productivity");
        assertEquals(Arrays.asList("Cereal | Wheat, barley and the like", "Legumes | Peas, beans, rape and the like",
                "Corn | Maize"), Screens.tiles(activity));
        activity.onBackPressed();

        // each calculator opens with its title, named inputs, a banner and a screen event, and back closes it
        String[][] paths = {{"Deduction"}, {"Drying losses"}, {"Seeding rate", "Seeding"}, {"Seeding rate", "Planting"},
                {"Crop productivity", "Cereal"}, {"Crop productivity", "Legumes"}, {"Crop productivity", "Corn"}};
        String[] screens = {"ViewDiuvaleCalc", "ViewMoistureCalc", "ViewSeedRateGermination", "ViewSeedRatePrecise",
                "ViewProductivityCereal", "ViewProductivityLegumes", "ViewProductivityCorn"};
        // paths and screens are parallel arrays: the tiles tapped to reach a calculator, and the
        // simple class name of the view it opens.
        for (int i = 0; i < paths.length; i++) {
            for (String tile : paths[i]) Screens.tap(activity, tile);
            assertEquals(screens[i], activity.getTopView().getClass().getSimpleName());
            // The title is the label of the last tile tapped.
            assertEquals(paths[i][paths[i].length - 1], activity.getTitle().toString());
            // A calculator just opened reports state 0.
            assertEquals(0, activity.state);
            // The ad slot is a FrameLayout whose first child must be an AdView.
            FrameLayout adSlot = Screens.top(activity).findViewById(IdResources.adView);
            assertTrue(adSlot.getChildAt(0) instanceof AdView);
            assertInputsNamed(Screens.top(activity));
            String event = "screen_view screen_name=" + screens[i];
            // The event is matched against the exact log message text.
            assertTrue(event, ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.equals(event)));
            // One back press per tapped tile returns to the grid before the next path starts.
            for (String tile : paths[i]) activity.onBackPressed();
            // Advances the main looper by one second so posted work and animations run before
            // state is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(3, activity.state); // its exit animation has ended
        }

        Screens.tap(activity, "Crop productivity");
        Screens.tap(activity, "Cereal");
        activity.onBackPressed();
        assertEquals("Crop productivity", activity.getTitle().toString());
        activity.onBackPressed();
        // Back from the crop list reaches the grid itself, titled Agro calculator; one more back
        // finishes the activity.
        assertTrue(activity.getTopView() instanceof ViewSelectFirst);
        assertEquals("Agro calculator", activity.getTitle().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theScreensAndWhatWasTypedComeBackWhenTheActivityIsCreatedAgain() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Screens.tap(activity, "Drying losses");
        Screens.type(activity, IdResources.min_grain_moisture_original_wight, "12");
        Screens.type(activity, IdResources.min_grain_moisture_original_moisture, "20");
        Screens.type(activity, IdResources.min_grain_moisture_final_moisture, "14");
        // Screens.turn returns the re-created activity, so the variable is replaced and later
        // reads use it.
        activity = Screens.turn(controller);
        assertEquals("Drying losses", activity.getTitle().toString());
        assertEquals("12", Screens.text(activity, IdResources.min_grain_moisture_original_wight));
        assertEquals("20", Screens.text(activity, IdResources.min_grain_moisture_original_moisture));
        assertEquals("14", Screens.text(activity, IdResources.min_grain_moisture_final_moisture));
        activity.onBackPressed();
        assertTrue(activity.getTopView() instanceof ViewSelectFirst);

        Screens.tap(activity, "Seeding rate");
        Screens.tap(activity, "Seeding");
        Screens.top(activity).findViewById(IdResources.fab).performClick();
        Screens.type(activity, IdResources.arg_seedrate, "320");
        activity = Screens.turn(controller);
        assertEquals("Seeding", activity.getTitle().toString());
        // After the fab click and re-creation the seeding view reports mode 0, and the count typed
        // in that mode is back.
        assertEquals(0, ((ViewSeedRateGermination) activity.getTopView()).mode);
        assertEquals("320", Screens.text(activity, IdResources.arg_seedrate));
        activity.onBackPressed();
        assertEquals("Seeding rate", activity.getTitle().toString());
        // The stack beneath the calculator survives too: back leads to the two-tile seeding list,
        // then to the grid.
        assertEquals(2, Screens.tiles(activity).size());
        activity.onBackPressed();
        assertEquals("Agro calculator", activity.getTitle().toString());
        assertTrue(activity.getTopView() instanceof ViewSelectFirst);
    }

    @Test
    public void aTileWithoutItsItemOrAListWithoutItemsIsRefused() {
        MainActivity activity = Screens.start();
        GridView grid = Screens.top(activity).findViewById(IdResources.grid);
        // Clicking grid position 0 with a plain View, not one of the grid's tiles, throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> grid.performItemClick(new View(activity), 0, 0));
        // Opening a ViewSelectFinal that was given no items throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> activity.openView(new ViewSelectFinal(), null));
    }
}
