/*
 * Abstract base for a claim. It carries form, employer, user, status, token and timestamp fields,
 * plus Files and Items containers that are created on first access. Subclasses supply the type
 * through getType(), and the benefit type id, the sub type and the initial type are all derived
 * from it. reset() drops the items and is chained by subclasses that clear their own fields, and
 * clone() delegates to DateFormatter.deepCopy. Several methods catch ClaimException and fall back
 * to null or zero for their result.
 */
package com.elrifen.ezreceipts.bean;

import app.format.DateFormatter;

import com.elrifen.ezreceipts.bean.xml.userall.Dependent;
import com.elrifen.ezreceipts.bean.xml.userall.LocalDependent;
import com.elrifen.framework.bean.SerializableBean;

import java.util.ArrayList;
import java.util.List;

public abstract class Claim extends SerializableBean implements Cloneable {

    /**
     * Status values kept in the status field as plain strings; setStatus accepts any string, not
     * only these.
     */
    public static final String STATUS_FAIL = "failed";
    public static final String STATUS_IS_ON_SERVER = "isOnServer";
    public static final String STATUS_PENDING = "pending";
    public static final String STATUS_RECEIVED = "received";

    private long claimFormId;

    private long employerId;

    private Files files;

    private Items items;

    protected String userName;

    private long receivedDate;

    private String status;

    private long submittedDate;

    private String submissionToken;

    public Claim() {
    }

    /**
     * Creates a new Claim and sets the username.
     * 
     * @param username The user name to set.
     */
    public Claim(String username) {
        this.userName = username;
    }

    @Override
    public Claim clone() {
        Claim clone = null;
        try {
            // The copy comes from DateFormatter.deepCopy and is cast back to Claim; if
            // ClaimException is caught, the method returns null.
            clone = (Claim) DateFormatter.deepCopy(this);
        } catch (ClaimException e) {
        }

        return clone;
    }

    @Override
    public Long getId() {
        Long id = null;
        try {
            // The superclass id is cast to Long, so an id stored through setId must be a Long or
            // this cast throws ClassCastException.
            id = (Long) super.getId();
        } catch (ClaimException e) {
        }
        return id;
    }

    /**
     * Returns the ID of the benefit type.
     * 
     * @return The ID of the benefit type.
     */
    public long getBenefitTypeId() {
        // HEALTH_CARE_CLAIM, PAY_ME and HEALTH_CARE_CARD_RECEIPT give 5, DEPENDENT_CARE_CLAIM
        // gives 6, WELLNESS_CLAIM gives 8 and HOLD_MY_RECEIPTS gives 9.
        long benefitTypeId = 0;
        try {
            switch (getType()) {
            case HEALTH_CARE_CLAIM:
            case PAY_ME:
            case HEALTH_CARE_CARD_RECEIPT:
                benefitTypeId = 5L;
                break;

            case DEPENDENT_CARE_CLAIM:
                benefitTypeId = 6L;
                break;

            case HOLD_MY_RECEIPTS:
                benefitTypeId = 9L;
                break;

            case WELLNESS_CLAIM:
                benefitTypeId = 8L;
                break;

            default:
                // Any other type throws a plain RuntimeException, which the ClaimException handler
                // below does not catch, so it reaches the caller.
                throw new RuntimeException("Invalid benefit type id");
            }
        } catch (ClaimException e) {
        }

        return benefitTypeId;
    }

    public long getClaimFormId() {
        return claimFormId;
    }

    public long getEmployerId() {
        return employerId;
    }

    public Files getFiles() {
        // Created on first access so callers never receive null, even after setFiles(null).
        if (files == null) {
            files = new Files();
        }
        return files;
    }

    /**
     * The type of the claim at the beggining of the flow.
     */
    public ClaimType getInitialClaimType() {
        // At this level the initial type is simply the current value of getType().
        return getType();
    }

    public Items getItems() {
        // Created on first access, so after reset() the next call returns a new, empty Items.
        if (items == null) {
            items = new Items();
        }
        return items;
    }

    /**
     * Get local dependents from this claim.
     */
    public List<LocalDependent> getLocalDependents() {
        List<LocalDependent> localDependentsFromClaim = new ArrayList<LocalDependent>();
        // Every entry is cast to ClaimItem, so Items must hold only ClaimItem objects; a null
        // dependent fails the instanceof test and is skipped.
        for (Object item : getItems().getItems()) {
            Dependent claimItemDependent = ((ClaimItem) item).getDependent();
            // contains() uses equals, so a dependent shared by several items appears once, in the
            // position of the first item that has it.
            if ((claimItemDependent instanceof LocalDependent)
                    && !localDependentsFromClaim.contains(claimItemDependent)) {
                localDependentsFromClaim.add((LocalDependent) claimItemDependent);
            }
        }
        return localDependentsFromClaim;
    }

    public long getReceivedDate() {
        return receivedDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Gets the claim sub type.
     * 
     * @return The claim sub type.
     */
    public ClaimSubType getSubType() {
        ClaimSubType subType = null;
        try {
            // A new wrapper is built on each call; ClaimSubType equality compares only the type,
            // so two results for the same claim are equal.
            subType = new ClaimSubType(getType());
        } catch (ClaimException e) {
        }
        return subType;
    }

    public String getSubmissionToken() {
        return submissionToken;
    }

    public long getSubmittedDate() {
        return submittedDate;
    }

    public abstract ClaimType getType();

    public String getUserName() {
        return userName;
    }

    /**
     * Clears the items of this claim; subclasses also clear their own fields.
     */
    public void reset() {
        try {
            // Dropping the reference instead of emptying the list makes getItems() build a fresh
            // container; an Items object already handed out keeps its entries.
            items = null;
        } catch (ClaimException e) {
        }
    }

    public void setClaimFormId(long claimFormId) {
        try {
            this.claimFormId = claimFormId;
        } catch (ClaimException e) {
        }
    }

    public void setEmployerId(long employerId) {
        try {
            this.employerId = employerId;
        } catch (ClaimException e) {
        }
    }

    public void setFiles(Files files) {
        try {
            this.files = files;
        } catch (ClaimException e) {
        }
    }

    @Override
    public void setId(Object objectId) {
        try {
            super.setId(objectId);
        } catch (ClaimException e) {
        }
    }

    public void setItems(Items items) {
        try {
            this.items = items;
        } catch (ClaimException e) {
        }
    }

    public void setReceivedDate(long receivedDate) {
        try {
            this.receivedDate = receivedDate;
        } catch (ClaimException e) {
        }
    }

    public void setStatus(String status) {
        try {
            this.status = status;
        } catch (ClaimException e) {
        }
    }

    public void setSubmissionToken(String submissionToken) {
        try {
            this.submissionToken = submissionToken;
        } catch (ClaimException e) {
        }
    }

    public void setSubmittedDate(long submittedDate) {
        try {
            this.submittedDate = submittedDate;
        } catch (ClaimException e) {
        }
    }

    public void setUserName(String userName) {
        try {
            this.userName = userName;
        } catch (ClaimException e) {
        }
    }

}
