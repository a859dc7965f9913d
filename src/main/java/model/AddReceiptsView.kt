/*
 * Extends the receipts list screen with closing it and showing the claim-open and incomplete
 * messages.
 */
package model

interface AddReceiptsView : BaseReceiptsView {
    fun showClaimOpenMessage()

    fun closeScreen()

    fun showIncompleteMessage()
}
