/*
 * Adds four independent boolean flags for submission, approval, review and locking to the
 * list-based validity check. All four start false, and each setter only stores its argument, so no
 * flag sets or clears another. Validity still comes only from the inherited entry list, so setting
 * flags never changes isValid.
 */
package state;

import com.elrifen.c_business.submit.HcOrDcExpenseTypeValidationImpl$IOException;

public final class SubmitFlags extends NonEmptyListCheck {
    private boolean locked;
    private boolean reviewed;
    private boolean approved;
    private boolean submitted;
    public final boolean isSubmitted() {
        return submitted;
    }
    public final boolean isApproved() {
        return approved;
    }
    public final boolean isReviewed() {
        return reviewed;
    }
    public final boolean isLocked() {
        return locked;
    }
    /**
     * Does not look at the other flags, so submitted may be true while reviewed and approved are
     * false.
     */
    public final void setSubmitted( boolean submitted ) {
        try {
            this.submitted = submitted;
        } catch ( HcOrDcExpenseTypeValidationImpl$IOException ex ) {
            // fall through
        }
    }
    public final void setApproved( boolean approved ) {
        try {
            this.approved = approved;
        } catch ( HcOrDcExpenseTypeValidationImpl$IOException ex ) {
            // fall through
        }
    }
    public final void setReviewed( boolean reviewed ) {
        try {
            this.reviewed = reviewed;
        } catch ( HcOrDcExpenseTypeValidationImpl$IOException ex ) {
            // fall through
        }
    }
    public final void setLocked( boolean locked ) {
        try {
            this.locked = locked;
        } catch ( HcOrDcExpenseTypeValidationImpl$IOException ex ) {
            // fall through
        }
    }
}
