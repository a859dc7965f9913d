/*
 * Gson model nesting the response as data, then four enabled flags and an accounts wrapper whose
 * account list gives each account's number, type, id, eligibility, transactions and tag map. Every
 * value, amounts and limits included, is kept as a String, so callers parse numbers themselves.
 * Any missing key leaves its field null.
 */
package app.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * The commuter benefits of a session: which kinds are enabled, and the accounts with their limits,
 * transactions and tags. Flags arrive as YES/NO strings.
 */
public final class CommuterBenefitsResult {

    @Expose
    @SerializedName("data")
    public CommuterBenefitsData data;

    /**
     * The nested classes are static so Gson can create them without an outer instance.
     */
    public static final class CommuterBenefitsData {
        @Expose
        @SerializedName("transitEnabled")
        public String transitEnabled;
        @Expose
        @SerializedName("parkingEnabled")
        public String parkingEnabled;
        @Expose
        @SerializedName("vanpoolEnabled")
        public String vanpoolEnabled;
        @Expose
        @SerializedName("dependentCareEnabled")
        public String dependentCareEnabled;
        /**
         * The JSON nests the list one level deeper, under accounts and then account, so reaching
         * the list takes two null checks: accountsWrapper, then its accounts.
         */
        @Expose
        @SerializedName("accounts")
        public AccountsWrapper accountsWrapper;
    }

    public static final class AccountsWrapper {
        @Expose
        @SerializedName("account")
        public List<CommuterAccount> accounts;
    }

    public static final class CommuterAccount {
        @Expose
        @SerializedName("accountNumber")
        public String accountNumber;
        @Expose
        @SerializedName("accountType")
        public String accountType;
        @Expose
        @SerializedName("accountId")
        public String accountId;
        @Expose
        @SerializedName("eligibility")
        public Eligibility eligibility;
        @Expose
        @SerializedName("transactions")
        public List<Transaction> transactions;
        /**
         * Tags are free-form string pairs; this model fixes no set of keys.
         */
        @Expose
        @SerializedName("tags")
        public Map<String, String> tags;
    }

    public static final class Eligibility {
        @Expose
        @SerializedName("eligible")
        public String eligible;
        /**
         * Each limit is a type and value pair, both strings, so a numeric limit must be parsed by
         * the reader.
         */
        @Expose
        @SerializedName("limits")
        public List<Limit> limits;
    }

    public static final class Limit {
        @Expose
        @SerializedName("type")
        public String type;
        @Expose
        @SerializedName("value")
        public String value;
    }

    public static final class Transaction {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("amount")
        public String amount;
    }
}
