package com.elrifen.ezreceipts.feature.common.import_data.adapter.repository

import app.codec.CodecService
import entity.DataType
import entity.ImportData
import comm.ImportDataRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * importDataStorage must be injected before any call, or the lateinit access throws.
 */
class ImportDataRepositoryImpl : ImportDataRepository {

    @Inject
    lateinit var importDataStorage: CodecService

    /**
     * Null input is passed straight to the codec. Null comes back only for the nested
     * NullPointerException.
     */
    override fun decodeBytes(data: ByteArray?): Single<ImportData>? {
        return try {
            importDataStorage.decodeBytes(data) as Single<ImportData>
        } catch (e: NullPointerException) {
            null
        }
    }

    /**
     * No catch here, so failures propagate and the result is never null.
     */
    override fun decodeWithOptions(importData: ImportData, dataType: DataType): Single<ImportData> {
        return importDataStorage.decodeWithOptions(importData, dataType) as Single<ImportData>
    }

    override fun decodeString(identity: String): Single<ImportData>? {
        return try {
            importDataStorage.decodeString(identity) as Single<ImportData>
        } catch (e: NullPointerException) {
            null
        }
    }

    override fun encodeBytes(data: ByteArray?): Single<ByteArray>? {
        return try {
            importDataStorage.encodeBytes(data) as Single<ByteArray>
        } catch (e: NullPointerException) {
            null
        }
    }

    // Swallowed where caught; the call then yields null
    open class NullPointerException : RuntimeException()
}
