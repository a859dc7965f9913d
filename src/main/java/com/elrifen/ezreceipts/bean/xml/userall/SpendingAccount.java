/*
 * Holds one spending account's feature flags, its health-care and dependent-care objects, its
 * dependents and a limit on claim items, filled in through setters and read through getters. Two
 * lookups go beyond plain access: getCareObjectForCurrentClaim asks the Session service for the
 * current claim and picks a care object by that claim's benefit type id. isPFAAllowed maps a claim
 * sub-type's claim type onto the health-care or dependent-care PFA flag. getAccountHolderDependent
 * searches the dependents list for the holder.
 */
package com.elrifen.ezreceipts.bean.xml.userall;

import com.elrifen.ezreceipts.bean.ClaimSubType;
import com.elrifen.ezreceipts.bean.PmpClaimSubType;
import com.elrifen.ezreceipts.comm.Session;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator;

public class SpendingAccount implements Serializable {

	private DependentCare dependentCare;
	private HealthCare healthCare;
	private boolean isComPmbAllowed;
	private boolean isDcPFAAllowed;
	private boolean isEzrAllowed;
	private boolean isHcPFAAllowed;
	private boolean isHMRAllowed;
	private boolean isOdcPmbAllowed;
	private boolean isOdcPmpAllowed;
	private boolean isOhcPmbAllowed;
	private boolean isOhcPmpAllowed;
	private boolean isPayMeAllowed;
	private boolean isObtaRoAllowed;
	private boolean isShfCardAllowed;
	private boolean isShfPassAllowed;
	private boolean isWellPmbAllowed;
	/**
	 * Stays at the largest int unless setMaxClaimItemsPerSubmission supplies another value; the
	 * setter does no range check, so zero or negative values are stored as given.
	 */
	private int maxClaimItemsPerSubmission = Integer.MAX_VALUE;
	/**
	 * Starts empty, and getDependents hands out this same list, so whatever a caller adds or
	 * removes there is what getAccountHolderDependent later scans.
	 */
	private List<Dependent> dependents = new ArrayList<Dependent>();

	/**
	 * Scans in list order and returns the first dependent whose relationship code equals
	 * "ACCOUNT_HOLDER", so with duplicates the earliest wins. An empty list or no match throws a
	 * RuntimeException rather than returning null. Each dependent reached before a match needs a
	 * non-null relationship code, or equals fails with a NullPointerException.
	 */
	public Dependent getAccountHolderDependent() {
		for (Dependent dependent : dependents) {
			if (dependent.getRelationshipCode().equals("ACCOUNT_HOLDER")) {
				return dependent;
			}
		}
		throw new RuntimeException("Account holder not found");
	}

	/**
	 * @return The care object for the benefit type id connected to the
	 *         current claim object in session. Returns null if the id is not
	 *         recognized.
	 */
	public Care getCareObjectForCurrentClaim() {
		// The Session is looked up on every call, so the answer follows whichever claim is current
		// at that moment; getCurrentClaim must return a claim, or the next line throws.
		final Session sessionBean = (Session)ServiceLocator.getService(Session.class);
		final long benefitTypeId = sessionBean.getCurrentClaim().getBenefitTypeId();
		// Id 5 selects healthCare and id 6 selects dependentCare; for example, a current claim
		// with id 7 falls through to null, so callers must handle a missing care object.
		if ( benefitTypeId == 5L ) {
			return this.healthCare;
		}
		else if ( benefitTypeId == 6L ) {
			return this.dependentCare;
		}
		else {
			return null;
		}
	}

	public DependentCare getDependentCare() {
		return this.dependentCare;
	}

	public List<Dependent> getDependents() {
		return this.dependents;
	}

	public HealthCare getHealthCare() {
		return this.healthCare;
	}

	/**
	 * Default value is <code>Integer.MAX_VALUE</code> (2147483647).
	 * 
	 * @return The maximum number of lines per claim.
	 */
	public int getMaxClaimItemsPerSubmission() {
		return this.maxClaimItemsPerSubmission;
	}

	public boolean isComPmbAllowed() {
		return this.isComPmbAllowed;
	}

	public boolean isDcPFAAllowed() {
		return this.isDcPFAAllowed;
	}

	public boolean isEzrAllowed() {
		return this.isEzrAllowed;
	}

	public boolean isHMRAllowed() {
		return this.isHMRAllowed;
	}

	public boolean isHcPFAAllowed() {
		return this.isHcPFAAllowed;
	}

