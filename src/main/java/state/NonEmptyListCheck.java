/*
 * Reports validity when its own list holds at least one entry, and isRequired gives the same
 * answer as isValid.
 */
package state;

import com.elrifen.c_business.submit.EnrollmentsEligibleImpl$NullPointerException;

import java.util.ArrayList;
import java.util.List;

public class NonEmptyListCheck implements ValidityCheck {
    private final List entries = new ArrayList();

    @Override
    public boolean isValid() {
        try {
            // The list starts empty, so a new check reads false until entries are added;
            // EnrollmentsEligibleImpl$NullPointerException also yields false.
            return ! getEntries().isEmpty();
        } catch ( EnrollmentsEligibleImpl$NullPointerException ex ) {
            // fall through
        }
        return false;
    }
    public final List getEntries() {
        return entries;
    }

    /**
     * More info is required while eligible entries remain to choose from.
     */
    public boolean isRequired() {
        return isValid();
    }
}
