package lt.aldeto.apps.agrocalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.resources.IdResources;
import lt.aldeto.apps.agrocalculator.ui.MainActivity;
import lt.aldeto.apps.agrocalculator.ui.views.ViewSelectFinal;
import lt.aldeto.apps.agrocalculator.ui.views.ViewSelectFirst;
import lt.aldeto.apps.agrocalculator.ui.views.calcs.productivity.ViewProductivityCereal;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void tilesOpenTheirScreensAndBackReturnsOneLevelAtATime() {
        MainActivity activity = Screens.start();

        Screens.tap(activity, "Seeding rate");
        assertEquals("Seeding rate", activity.getTitle().toString());
        assertEquals(Arrays.asList("Seeding | Seeding rate from germination", "Planting | Precise planting"),
                Screens.tiles(activity));
        activity.onBackPressed();

        Screens.tap(activity, "Crop productivity");
        assertEquals(Arrays.asList("Cereal | Wheat, barley and the like", "Legumes | Peas, beans, rape and the like",
                "Corn | Maize"), Screens.tiles(activity));
        Screens.tap(activity, "Cereal");
        assertTrue(activity.getTopView() instanceof ViewProductivityCereal);
        assertEquals("Cereal", activity.getTitle().toString());
        assertEquals(0, activity.state);
        FrameLayout adSlot = Screens.top(activity).findViewById(IdResources.adView);
        assertTrue(adSlot.getChildAt(0) instanceof AdView);
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("screen_view screen_name=ViewProductivityCereal")));

        activity.onBackPressed();
        assertEquals("Crop productivity", activity.getTitle().toString());
        activity.onBackPressed();
        assertTrue(activity.getTopView() instanceof ViewSelectFirst);
        assertEquals("Agro calculator", activity.getTitle().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTileWithoutItsItemOrAListWithoutItemsIsRefused() {
        MainActivity activity = Screens.start();
        GridView grid = Screens.top(activity).findViewById(IdResources.grid);
        assertThrows(IllegalArgumentException.class, () -> grid.performItemClick(new View(activity), 0, 0));
        assertThrows(IllegalStateException.class, () -> activity.openView(new ViewSelectFinal(), null));
    }
}