	public boolean isOdcPmbAllowed() {
		return this.isOdcPmbAllowed;
	}

	public boolean isOdcPmpAllowed() {
		return this.isOdcPmpAllowed;
	}

	public boolean isOhcPmbAllowed() {
		return this.isOhcPmbAllowed;
	}

	public boolean isOhcPmpAllowed() {
		return this.isOhcPmpAllowed;
	}

	/**
	 * Claim types other than the three cases leave result at false. For a health-care or
	 * dependent-care claim, the matching flag is returned directly.
	 */
	public boolean isPFAAllowed(ClaimSubType claimSubType) {
		boolean result = false;
		switch (claimSubType.getClaimType()) {
			case HEALTH_CARE_CLAIM:
				result = this.isHcPFAAllowed;
				break;
			case DEPENDENT_CARE_CLAIM:
				result = this.isDcPFAAllowed;
				break;
			case PMP:
				// A PMP claim type must arrive as a PmpClaimSubType instance, or this cast throws
				// a ClassCastException.
				final PmpClaimSubType pmpClaimSubType = (PmpClaimSubType)claimSubType;
				// Only id 5 selects the health-care flag; every other id, such as 6 or 7, falls to
				// the dependent-care flag.
				result = (pmpClaimSubType.getBenefitTypeId() == 5) ? isHcPFAAllowed : this.isDcPFAAllowed;
				break;
		}
		return result;

	}

	public boolean isPayMeAllowed() {
		return this.isPayMeAllowed;
	}

	public boolean isObtaRoAllowed() {
		return this.isObtaRoAllowed;
	}

	public boolean isShfCardAllowed() {
		return this.isShfCardAllowed;
	}

	public boolean isShfPassAllowed() {
		return this.isShfPassAllowed;
	}

	public boolean isWellPmbAllowed() {
		return this.isWellPmbAllowed;
	}

	/**
	 * Each setter stores its argument unchanged, with no validation or side effects.
	 */
	public void setComPmbAllowed(final boolean isComPmbAllowed) {
		try {
			this.isComPmbAllowed = isComPmbAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setDcPFAAllowed(final boolean isDcPFAAllowed) {
		try {
			this.isDcPFAAllowed = isDcPFAAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setDependentCare(final DependentCare dependentCare) {
		try {
			this.dependentCare = dependentCare;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setEzrAllowed(final boolean isEzrAllowed) {
		try {
			this.isEzrAllowed = isEzrAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setHMRAllowed(final boolean isHMRAllowed) {
		try {
			this.isHMRAllowed = isHMRAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setHcPFAAllowed(final boolean isHcPFAAllowed) {
		try {
			this.isHcPFAAllowed = isHcPFAAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setHealthCare(final HealthCare healthCare) {
		try {
			this.healthCare = healthCare;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	/**
	 * @see #getMaxClaimItemsPerSubmission()
	 * 
	 * @param maxClaimItemsPerSubmission
	 *                The maximum number of claim line items allowed per claim.
	 */
	public void setMaxClaimItemsPerSubmission(final int maxClaimItemsPerSubmission) {
		try {
			this.maxClaimItemsPerSubmission = maxClaimItemsPerSubmission;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setOdcPmbAllowed(final boolean isOdcPmbAllowed) {
		try {
			this.isOdcPmbAllowed = isOdcPmbAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setOdcPmpAllowed(final boolean isOdcPmpAllowed) {
		try {
			this.isOdcPmpAllowed = isOdcPmpAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setOhcPmbAllowed(final boolean isOhcPmbAllowed) {
		try {
			this.isOhcPmbAllowed = isOhcPmbAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setOhcPmpAllowed(final boolean isOhcPmpAllowed) {
		try {
			this.isOhcPmpAllowed = isOhcPmpAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setPayMeAllowed(final boolean isPayMeAllowed) {
		try {
			this.isPayMeAllowed = isPayMeAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setObtaRoAllowed(final boolean isObtaRoAllowed) {
		try {
			this.isObtaRoAllowed = isObtaRoAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setShfCardAllowed(final boolean isShfCardAllowed) {
		try {
			this.isShfCardAllowed = isShfCardAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setShfPassAllowed(final boolean isShfPassAllowed) {
		try {
			this.isShfPassAllowed = isShfPassAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}

	public void setWellPmbAllowed(final boolean isWellPmbAllowed) {
		try {
			this.isWellPmbAllowed = isWellPmbAllowed;
		} catch (SpendingAccount$ParseException e) {
		}
	}
}
