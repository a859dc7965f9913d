/*
 * Stores barcode scan data per user as Gson JSON in AppPreferences, under "barcode.monthly.scans."
 * followed by the username. saveScan writes the entry and findScan reads it back, so both must
 * build the key in exactly the same way.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.format.AppPreferences
import com.google.gson.Gson
import com.elrifen.d_entity.bean.BarcodeScansDataEntity
import javax.inject.Inject
import repository.ScanRepository

class BarcodeScannerPersistentStorageImpl @Inject constructor(): ScanRepository {


    override fun findScan(username: String): BarcodeScansDataEntity {

        // A user with nothing stored gets a fresh BarcodeScansDataEntity rather than null. For
        // example, username u1 is checked under "barcode.monthly.scans.u1".
        return if (AppPreferences.getInstance().contains("barcode.monthly.scans." + username)) {

            val gson = Gson()
            val jsonString = AppPreferences.getInstance().getStringWithDefault("barcode.monthly.scans." + username, "")
            (gson.fromJson(jsonString, BarcodeScansDataEntity::class.java))!!
        } else {
            BarcodeScansDataEntity()
        }

    }


    override fun saveScan(barcodeScansDataEntity: BarcodeScansDataEntity, username: String) {

        // Saving again for the same username overwrites the earlier JSON under that key.
        AppPreferences.getInstance().putString("barcode.monthly.scans." + username, Gson().toJson(barcodeScansDataEntity))
    }


    ///////////////////////////////////////////////////////////////////////////
    // Companion
    ///////////////////////////////////////////////////////////////////////////

    companion object


    class NullPointerException : RuntimeException()

}
