/*
 * Gson model that groups the money buckets of a claim, each a MoneyAmount pairing an amount with a
 * description. Every bucket starts as an empty MoneyAmount, so an absent key reads as amount 0.0
 * rather than null.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ClaimTotals {

    @SerializedName("cardInProcess")
    @Expose
    public MoneyAmount cardInProcess = new MoneyAmount();
    @SerializedName("cardProcessed")
    @Expose
    public MoneyAmount cardProcessed = new MoneyAmount();
    @SerializedName("pmbInProcess")
    @Expose
    public MoneyAmount pmbInProcess = new MoneyAmount();
    @SerializedName("pmbProcessed")
    @Expose
    public MoneyAmount pmbProcessed = new MoneyAmount();
    @SerializedName("pmpInProcess")
    @Expose
    public MoneyAmount pmpInProcess = new MoneyAmount();
    @SerializedName("pmpProcessed")
    @Expose
    public MoneyAmount pmpProcessed = new MoneyAmount();
    @SerializedName("recovered")
    @Expose
    public MoneyAmount recovered = new MoneyAmount();
    /**
     * Unlike the other buckets, this one is private and has no getter, so other classes cannot
     * read it through this class.
     */
    @SerializedName("totalInProcess")
    @Expose
    private MoneyAmount totalInProcess = new MoneyAmount();
    @SerializedName("totalOutOfPocket")
    @Expose
    public MoneyAmount totalOutOfPocket = new MoneyAmount();
    @SerializedName("unprocessedClaim")
    @Expose
    public MoneyAmount unprocessedClaim = new MoneyAmount();
}
