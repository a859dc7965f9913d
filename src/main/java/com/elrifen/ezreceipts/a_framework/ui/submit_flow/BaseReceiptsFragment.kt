/*
 * Builds the text of the submit dialog from the subclass's summaryData and shows it through
 * dialogCreator. showSubmitDialog is the entry point. When the receipt can be deleted it shows a
 * fixed delete dialog. Otherwise it starts from buildStatusMessage, adds edit and share notices
 * according to the canEdit and canShare flags, and appends buildNameList when removal is also
 * allowed. summaryData must be non-null before showSubmitDialog runs, since its flags are read
 * with !!.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import com.elrifen.ezreceipts.StringIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import app.presenter.model.BaseReceiptsState
import model.ClaimType
import androidx.viewbinding.ViewBinding

abstract class BaseReceiptsFragment<VB : ViewBinding> : BaseFragment<VB>() {

    abstract val summaryData: BaseReceiptsState?

    companion object {}

    /**
     * Joins pendingReceipts into a sentence after the intro text: one name gives " A.", three give
     * " A, B <conjunction> C.", and an empty list returns an empty string with no intro.
     */
    private fun buildNameList(): String {
        var statusMessage: String
        statusMessage = ""
        if (summaryData?.pendingReceipts?.isEmpty() == true) {
            return statusMessage
        }
        statusMessage = getString(StringIds.nameListIntro)
        val receipts = summaryData?.pendingReceipts
        if (receipts?.size == 1) {
            statusMessage += " ${summaryData?.pendingReceipts?.get(0)}."
        } else {
            val listBuilder = StringBuilder()
            // With two names the second one already takes the last branch, giving " A
            // <conjunction> B.".
            receipts!!.indices.forEach { index ->
                val employeeName = receipts[index]
                when {
                    index == 0 -> listBuilder.append(" $employeeName")
                    index < (receipts.size - 1) -> listBuilder.append(", $employeeName")
                    else -> listBuilder.append(" ${getString(StringIds.nameListConjunction)} $employeeName.")
                }
            }
            statusMessage += listBuilder
        }
        return statusMessage
    }

    /**
     * Picks the instructions by the selected claim type; an unlisted type, or a wellness claim
     * without categories, yields an empty string.
     */
    private fun buildStatusMessage(): String? {
        var statusMessage: String? = ""
        when (summaryData?.selectedReceipt) {
            ClaimType.COMMUTER -> {
                statusMessage = getString(StringIds.statusIntro)
                statusMessage += "\n${getString(StringIds.commuterInstructions)}"
            }
            ClaimType.HC_PMP, ClaimType.HC_PMB, ClaimType.HCCR, ClaimType.HMR -> {
                statusMessage = getString(StringIds.statusIntro)
                statusMessage += getString(StringIds.healthCareInstructions)
            }
            ClaimType.WELLNESS -> {
                summaryData?.categories?.let {
                    statusMessage = getString(StringIds.statusIntro)
                    var itemCount = 1
                    // Numbers the categories from 1 and ends with the last step numbered one
                    // higher, so categories X and Y give "1. X", "2. Y", then "3." with the last
                    // step.
                    for (category in it.indices) {
                        statusMessage += "$itemCount. ${it[category]}\n"
                        itemCount++
                    }
                    statusMessage += "$itemCount. ${getString(StringIds.wellnessLastStep)}"
                }
            }
            ClaimType.DC_PMP, ClaimType.DC_PMB -> {
                statusMessage = getString(StringIds.dependentCareIntro)
                statusMessage += getString(StringIds.dependentCareInstructions)
            }
            else -> {}
        }
        return statusMessage
    }

    protected fun showSubmitDialog() {
        if (summaryData?.canDelete!!) {
            dialogCreator.showDialog(
                requireContext(),
                getString(StringIds.deleteDialogTitle),
                getString(StringIds.deleteDialogMessage),
                null,
                null,
                true
            )
        } else {
            var statusMessage = buildStatusMessage()
            if (summaryData?.canEdit!!) {
                statusMessage += getString(StringIds.editNotice)
            }
            if (summaryData?.canShare!!) {
                // The wording of the share notice depends on whether the edit notice text is
                // already in the message, which is the case after canEdit added it.
                statusMessage += if (statusMessage?.contains(getString(StringIds.editNotice)) == true) {
                    getString(StringIds.shareNoticeWithEdit)
                } else getString(StringIds.shareNotice)
                if (summaryData?.canRemove!!)
                    statusMessage += buildNameList()
            }
            dialogCreator.showDialog(
                requireContext(),
                getString(StringIds.submitDialogTitle),
                statusMessage,
                null,
                null,
                showCloseButton = true
            )
        }
    }
}
