package state;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Gives a claim that the app builds locally an id of its own: each call returns a larger value
 * than the last, starting from the clock, so ids stay distinct within and across runs.
 */
public final class IdGenerator {

    private static final AtomicLong LAST = new AtomicLong(System.currentTimeMillis());

    private IdGenerator() {
    }

    public static long generate() {
        return LAST.incrementAndGet();
    }
}
