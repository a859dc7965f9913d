/*
 * Serializable value holding a required reason and optional, null-by-default start and end date
 * strings.
 */
package app.home.model

import java.io.Serializable

data class NonCoveragePeriodInfo (
        val reason: String,

        val endDate: String? = null,

        val startDate: String? = null
) : Serializable
