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


    override fun resetRunner() {
        try {
            filePersistentStorage.clear()
        } catch( ioException: IOException){
        }
    }

    override fun closeRunner() {
        try {
            filePersistentStorage.release()
        } catch( ioException: IOException){
        }
    }

    /**
     * Every element must be a String; any other element throws a ClassCastException, and files
     * deleted before it stay deleted.
     */
    override fun processRecords(files: List<*>) {
        for (fileId in files) {
            filePersistentStorage.delete(fileId as String)
        }
    }

    override fun run(filePath: String){
        try {
            filePersistentStorage.delete(filePath)
        } catch( ioException: IOException){
        }
    }

    override operator fun get(url: String, fileName: String, contentType: String): Single<Result<FileEntity>?>{
        // A stored copy with this name and content type is returned without a download; url is
        // used only when nothing is found.
        filePersistentStorage.find(fileName, contentType)?.let {
            return Single.just(Result(it))
        }

        return fileRemoteStorage.download(url, contentType)
                .map(FileCacheWriter(fileName, contentType))
                .onErrorReturn { toFailureResult(it) }
    }

    private fun toFailureResult(throwable: Throwable): Result<FileEntity>? {
        return try {
            Result(ErrorEntity(throwable))
        } catch( ioException: IOException ){
            null
        }
    }


    // Saves a successful download and sets its path from the stored copy.
    private inner class FileCacheWriter(private val fileName: String, private val contentType: String):
            Function<Result<FileEntity>, Result<FileEntity>?> {

        @Throws(FileNotFoundException::class)
        override fun apply(fileResult: Result<FileEntity>): Result<FileEntity>?{
            return try {
                if (fileResult.isSuccess) {
                    val fileEntity = fileResult.data
                    filePersistentStorage.save(fileEntity, fileName)

                    val cachedFileEntity = filePersistentStorage.find(fileName, contentType)
                    fileEntity.path = cachedFileEntity?.path ?: ""
                }
                // Failed results pass through unchanged and nothing is saved for them.
                fileResult
            } catch(ioException: GetFileIOException){
                null
            }
        }
    }


}
