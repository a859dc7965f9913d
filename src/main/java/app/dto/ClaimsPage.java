/*
 * Gson model of a page of claim details with the total record count and the number of hidden
 * claims. Both counts default to 0.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ClaimsPage {

    @SerializedName("numberOfHiddenClaims")
    @Expose
    public int numberOfHiddenClaims;
    @SerializedName("claims")
    public List<ClaimDetail> claims = kotlin.collections.CollectionsKt.emptyList();
    @SerializedName("totalRecordCount")
    @Expose
    public int totalRecordCount;

}
