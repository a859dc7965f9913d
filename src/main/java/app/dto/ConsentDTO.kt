/*
 * Wraps one optional consent flag that defaults to null, so the class can be built without
 * arguments.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConsentDTO(

    @SerializedName("consent")
    @Expose
    val consent: Boolean? = null

)
