/*
 * Reads the device clocks for TimeSource: wall-clock time scaled up from milliseconds, and time
 * since boot converted by DurationFactory from a millisecond count.
 */
package app.time;

import android.os.SystemClock;

import durations.DurationFactory;
import durations.DurationScale;

public final class SystemTimeSource implements TimeSource {
    public static final Companion Companion = new Companion();

    @Override // app.time.TimeSource
    public long currentTimeMicros() {
        // Precision stays at milliseconds: 1234 ms gives 1234000.
        return System.currentTimeMillis() * 1000;
    }

    @Override // app.time.TimeSource
    public long elapsedRealtimeMicros() {
        return DurationFactory.toDuration(SystemClock.elapsedRealtime(), DurationScale.MILLISECONDS);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
