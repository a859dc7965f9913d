/*
 * Holds the claims list's sort key, grouping, sort direction and date-filter flag, starting at
 * POSTED_DATE, DEFAULT and not ascending.
 */
package app.obtaro.claims

import app.presenter.BaseViewState

class ClaimFilterState : BaseViewState() {

    var sortBy: String = "POSTED_DATE"
    var filter: String = "DEFAULT"
    var ascending: Boolean = false
    var hasDateFilter: Boolean = false

    /**
     * The presenter's and screen's name for ascending.
     */
    var isAscending: Boolean
        get() = ascending
        /**
         * Both property names read and write the one ascending field.
         */
        @JvmName("setIsAscending") set(value) {
            ascending = value
        }
}
