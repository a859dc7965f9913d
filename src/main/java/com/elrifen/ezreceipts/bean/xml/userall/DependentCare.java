package com.elrifen.ezreceipts.bean.xml.userall;

import java.util.List;

/**
 * Represents the element dependentCare in the user/all XML file.
 */
public class DependentCare extends Care {

    /**
     * False until set.
     */
    private boolean isDobRequiredForClaims;

    public DependentCare() {
        // Nothing here.
    }

    /**
     * Returns all enrollments; the flag is not used here.
     * 
     * @param pAllElectionsDismissed
     * @return the enrollments
     */
    @Override
    public List<Enrollment> getCurrentEnrollments( boolean pAllElectionsDismissed ) {

        // Returns the same list instance as getEnrollments whatever the flag, so callers may
        // modify it.
        return enrollments;
    }

    /**
     * @return the isDobRequiredForClaims
     */
    public boolean isDobRequiredForClaims() {
        return isDobRequiredForClaims;
    }

    /**
     * @param pDobRequiredForClaims the dob required for claims flag
     */
    public void setDobRequiredForClaims( boolean pDobRequiredForClaims ) {
        try {
            isDobRequiredForClaims = pDobRequiredForClaims;
        } catch ( DependentCareException dce ) {

        }
    }
}
