package com.elrifen.ezreceipts.feature.common.import_data.adapter.repository

import app.bitmap.ImageStorage
import app.codec.CodecService
import app.util.io.FileUtil
import entity.DataType
import entity.ImportData
import comm.ImportDataRepository
import deeplink.CommuterDeepLinkParams
import io.reactivex.rxjava3.core.Single
import request.ImportRequest
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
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

    /**
     * Copies the picked file into the imported folder and emits the copy's path (as the query of
     * the CommuterDeepLinkParams that DataImportControl reads).
     */
    override fun importData(request: ImportRequest, dataType: DataType): Single<Any> {
        return Single.fromCallable<Any> {
            val extension = if (dataType == DataType.PDF || dataType == DataType.RECEIPT_PDF) ".pdf" else ".jpg"
            val target = FileUtil.createUniqueFileIn(ImageStorage.getImportedDir(), FileUtil.generateImageName() + extension)
            FileUtil.copyStream(request.source.inputStream, FileOutputStream(target), true, true)
            CommuterDeepLinkParams(target.lastModified(), target.absolutePath)
        }
    }

    /**
     * The path of the signature saved in the folder; fails when there is none.
     */
    override fun readSignature(folderPath: String?): Single<String> {
        return Single.fromCallable {
            val file = File(folderPath ?: throw FileNotFoundException(SIGNATURE_FILE), SIGNATURE_FILE)
            if (!file.exists()) {
                throw FileNotFoundException(file.path)
            }
            file.absolutePath
        }
    }

    /**
     * Saves the signature in a new folder of its own and emits the folder's path; without bytes
     * the folder stays empty (no signature).
     */
    override fun saveSignature(bytes: ByteArray?): Single<String> {
        return Single.fromCallable {
            val folder = File(ImageStorage.getImportedDir(), "signature_" + System.currentTimeMillis())
            if (!folder.isDirectory && !folder.mkdirs()) {
                throw IOException("Cannot create " + folder.path)
            }
            if (bytes != null) {
                File(folder, SIGNATURE_FILE).writeBytes(bytes)
            }
            folder.absolutePath
        }
    }

    /**
     * Saves the proof image in the imported folder and emits its path.
     */
    override fun importProof(bytes: ByteArray?): Single<String> {
        return Single.fromCallable {
            val file = FileUtil.createUniqueFileIn(ImageStorage.getImportedDir(), FileUtil.generateImageName() + ".jpg")
            file.writeBytes(bytes ?: throw IOException("No proof image"))
            file.absolutePath
        }
    }

    // Swallowed where caught; the call then yields null
    open class NullPointerException : RuntimeException()

    companion object {
        private const val SIGNATURE_FILE = "signature.png"
    }
}
