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
    private boolean closing;
    private DialogMessage error;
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
}
