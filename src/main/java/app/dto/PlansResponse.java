/*
 * Gson model of the user's plans, a list of Plan entries under the capitalized key Plans. Each
 * Plan holds balances, dates and ids, and its keys are in PascalCase.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PlansResponse {

    @SerializedName("Plans")
    @Expose
    public List<Plan> plans = kotlin.collections.CollectionsKt.emptyList();


    /**
     * Numbers use primitives and default to 0, except paymentOrder. Flag-like fields such as
     * IsExpired and HsaCompatible arrive as strings.
     */
    public static final class Plan {
        @SerializedName("AvailableBalance")
        @Expose
        public double availableBalance;
        @SerializedName("BenefitTypeID")
        @Expose
        public long benefitTypeId;
        @SerializedName("ClaimBy")
        @Expose
        public String claimBy = "";
        @SerializedName("ClaimItByDate")
        @Expose
        public String claimItByDate = "";
        @SerializedName("CoverageEndDate")
        @Expose
        public String coverageEndDate = "";
        @SerializedName("CoverageStartDate")
        @Expose
        public String coverageStartDate = "";
        /**
         * Kept as text beside the numeric availableBalance. It has no default, so it is null when
         * the key is missing.
         */
        @SerializedName("DisplayBalance")
        @Expose
        public String displayBalance;
        @SerializedName("HsaCompatible")
        @Expose
        public String hsaCompatible = "";
        @SerializedName("IsExpired")
        @Expose
        public String isExpired;
        @SerializedName("IsV5Plan")
        @Expose
        public String isV5Plan;
        @SerializedName("MemberAccountID")
        @Expose
        public long memberAccountId;
        /**
         * A boxed Integer, so an absent or null PaymentOrder stays null instead of becoming 0.
         */
        @SerializedName("PaymentOrder")
        @Expose
        public Integer paymentOrder;
        @SerializedName("PlanID")
        @Expose
        public long planId;
        @SerializedName("PlanName")
        @Expose
        public String planName = "";
        @SerializedName("PlanTypeName")
        @Expose
        public String planTypeName = "";
    }
}
