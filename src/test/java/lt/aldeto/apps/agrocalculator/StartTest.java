/*
 * Starts the app under native graphics and checks its main screen. MainActivity's grid should list
 * four calculators, each as a name and description pair, and the analytics log should record the
 * activity's creation. The test then prints every visible text of the window and saves a PNG of
 * the drawn window, by default to target/start.png, or to the path in the screenshot.file
 * property.
 */
package lt.aldeto.apps.agrocalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import lt.aldeto.apps.agrocalculator.ui.MainActivity;

/** The start: App, then MainActivity with its grid; prints what the screen shows and draws it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void mainScreenShowsTheFourCalculators() throws Exception {
        MainActivity activity = Screens.start();

        // Each entry is the tile's name, a bar, then its description, so the last two calculators
        // have an empty description.
        assertEquals(Arrays.asList(
                "Deduction | Estimates the profit from selling crops after moisture and waste deductions",
                "Drying losses | Calculates the weight lost when grain dries",
                "Seeding rate | ",
                "Crop productivity | "), Screens.tiles(activity));
        // Analytics events are written to the log under this tag, as the name followed by each
        // parameter. An exact match on the name therefore means the event was logged without
        // parameters.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(log -> log.msg.equals("MainActivity_onCreate")));

        View decor = activity.getWindow().getDecorView();
        System.out.println("The screen shows: " + Screens.texts(decor));
        // The bitmap takes the size of the laid-out window, so the screen must have been set up
        // first, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screenshot.file", "target/start.png"));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect, and the assertion fails if
            // encoding or writing fails.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Picture of the screen: " + file.getAbsolutePath());
    }
}
