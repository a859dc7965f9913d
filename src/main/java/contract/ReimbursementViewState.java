/*
 * Plain holder of values the presenter writes and the screen reads. Several fields answer to two
 * getters, so a write under one name shows under the other: error through getError and
 * getErrorMessage, messages through getMessages and getHeaders, and the four bank fields through
 * the Primary to Quaternary getters. Nothing here validates values or ties the flags to one
 * another.
 */
package contract;

import app.presenter.BaseViewState;
import app.presenter.model.DialogMessage;
import java.util.ArrayList;
import notifications.NotificationMessage;

/**
 * State of the reimbursement method screen: the bank account being edited, the loading flag while
 * a save runs, and the message of a failed save.
 */
public class ReimbursementViewState extends BaseViewState {

    private String bankName;
    private String accountNumber;
    private String routingNumber;
    private String accountType;
    private boolean loading;
    /**
     * Set through setClosing and read only through isReloadAllowed.
     */
    private boolean closing;
    private DialogMessage error;
    /**
     * Null until getHeaders is first called; getMessages does not create it, so it can return
     * null.
     */
    private ArrayList<NotificationMessage> messages;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getRoutingNumber() {
        return routingNumber;
    }

    public void setRoutingNumber(String routingNumber) {
        this.routingNumber = routingNumber;
    }

    public String getAccountType() {
        return accountType;
    }

    /**
     * The screen stores "Checking" or "Savings".
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * The constant is compared first, so a null type gives false here and in isSavingsAccount; the
     * match is exact and case-sensitive, so "checking" gives false, and any value other than the
     * two constants makes both false.
     */
    public boolean isCheckingAccount() {
        return "Checking".equals(accountType);
    }

    public boolean isSavingsAccount() {
        return "Savings".equals(accountType);
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The presenter marks a running save; the screen shows it as loading.
     */
    public void setSaving(boolean saving) {
        // The only writer of the loading flag; isLoading reads it back.
        this.loading = saving;
    }

    public void setClosing(boolean closing) {
        this.closing = closing;
    }

    public DialogMessage getError() {
        return error;
    }

    public void setErrorMessage(DialogMessage errorMessage) {
        this.error = errorMessage;
    }

    public ArrayList<NotificationMessage> getMessages() {
        return messages;
    }

    /**
     * These fields start null or false and have plain accessors with no link to the bank fields
     * above.
     */
    private String accountHolder;
    private String sortCode;
    private String iban;
    private String payee;
    private String currency;
    private String accountName;
    private boolean secondaryVisible;
    private boolean loaded;
    private boolean editable;
    private boolean savingMethod;
    private boolean checkingMethod;

    /**
     * The reimbursement notices the presenter adds; the screen shows them as its messages.
     */
    public ArrayList<NotificationMessage> getHeaders() {
        // The list is created on the first call and the same instance is returned each time, so
        // items the caller adds stay in this state and are then also seen through getMessages.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        return messages;
    }

    public DialogMessage getErrorMessage() {
        return error;
    }

    /**
     * True while the screen is closing after a discard: the reloaded values need not be shown.
     */
    public boolean isReloadAllowed() {
        return closing;
    }

    /**
     * The fields in the screen's order: bank name, account number, routing number, account type.
     */
    public String getPrimaryField() {
        // These four getters hold no state of their own: each returns the same field as its plain
        // getter.
        return bankName;
    }

    public String getSecondaryField() {
        return accountNumber;
    }

    public String getTertiaryField() {
        return routingNumber;
    }

    public String getQuaternaryField() {
        return accountType;
    }

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Reads the same flag setSecondaryVisible writes, under a get prefix where the other booleans
     * use is.
     */
    public boolean getSecondaryVisible() {
        return secondaryVisible;
    }

    public void setSecondaryVisible(boolean secondaryVisible) {
        this.secondaryVisible = secondaryVisible;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * The reimbursement method: direct deposit (saving method) or check (checking method).
     */
    public boolean isSavingMethod() {
        // savingMethod and checkingMethod are separate flags: setting one leaves the other as it
        // was, so both can be true or both false, as they are at first.
        return savingMethod;
    }

    public void setSavingMethod(boolean savingMethod) {
        this.savingMethod = savingMethod;
    }

    public boolean isCheckingMethod() {
        return checkingMethod;
    }

    public void setCheckingMethod(boolean checkingMethod) {
        this.checkingMethod = checkingMethod;
    }
}
