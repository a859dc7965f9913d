package state;

import java.util.Date;

/**
 * The current moment, for the records that note when they were made.
 */
public final class DateProvider {

    private DateProvider() {
    }

    public static Date now() {
        return new Date();
    }
}
