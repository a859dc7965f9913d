/*
 * Gson wrapper whose singular JSON key attestationStatement carries a whole list of
 * AttestationStatementDTO items.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AttestationStatementWrapperDTO(
        @Expose
        @SerializedName("attestationStatement")
        val attestationStatements: List<AttestationStatementDTO>
)
