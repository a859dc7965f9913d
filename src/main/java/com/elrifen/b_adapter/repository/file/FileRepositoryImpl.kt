/*
 * Fetches files cache-first and manages their local copies. execute first asks the persistent
 * storage for a stored copy of fileName. A hit is returned as an already successful Single. A miss
 * downloads through the remote storage, runs the result through FileCacheWriter to save it and set
 * its path, and maps any error to a Result holding an ErrorEntity. The remaining methods clear the
 * internal or external cache or delete stored files by name or path.
 */
package com.elrifen.b_adapter.repository.file

import io.reactivex.rxjava3.functions.Function
import filestorage.FilePersistentStorage
import filestorage.FileRemoteStorage
import result.ErrorEntity
import result.Result
import com.elrifen.d_entity.bean.FileEntity
import server.ReportRunner
import io.reactivex.rxjava3.core.Single
import java.io.FileNotFoundException
import javax.inject.Inject

class FileRepositoryImpl : ReportRunner {

    @Inject
    lateinit var fileRemoteStorage: FileRemoteStorage

    @Inject
    lateinit var filePersistentStorage: FilePersistentStorage

    class GetFileIOException(): RuntimeException()

    class IOException : RuntimeException()


    override fun resetRunner() {
        try {
            filePersistentStorage.clearCache()
        } catch( ioException: IOException){
        }
    }

    override fun closeRunner() {
        try {
            filePersistentStorage.clearExternalCache()
        } catch( ioException: IOException){
        }
    }

    override fun processRecords(files: List<*>) {
        // Each element is cast to String, and this loop catches nothing, unlike run. The first
        // cast or delete exception therefore ends the loop and leaves the later entries in place.
        for (fileId in files) {
            filePersistentStorage.deleteFile(fileId as String)
        }
    }

    override fun run(filePath: String){
        try {
            filePersistentStorage.deleteFile(filePath)
        } catch( ioException: IOException){
        }
    }

    override fun execute(url: String, fileName: String, contentType: String): Single<Result<*>?>{
        // A non-null stored copy returns early, so no remote call is made.
        filePersistentStorage.loadFile(fileName, contentType)?.let {
            return Single.just(Result(it))
        }

        return fileRemoteStorage.getFile(url, contentType)
                .map(FileCacheWriter(fileName, contentType))
                .onErrorReturn { toFailureResult(it) }
    }

    private fun toFailureResult(throwable: Throwable): Result<*>? {
        return try {
            Result<FileEntity>(ErrorEntity(throwable))
        } catch( ioException: IOException ){
            null
        }
    }


    // Saves a successful download and sets its path from the stored copy.
    private inner class FileCacheWriter(private val fileName: String, private val contentType: String):
            Function<Result<*>, Result<*>?> {

        @Throws(FileNotFoundException::class)
        override fun apply(fileResult: Result<*>): Result<*>?{
            return try {
                if (fileResult.isSuccess) {
                    val fileEntity = fileResult.data as FileEntity
                    // The file is saved first and then reloaded, so the path comes from the stored
                    // copy. If the reload finds nothing, the path is set to an empty string.
                    filePersistentStorage.saveFile(fileEntity, fileName)

                    val cachedFileEntity = filePersistentStorage.loadFile(fileName, contentType)
                    fileEntity.path = cachedFileEntity?.path ?: ""
                }
                // The same Result is returned whether or not it succeeded, so a failed download
                // keeps its error for the caller.
                fileResult
            } catch(ioException: GetFileIOException){
                null
            }
        }
    }


}
