/*
 * Gson fills these classes from the text-options reply by serialized name. Each class has a
 * no-argument constructor and a default for every property, so a key missing from the JSON keeps
 * its default value.
 */
package app.options

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The text (SMS) options as the server sends them; TextOptionsMapper turns them into an EntryRecord.
 * A missing options or items list reads as null, groups as empty.
 */
class TextOptionsResponse {

    @SerializedName("options")
    @Expose
    var options: List<Option>? = null

    @SerializedName("items")
    @Expose
    var items: List<Item>? = null

    /**
     * Unlike options and items, groups is non-null with an empty default, so no null check is
     * needed when the key is absent.
     */
    @SerializedName("groups")
    @Expose
    var groups: List<Group> = emptyList()

    class Option {
        @SerializedName("id")
        @Expose
        var id: Long = 0
        // The JSON key isOn is read into the Kotlin property on.
        @SerializedName("isOn")
        @Expose
        var on: Boolean = false
        // Strings default to empty and numbers to zero, so an absent value cannot be told apart
        // from a real empty string or zero.
        @SerializedName("displayText")
        @Expose
        var displayText: String = ""
        @SerializedName("changeable")
        @Expose
        var changeable: Boolean = false
    }

    class Item {
        @SerializedName("amount")
        @Expose
        var amount: Double = 0.0
        @SerializedName("availableBalance")
        @Expose
        var availableBalance: Double = 0.0
        @SerializedName("description")
        @Expose
        var description: String = ""
        @SerializedName("processedDate")
        @Expose
        var processedDate: String = ""
        @SerializedName("processedDescription")
        @Expose
        var processedDescription: String = ""
        @SerializedName("startDate")
        @Expose
        var startDate: String = ""
        @SerializedName("status")
        @Expose
        var status: String = ""
        @SerializedName("transactionDescription")
        @Expose
        var transactionDescription: String = ""
        /**
         * Like amount and availableBalance, this is a plain double, and this class sets no unit,
         * sign or range for it.
         */
        @SerializedName("unverifiedAmount")
        @Expose
        var unverifiedAmount: Double = 0.0
        @SerializedName("required")
        @Expose
        var required: Boolean = false
        @SerializedName("enabled")
        @Expose
        var enabled: Boolean = false
    }

    class Group {
        @SerializedName("description")
        @Expose
        var description: String = ""
        @SerializedName("amount")
        @Expose
        var amount: Double = 0.0
    }
}
