package com.elrifen.ezreceipts.bean.xml.userall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Generic class for care containers.
 */
public abstract class Care implements Serializable {

    /**
     * Both lists start empty, not null. The setters store whatever list is passed, null included.
     */
    protected List<Enrollment> enrollments = new ArrayList<Enrollment>();
    /**
     * The getters return this same list rather than a copy, so changes made by callers show up
     * here.
     */
    private List<DependentType> dependentTypes = new ArrayList<DependentType>();

    public Care() {
        // Nothing here.
    }

    /**
     * Returns the current enrollments.
     *
     * @param pAllElectionsDismissed whether all elections have been dismissed
     * @return the enrollments
     */
    public abstract List<Enrollment> getCurrentEnrollments( boolean pAllElectionsDismissed );

    /**
     * @return the dependentTypes
     */
    public List<DependentType> getDependentTypes() {
        return dependentTypes;
    }

    /**
     *
     * @return the enrollments
     */
    public List<Enrollment> getEnrollments() {
        return enrollments;
    }

    /**
     * @param pDependentTypes the dependentTypes to set
     */
    public void setDependentTypes( List<DependentType> pDependentTypes ) {

        try {
            dependentTypes = pDependentTypes;
        } catch ( CareException ce ) {

        }
    }

    /**
     *
     * @param pEnrollments the enrollments to set
     */
    public void setEnrollments( List<Enrollment> pEnrollments ) {

        try {
            enrollments = pEnrollments;
        } catch ( CareException ce ) {

        }
    }
}
