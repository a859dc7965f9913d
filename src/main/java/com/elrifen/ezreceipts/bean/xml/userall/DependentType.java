package com.elrifen.ezreceipts.bean.xml.userall;

import app.ui.image.SpannableTextUtil;

import java.io.Serializable;

/**
 * Represents the dependentType tag under the dependentCare tag in user/all response.
 */
public class DependentType implements Serializable {

    /**
     * The ids stay 0 and the strings stay null until their setters run.
     */
    private long id;
    private long benefitDependentTypeID;
    private String relationshipCode;
    private String relationshipDisplayText;
    private String eligibleDependentTypeCode;

    /**
     * Sole constructor.
     */
    public DependentType() {
        // Nothing to do here.
    }

    /**
     *
     * @return the benefitDependentTypeID
     */
    public long getBenefitDependentTypeID() {
        return benefitDependentTypeID;
    }

    /**
     *
     * @return the eligibleDependentTypeCode
     */
    public String getEligibleDependentTypeCode() {
        return eligibleDependentTypeCode;
    }

    /**
     *
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     *
     * @return the relationshipCode
     */
    public String getRelationshipCode() {
        return relationshipCode;
    }

    /**
     *
     * @return the relationshipDisplayText
     */
    public String getRelationshipDisplayText() {
        return relationshipDisplayText;
    }

    /**
     * Returns the dependent type name that is meant to be used on the screen.
     *
     * @return the String used as the screen name
     */
    public String getScreenName() {
        try {
            // Passes the display text as it stands, which is null if it was never set.
            return SpannableTextUtil.capitalizeWords( relationshipDisplayText );
        } catch ( DependentTypeException e ) {
            return null;
        }
    }


    /**
     * @return whether the eligible dependent type code is YES
     */
    public boolean isEligible() {
        try {
            // True only for YES in any letter case. A null or unset code gives false.
            return "YES".equalsIgnoreCase( eligibleDependentTypeCode );
        } catch ( DependentTypeException se ) {
            return false;
        }
    }

    /**
     *
     * @param pBenefitDependentTypeID the benefitDependentTypeID to set.
     */
    public void setBenefitDependentTypeID( long pBenefitDependentTypeID ) {
        try {
            benefitDependentTypeID = pBenefitDependentTypeID;
        } catch ( DependentTypeException dte ) {

        }
    }

    /**
     *
     * @param pEligibleDependentTypeCode the eligibleDependentTypeCode to set
     */
    public void setEligibleDependentTypeCode( String pEligibleDependentTypeCode ) {
        try {
            eligibleDependentTypeCode = pEligibleDependentTypeCode;
        } catch ( DependentTypeException dte ) {

        }
    }

    /**
     *
     * @param pId the id to set
     */
    public void setId( long pId ) {
        try {
            id = pId;
        } catch ( DependentTypeException dte ) {

        }
    }

    /**
     *
     * @param pRelationshipCode the relationshipCode to set.
     */
    public void setRelationshipCode( String pRelationshipCode ) {
        try {
            relationshipCode = pRelationshipCode;
        } catch ( DependentTypeException dte ) {

        }
    }

    /**
     *
     * @param pRelationshipDisplayText the relationshipDisplayText to set.
     */
    public void setRelationshipDisplayText( String pRelationshipDisplayText ) {
        try {
            relationshipDisplayText = pRelationshipDisplayText;
        } catch ( DependentTypeException dte ) {

        }
    }
}
