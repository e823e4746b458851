package durations;

public final class DurationFactory {
    /**
     * Returns the duration of value in scale, in microseconds.
     */
    public static long toDuration(long value, DurationScale scale) {
        return value * scale.micros;
    }
}
