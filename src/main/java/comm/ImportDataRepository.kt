/*
 * Every operation hands its result back as an RxJava Single; decodeBytes, decodeString and
 * encodeBytes declare the Single itself nullable, so callers must check for null before
 * subscribing.
 */
package comm

import entity.DataType
import entity.ImportData
import io.reactivex.rxjava3.core.Single
import request.ImportRequest

/**
 * Imports picked files and signatures, and decodes and encodes imported data.
 */
interface ImportDataRepository {

    fun decodeBytes(data: ByteArray?): Single<ImportData>?

    fun decodeWithOptions(importData: ImportData, dataType: DataType): Single<ImportData>

    fun decodeString(identity: String): Single<ImportData>?

    fun encodeBytes(data: ByteArray?): Single<ByteArray>?

    fun importData(request: ImportRequest, dataType: DataType): Single<Any>

    fun readSignature(folderPath: String?): Single<String>

    /**
     * The bytes may be null, yet the returned Single is not.
     */
    fun saveSignature(bytes: ByteArray?): Single<String>

    fun importProof(bytes: ByteArray?): Single<String>
}
