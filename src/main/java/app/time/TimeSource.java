/*
 * Pair of long clock readings: wall-clock time and time elapsed since boot.
 */
package app.time;

public interface TimeSource {
    long currentTimeMicros();

    long elapsedRealtimeMicros();
}
