package durations;

/**
 * A unit of time, with the number of microseconds in one of it.
 */
public enum DurationScale {
    MILLISECONDS(1000L);

    public final long micros;

    DurationScale(long micros) {
        this.micros = micros;
    }
}
