package time;

/**
 * The two clocks that the app reads: time since boot for intervals, and the wall clock for dates.
 */
public interface TimeSource {

    long elapsedRealtime();

    long currentTimeMillis();
}
