/*
 * Pins down small helpers: the time source in microseconds, file extensions, closing with a
 * pending cause, the array copies in ob.CollectionToArray, preference set helpers and the email
 * check. claiming builds collections whose reported size disagrees with what their iterator
 * yields, which is how the array copies are made to grow, trim, or reuse the caller's array.
 * Robolectric supplies the clock and the preferences.
 */
package lt.aldeto.apps.agrocalculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import app.files.CloseablesKt;
import app.files.FilesKt;
import app.time.SystemTimeSource;
import app.util.AppUtilsKt;

/** The library calls of the first commit. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /** A collection whose size says one thing and whose iterator yields the given elements. */
    private static AbstractCollection<Object> claiming(int size, Object... elements) {
        // Only iterator and size are overridden; the elements are fixed when claiming is called,
        // so the reported size can be set below or above their count.
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return size;
            }
        };
    }

    @Test
    public void systemTimeSourceGivesMicroseconds() {
        // The clock is advanced first so elapsedRealtime is not zero and the × 1000 comparison has
        // a real value to check.
        ShadowSystemClock.advanceBy(1500, TimeUnit.MILLISECONDS);
        assertEquals(SystemClock.elapsedRealtime() * 1000, new SystemTimeSource().elapsedRealtimeMicros());
        long before = System.currentTimeMillis() * 1000;
        assertTrue(new SystemTimeSource().currentTimeMicros() >= before);
    }

    @Test
    public void fileExtensionIsWhatFollowsTheLastDot() {
        // Only the text after the last dot counts, so report.tar.gz gives gz, and a name without a
        // dot gives the empty string.
        assertEquals("gz", FilesKt.fileExtension(new File("/data/report.tar.gz")));
        assertEquals("", FilesKt.fileExtension(new File("README")));
    }

    @Test
    public void closeFinallyAddsTheCloseErrorToTheCause() {
        IOException closing = new IOException("close");
        Closeable failing = () -> {
            throw closing;
        };
        IllegalStateException cause = new IllegalStateException("work");
        // With a cause given, the close error is attached to it as suppressed and nothing is
        // thrown.
        CloseablesKt.closeFinally(failing, cause);
        assertSame(closing, cause.getSuppressed()[0]);
        // without a cause the close error itself is thrown
        assertThrows(IOException.class, () -> CloseablesKt.closeFinally(failing, null));
    }

    @Test
    public void collectionCopiesGrowAndTrimToWhatTheIteratorYields() {
        // Size 2 with four elements grows 2 → (7 >>> 1) = 3 → (10 >>> 1) = 5, then trims to the 4
        // read; size 3 with one element trims to length 1.
        assertArrayEquals(new Object[]{1, 2, 3, 4}, ob.CollectionToArray.toArray(claiming(2, 1, 2, 3, 4)));
        assertArrayEquals(new Object[]{1}, ob.CollectionToArray.toArray(claiming(3, 1)));
        // a larger array is reused, with a null after the last element
        String[] target = {"x", "x", "x"};
        // The target has room, so it is returned itself, with slot 1 set to null after "a" and
        // slot 2 left as it was.
        assertSame(target, ob.CollectionToArray.toArray(claiming(1, "a"), target));
        assertArrayEquals(new String[]{"a", null, "x"}, target);
        // A String[1] fits the claimed size and is reused, then the second element forces a copy
        // to length 2 that keeps the String[] type.
        Object[] grown = ob.CollectionToArray.toArray(claiming(1, "a", "b"), new String[1]);
        assertArrayEquals(new String[]{"a", "b"}, grown);
        assertEquals(String[].class, grown.getClass());
    }

    @Test
    public void preferenceHelpersAndEmailCheck() {
        SharedPreferences prefs = AppUtilsKt.getDefaultPreferences(RuntimeEnvironment.getApplication());
        AppUtilsKt.addToStringSet(prefs, "tags", "wheat");
        // Adding wheat twice keeps one copy, so two tags remain after corn.
        AppUtilsKt.addToStringSet(prefs, "tags", "wheat");
        AppUtilsKt.addToStringSet(prefs, "tags", "corn");
        assertEquals(2, AppUtilsKt.getStringSetOrEmpty(prefs, "tags").size());
        assertEquals(Collections.emptySet(), AppUtilsKt.getStringSetOrEmpty(prefs, "none"));
        AppUtilsKt.putPreference(prefs, "count", 3);
        AppUtilsKt.putPreference(prefs, "flag", true);
        assertEquals(3, prefs.getInt("count", 0));
        // The int is stored under count, while flag is expected to be absent after putPreference
        // with a boolean.
        assertFalse(prefs.contains("flag"));

        List<String> valid = Arrays.asList("a@b.com", "farmer.jonas@example.lt");
        for (String email : valid) assertTrue(AppUtilsKt.isValidEmail(email));
        // Both the empty string and a@b are refused.
        assertFalse(AppUtilsKt.isValidEmail(""));
        assertFalse(AppUtilsKt.isValidEmail("a@b"));
    }
}
