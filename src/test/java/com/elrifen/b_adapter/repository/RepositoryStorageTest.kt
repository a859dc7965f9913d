/*
 * Tests that the barcode scanner and app message repositories pass remote results through and
 * cache only what succeeds, using the project's volatile storages with counting remotes. A valid
 * barcode lookup is stored, so later reads need no remote call. A failed lookup or app message
 * fetch reaches the caller as a Result whose error keeps the remote status code.
 */
package com.elrifen.b_adapter.repository

import app.storage.AppMessageStorage
import app.storage.BarcodeValidationStorage
import barcode.BarcodeScannerRemoteStorage
import com.elrifen.b_adapter.repository.app_message.AppMessagesRepositoryImpl
import com.elrifen.b_adapter.repository.barcode_scanner.BarcodeScannerRepositoryImpl
import com.elrifen.d_entity.bean.BarcodeServiceStatus
import com.elrifen.d_entity.bean.BarcodeValidationEntity
import io.reactivex.rxjava3.core.Single
import messages.AppMessagesRemoteStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import result.ErrorEntity
import result.Result

/**
 * Repositories over in-memory storages: the project's own volatile storages, and a small counting
 * remote storage in place of the network.
 */
class RepositoryStorageTest {

    /** Answers every lookup with the given result and counts the calls. */
    private class CountingBarcodeRemote(private val answer: Result<*>) : BarcodeScannerRemoteStorage {
        var calls = 0

        override fun lookupBarcode(barcode: String): Single<*> {
            calls++
            return Single.just(answer)
        }
    }

    private class FailingAppMessagesRemote : AppMessagesRemoteStorage {
        /**
         * Counts fetches, so the test can show that the failed fetch was made exactly once.
         */
        var calls = 0

        override fun fetchAppMessages(userToken: String, url: String): Single<*> {
            calls++
            return Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

    private fun barcodeRepository(remote: BarcodeScannerRemoteStorage) = BarcodeScannerRepositoryImpl().apply {
        barcodeScannerRemoteStorage = remote
        // A fresh volatile storage per repository keeps a lookup cached by one test out of the
        // next.
        barcodeScannerVolatileStorage = BarcodeValidationStorage()
    }

    @Test
    fun validatedBarcodeIsServedFromTheVolatileStorageWithoutAnotherRemoteCall() {
        val entity = BarcodeValidationEntity(BarcodeServiceStatus.BARCODE_VALID, "0123456789012", "Eligible")
        val remote = CountingBarcodeRemote(Result(entity))
        val repository = barcodeRepository(remote)

        // The lookup's own result is ignored here; only the state it leaves behind is checked.
        repository.findScan("0123456789012").blockingGet()

        assertSame(entity, repository.getScanData())
        assertSame(entity, repository.getScanData())
        // Two reads after a single lookup, with one remote call in total, show that getScanData
        // reads the volatile storage and not the remote.
        assertEquals(1, remote.calls)
    }

    @Test
    fun failedBarcodeLookupReachesTheUseCaseAsResultErrorAndIsNotCached() {
        val remote = CountingBarcodeRemote(Result<Any>(ErrorEntity(-2)))
        val repository = barcodeRepository(remote)

        val result = repository.findScan("0123456789012").blockingGet() as Result<*>

        assertFalse(result.isSuccess())
        assertEquals(-2, result.getError().getStatusCode())
        // A failed lookup leaves nothing stored, so getScanData returns null.
        assertNull(repository.getScanData())
    }

    @Test
    fun failedAppMessagesFetchReachesTheLoginUseCaseAsResultError() {
        val remote = FailingAppMessagesRemote()
        val repository = AppMessagesRepositoryImpl().apply {
            appMessagesRemoteStorage = remote
            appMessagesVolatileStorage = AppMessageStorage()
        }

        val result = repository.findRecord("token", "https://host/appMessages").blockingGet() as Result<*>

        assertFalse(result.isSuccess())
        // The code -2 set by the failing remote must survive into the Result the repository
        // returns.
        assertEquals(-2, result.getError().getStatusCode())
        assertEquals(1, remote.calls)
    }
}
