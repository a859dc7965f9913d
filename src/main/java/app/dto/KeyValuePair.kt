/*
 * Holds a string key and value; Gson reads lowercase or capitalised names, writes lowercase.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class KeyValuePair(
    @SerializedName(value = "key", alternate = ["Key"]) @Expose val key: String,
    @SerializedName(value = "value", alternate = ["Value"]) @Expose val value: String
)
