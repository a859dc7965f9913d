/*
 * Wraps the JSON object whose "countries" array Gson maps to a list of CountryDTO.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CountriesWrapperDTO(
    @Expose
    @SerializedName("countries")
    val countries: List<CountryDTO>
) : Serializable
