/*
 * Reports validity straight from one settable boolean that starts false, so a new flag is invalid
 * until setActive(true) is called.
 */
package state;

import com.elrifen.c_business.submit.WellnessValidationImpl$Exception;

public final class WellnessFlag implements ValidityCheck {
    private boolean active;
    @Override
    public boolean isValid() {
        return this.active;
    }
    public final void setActive( boolean active ) {
        try {
            this.active = active;
        } catch ( WellnessValidationImpl$Exception ex ) {
            // fall through
        }
    }
}
