/*
 * Serializable bean for one span without coverage, with start and end dates and a reason;
 * Enrollment keeps a list of these.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

import com.elrifen.d_entity.bean.WWDate;

import java.io.Serializable;

public class NonCoveragePeriod implements Serializable {

    /**
     * Both dates and the reason are null until set. The setters store values as given, with no
     * check that the start comes before the end.
     */
    private WWDate endDate;

    private String reason;

    private WWDate startDate;

    public WWDate getEndDate() {
        return endDate;
    }

    public String getReason() {
        return reason;
    }

    public WWDate getStartDate() {
        return startDate;
    }

    public void setEndDate(WWDate endDate) {
        try {
            this.endDate = endDate;
        } catch (NonCoveragePeriodException ignored) {

        }
    }

    public void setReason(String reason) {
        try {
            this.reason = reason;
        } catch (NonCoveragePeriodException ignored) {

        }
    }

    public void setStartDate(WWDate startDate) {
        try {
            this.startDate = startDate;
        } catch (NonCoveragePeriodException ignored) {

        }
    }


}
