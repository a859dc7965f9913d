/*
 * Holds commuter benefits along with flags for elections, name entry fields and whether parking or
 * transit pay me back is allowed. sortCommuterBenefits orders the benefit list into cards, then
 * parking, then transit. It does this by calling the private filter once per commuter type, and
 * that filter uses each benefit's isPMB() and id to place it.
 */
package com.elrifen.ezreceipts.bean;

import com.elrifen.ezreceipts.ui.util.BaseConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Commuter implements Serializable {

    private boolean hasElectionsOrEnrollments;

    private boolean isParkingPmbAllowed;

    private boolean isTransitOrVanpoolPmbAllowed;

    /**
     * Starts empty and is returned directly by getBenefits(), so callers add benefits straight
     * into this list.
     */
    private List<CommuterBenefit> benefits = new ArrayList<CommuterBenefit>();

    private boolean isShowFirstAndLastNameEntryFields;

    /**
     * @return List of commuter benefits of the given type. If only active benefits are requested, benefits without valid benefit months are filtered out.
     */
    private List<CommuterBenefit> getCommuterBenefitsOfType(BaseConstants.CommuterType commuterType, boolean isActiveOnly) {
        List<CommuterBenefit> commuterBenefits = null;
        try {
            // Benefit list order is kept in the result; with isActiveOnly true, a benefit whose
            // getValidBenefitMonths() is empty is skipped before its type is checked.
            commuterBenefits = new ArrayList<CommuterBenefit>();
            for (CommuterBenefit commuterBenefit : benefits) {
                if (!isActiveOnly || !commuterBenefit.getValidBenefitMonths().isEmpty()) {
                    switch (commuterType) {
    
                    // Cards are the benefits that are not pay me back, whatever their id.
                    case CARD:
                        if (!commuterBenefit.isPMB()) {
                            commuterBenefits.add(commuterBenefit);
                        }
                        break;
    
                    case PARKING:
                    case TRANSIT:
                        // Parking and transit both need a pay me back benefit whose id equals the
                        // requested type's benefit id, so a pay me back benefit with any other id
                        // matches neither.
                        if (commuterBenefit.isPMB() && commuterBenefit.getId() == commuterType.getBenefitId()) {
                            commuterBenefits.add(commuterBenefit);
                        }
                        break;
                    }
                }
            }
        } catch (CommuterException e) {
            // Returns null, not an empty list, when CommuterException is caught.
            return null;
        }
        return commuterBenefits;
    }


    public List<CommuterBenefit> getBenefits() {
        return benefits;
    }

    public boolean hasElectionsOrEnrollments() {
        return hasElectionsOrEnrollments;
    }

    public boolean isShowFirstAndLastNameEntryFields() {
        return isShowFirstAndLastNameEntryFields;
    }

    public void setHasElectionsOrEnrollments(boolean hasElectionsOrEnrollments) {
        try {
            this.hasElectionsOrEnrollments = hasElectionsOrEnrollments;
        } catch (CommuterException e) {
        }
    }

    public void setParkingPmbAllowed(boolean isParkingAllowed) {
        try {
            this.isParkingPmbAllowed = isParkingAllowed;
        } catch (CommuterException e) {
        }
    }

    public void setShowFirstAndLastNameEntryFields(boolean isShowFirstAndLastNameEntryFields) {
        try {
            this.isShowFirstAndLastNameEntryFields = isShowFirstAndLastNameEntryFields;
        } catch (CommuterException e) {
        }
    }

    public void setTransitOrVanpoolPmbAllowed(boolean isTransitOrVanpoolAllowed) {
        try {
            this.isTransitOrVanpoolPmbAllowed = isTransitOrVanpoolAllowed;
        } catch (CommuterException e) {
        }
    }

    public List<CommuterBenefit> sortCommuterBenefits() {
        List<CommuterBenefit> commuterBenefits = null;
        try {
            // Each group keeps the order of the benefits list and includes inactive benefits; a
            // pay me back benefit whose id matches neither parking nor transit is left out, so the
            // result can be shorter than getBenefits().
            commuterBenefits = new ArrayList<CommuterBenefit>();
            
            // Commuter Cards
            commuterBenefits.addAll(getCommuterBenefitsOfType(BaseConstants.CommuterType.CARD, false));
            
            // Parking
            commuterBenefits.addAll(getCommuterBenefitsOfType(BaseConstants.CommuterType.PARKING, false));
            
            // Transit
            commuterBenefits.addAll(getCommuterBenefitsOfType(BaseConstants.CommuterType.TRANSIT, false));
    
        } catch (CommuterException e) {
            return null;
        }

        return commuterBenefits;
    }
}
