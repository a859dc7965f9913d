package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The singular JSON key "header" holds a list of Headers, read into the plural property headers.
 */
data class Header(
        @Expose
        @SerializedName("header")
        var headers: List<Headers>
)
