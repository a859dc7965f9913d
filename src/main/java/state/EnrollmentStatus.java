/*
 * Declares enrollment status through boolean state queries, effective and termination dates, and
 * eligibility checks returned as NonEmptyListCheck.
 */
package state;

import com.elrifen.d_entity.bean.ClaimDocument;
import com.elrifen.d_entity.bean.MessageEntity;
import com.elrifen.d_entity.bean.SsnValidationResult;
import com.elrifen.d_entity.bean.WWDate;

public interface EnrollmentStatus {
    NonEmptyListCheck getEligibleList();

    boolean isEnrolled();

    void setStatus(String status, boolean flag);

    WWDate getEffectiveDate();

    void reset();

    void setEffectiveDate(WWDate date);

    boolean isWaived();

    /**
     * Returns a boxed Boolean, which can be null, unlike the primitive queries.
     */
    Boolean getOverride();

    WWDate getTerminationDate();

    MessageEntity getPlan();

    boolean isPending();

    void setPending(boolean pending);

    /**
     * The result's isValid is true only when its entry list holds at least one element.
     */
    NonEmptyListCheck getEligibleFor(ClaimDocument document);

    boolean isCovered();

    boolean isRetired();

    SsnValidationResult getCoverage();

    boolean isEligibleFor(ClaimDocument document);

    boolean isDeferred();
}
