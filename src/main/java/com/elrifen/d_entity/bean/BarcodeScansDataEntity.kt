/*
 * Mutable data holder for a month date, a scan count and a notice-acceptance flag, all with
 * defaults.
 */
package com.elrifen.d_entity.bean

data class BarcodeScansDataEntity(
    var monthDate: WWDate? = null,
    var scansNo: Int = 0,
    var wasCopyRightNoticeAccepted: Boolean = false
) {

}
