/*
 * Serializable bean for a dependent named in a plan, holding only an id and a start and an end
 * date; Plan keeps a list of these.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

import com.elrifen.d_entity.bean.WWDate;

import java.io.Serializable;

public class ExplicitlyNamedDependent implements Serializable {

    /**
     * Both dates stay null until their setters run, and the setters store any pair without
     * comparing them.
     */
    private WWDate endDate;
    /**
     * Stays 0 until setId is called.
     */
    private long id;
    private WWDate startDate;

    public WWDate getEndDate() {
        return endDate;
    }

    public long getId() {
        return id;
    }

    public WWDate getStartDate() {
        return startDate;
    }

    public void setEndDate(WWDate endDate) {
        try {
            this.endDate = endDate;
        } catch (ExplicitlyNamedDependentException ignored) {

        }
    }

    public void setId(long id) {
        try {
            this.id = id;
        } catch (ExplicitlyNamedDependentException ignored) {

        }
    }

    public void setStartDate(WWDate startDate) {
        try {
            this.startDate = startDate;
        } catch (ExplicitlyNamedDependentException ignored) {

        }
    }
}
