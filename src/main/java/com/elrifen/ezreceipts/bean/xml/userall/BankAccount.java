package com.elrifen.ezreceipts.bean.xml.userall;

import java.io.Serializable;

/**
 * Represents bank account element.
 */
public class BankAccount implements Serializable {

    /**
     * Protected fields let subclasses assign them without the setters. All four stay null until
     * set. Being Serializable, the values travel with the object.
     */
    protected String accountNumber;
    protected String accountType;
    protected String bankName;
    protected String routingNumber;

    public BankAccount() {
        // Nothing to do here.
    }

    /**
     *
     * @return the accountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     *
     * @return the accountType
     */
    public String getAccountType() {
        return accountType;
    }

    /**
     *
     * @return the bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     *
     * @return the routingNumber
     */
    public String getRoutingNumber() {
        return routingNumber;
    }

    /**
     *
     * @param pAccountNumber the accountNumber to set
     */
    public void setAccountNumber( String pAccountNumber ) {
        try {
            accountNumber = pAccountNumber;
        } catch ( BankAccountException bae ) {

        }
    }

    /**
     *
     * @param pAccountType the accountType to set
     */
    public void setAccountType( String pAccountType ) {
        try {
            accountType = pAccountType;
        } catch ( BankAccountException bae ) {

        }
    }

    /**
     *
     * @param pBankName the bankName to set
     */
    public void setBankName( String pBankName ) {
        try {
            bankName = pBankName;
        } catch ( BankAccountException bae ) {

        }
    }

    /**
     *
     * @param pRoutingNumber the routingNumber to set
     */
    public void setRoutingNumber( String pRoutingNumber ) {
        try {
            routingNumber = pRoutingNumber;
        } catch ( BankAccountException bae ) {

        }
    }
}
