package com.elrifen.ezreceipts.a_framework.storage.persisted

import aistorage.ClaimsAiPersistentStorage
import app.format.AppPreferences
import javax.inject.Inject

/**
 * The status of the last AI receipt analysis, kept in AppPreferences: cancelling an analysis marks
 * it failed (-1) until feedback about it has been sent; with nothing stored the status is 0.
 */
class ClaimsAiPersistentStorageImpl @Inject constructor() : ClaimsAiPersistentStorage {

    override fun activate() {
        AppPreferences.getInstance().putInt(CLAIMS_AI_ANALYSIS_STATUS, ANALYSIS_FAILED)
    }

    override fun deactivate() {
        AppPreferences.getInstance().remove(CLAIMS_AI_ANALYSIS_STATUS)
    }

    override fun countAssignments(): Int {
        return AppPreferences.getInstance().getInt(CLAIMS_AI_ANALYSIS_STATUS, 0)
    }

    companion object {
        private const val CLAIMS_AI_ANALYSIS_STATUS = "claimsAiAnalysisStatus"
        private const val ANALYSIS_FAILED = -1
    }
}
