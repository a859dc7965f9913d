package com.elrifen.d_entity.bean

/**
 * Non-coverage period with its start date, end date and reason
 */
data class NonCoveragePeriodEntity(val startDate: String, val endDate : String, val reason : String) {

}
