/*
 * Gson model of a page of claims and activity rows together with a total record count.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ClaimsAndActivityResponse {

    /**
     * Gson matches this key exactly as written, including the double s.
     */
    @SerializedName("ClaimsAndActivityTransactionss")
    @Expose
    public List<ClaimsActivityTransaction> transactions = kotlin.collections.CollectionsKt.emptyList();
    @SerializedName("DispalyHoldMyReceipts")
    @Expose
    public String displayHoldMyReceipts;
    @SerializedName("TotalRecordCount")
    @Expose
    public long totalRecordCount;

}
