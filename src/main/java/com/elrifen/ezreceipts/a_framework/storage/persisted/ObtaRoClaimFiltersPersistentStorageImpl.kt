/*
 * Stores a SortAndGroup as JSON in AppPreferences under "pnp.key.filter." plus a suffix, and reads
 * it back with Gson.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import com.google.gson.Gson
import com.elrifen.d_entity.bean.SortAndGroup
import app.format.AppPreferences
import javax.inject.Inject
import javax.inject.Singleton
import repository.RecordRepository

@Singleton
class ObtaRoClaimFiltersPersistentStorageImpl @Inject constructor():
    RecordRepository {

    override fun saveRecord(obtaRoClaimFilterEntity: SortAndGroup) {
        // The key suffix is the entity's filter value, so findRecord("u1") returns the record
        // whose filter was "u1".
        AppPreferences.getInstance().putString(PNP_KEY_FILTER + obtaRoClaimFilterEntity.filter, Gson().toJson(obtaRoClaimFilterEntity ))
    }

    override fun findRecord(username: String): SortAndGroup {
        val key = PNP_KEY_FILTER + username
        val preferences = AppPreferences.getInstance()
        // When the key is absent, a default SortAndGroup is returned and nothing is parsed.
        if (!preferences.contains(key)) {
            return SortAndGroup()
        }

        return Gson().fromJson(preferences.getStringWithDefault(key,""), SortAndGroup::class.java);
    }

    companion object {
        private const val PNP_KEY_FILTER = "pnp.key.filter."
    }
}
