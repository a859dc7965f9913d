package com.elrifen.ezreceipts.a_framework.storage.persisted

import app.bitmap.ImageStorage
import app.codec.CodecService
import app.decoding.DecodeResult
import app.util.io.FileUtil
import entity.DataType
import entity.ImportData
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import javax.inject.Inject

/**
 * Stores the receipt files of a claim (the downloaded health care card receipts) in the HCCR
 * folder, where the claim details screen looks for them. Nothing is held between calls.
 */
class ImportDataStorageImpl @Inject constructor() : CodecService {

    /**
     * Writes one receipt into the HCCR folder, as a PDF or an image by its type.
     */
    @Throws(IOException::class)
    override fun decodeResult(barcode: ByteArray, options: DataType): DecodeResult {
        val extension = if (options == DataType.PDF || options == DataType.RECEIPT_PDF) ".pdf" else ".jpg"
        FileUtil.createUniqueFileIn(ImageStorage.getHccrDir(), FileUtil.generateImageName() + extension)
            .writeBytes(barcode)
        return DecodeResult()
    }

    /**
     * The files are written whole by decodeResult, so there is nothing left to let go of.
     */
    override fun release() {
    }

    // No caller decodes or encodes imported data itself; these stay unsupported.

    override fun decodeBytes(value: ByteArray?): Single<*> = Single.error<ImportData>(UnsupportedOperationException())

    override fun decodeWithOptions(context: ImportData?, options: DataType?): Single<*> =
        Single.error<ImportData>(UnsupportedOperationException())

    override fun decodeString(value: String?): Single<*> = Single.error<ImportData>(UnsupportedOperationException())

    override fun encodeBytes(raw: ByteArray?): Single<*> = Single.error<ByteArray>(UnsupportedOperationException())
}
