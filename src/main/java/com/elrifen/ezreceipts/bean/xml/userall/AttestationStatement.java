package com.elrifen.ezreceipts.bean.xml.userall;

import java.io.Serializable;

/**
 * Represents the element attestationStatement in the user/all XML file.
 */
public class AttestationStatement implements Serializable {

    /**
     * The ids stay 0 and the strings stay null until their setters run. No serialVersionUID is
     * declared, so Java derives one from the class shape, and changing the fields breaks reading
     * back earlier serialized instances.
     */
    private long id;
    private long planExpenseTypeId;
    private String expenseDescription;
    private String attestationText;

    /**
     * Default constructor.
     */
    public AttestationStatement() {
        // Nothing here.
    }

    /**
     *
     * @return the attestationText
     */
    public String getAttestationText() {
        return attestationText;
    }

    /**
     *
     * @return the expenseDescription
     */
    public String getExpenseDescription() {
        return expenseDescription;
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
     * @return the planExpenseTypeId
     */
    public long getPlanExpenseTypeId() {
        return planExpenseTypeId;
    }

    /**
     *
     * @param pAttestationText the attestationText to set
     */
    public void setAttestationText( String pAttestationText ) {
        try {
            attestationText = pAttestationText;
        } catch ( AttestationStatementException apse ) {

        }
    }

    /**
     *
     * @param pExpenseDescription the expenseDescription to set
     */
    public void setExpenseDescription( String pExpenseDescription ) {
        try {
            expenseDescription = pExpenseDescription;
        } catch ( AttestationStatementException apse ) {

        }
    }

    /**
     *
     * @param pId the id to set
     */
    public void setId( long pId ) {
        try {
            id = pId;
        } catch ( AttestationStatementException apse ) {

        }
    }

    /**
     *
     * @param pPlanExpenseTypeId the planExpenseTypeId to set
     */
    public void setPlanExpenseTypeId( long pPlanExpenseTypeId ) {
        try {
            planExpenseTypeId = pPlanExpenseTypeId;
        } catch ( AttestationStatementException apse ) {

        }
    }
}
