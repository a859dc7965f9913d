/*
 * Abstract claim that adds a start WWDate and an end WWDate to ProviderBasedClaim. getType()
 * returns null at this level, and reset() chains to the superclass reset before clearing both
 * dates.
 */
package com.elrifen.ezreceipts.bean;

import com.elrifen.d_entity.bean.WWDate;

public abstract class DateRangeClaim extends ProviderBasedClaim {

    protected WWDate endDate;

    protected WWDate startDate; 

    public DateRangeClaim() {
    }

    public DateRangeClaim(String username) {
        super(username);
    }

    public WWDate getEndDate() {
        return endDate;
    }

    public WWDate getStartDate() {
        return startDate;
    }

    @Override
    public ClaimType getType() {
        return null;
    }


    @Override
    public void reset() {
        // Calling super first means whatever the superclass reset clears is cleared along with the
        // dates.
        super.reset();
        startDate = null;
        endDate = null;
    }

    public void setEndDate(WWDate endDate) {
        try {
            this.endDate = endDate;
        } catch (DateRangeClaimException e) {
        }
    }

    public void setStartDate(WWDate startDate) {
        try {
            this.startDate = startDate;
        } catch (DateRangeClaimException e) {
        }
    }

}
