package app.expense;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of ExpenseApi.submitExpense: the account and the service mask whose custom instructions
 * are asked for.
 */
public final class ExpenseRequest {

    @SerializedName("acctId")
    @Expose
    public final int acctId;
    @SerializedName("serviceMask")
    @Expose
    public final long serviceMask;

    public ExpenseRequest(int acctId, long serviceMask) {
        this.acctId = acctId;
        this.serviceMask = serviceMask;
    }
}
