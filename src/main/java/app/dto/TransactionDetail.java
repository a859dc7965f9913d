/*
 * Request-side pair of a transaction detail id and a hidden flag, set only through the
 * constructor. The JSON key for hidden is isHidden.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TransactionDetail {
    @SerializedName("transactionDetailId")
    @Expose
    public long transactionDetailId;
    @SerializedName("isHidden")
    @Expose
    public boolean hidden;

    public TransactionDetail(long transactionDetailId, boolean hidden) {
        this.transactionDetailId = transactionDetailId;
        this.hidden = hidden;
    }
}
