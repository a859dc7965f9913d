/*
 * Maps one country entry to two codes and a name; Gson can leave these non-null fields null when a
 * key is absent.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountryDTO(
    @Expose
    @SerializedName("countryCode2")
    val countryCode2: String,
    @Expose
    @SerializedName("countryCode3")
    val countryCode3: String,
    @Expose
    @SerializedName("countryName")
    val countryName: String
) : Serializable
