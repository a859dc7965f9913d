/*
 * Saves and loads PDF files in a settings_files folder under the app's external cache directory,
 * and can wipe cache folders. Paths are built in a chain: rootFsFolder, then settingsFolder, then
 * getFilePath. Each link yields null when the external cache directory is unavailable, and
 * saveFile and loadFile then do nothing. For example, fileName "report" with the cache at /c
 * becomes /c/files/settings_files/report.pdf.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import filestorage.FilePersistentStorage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.elrifen.d_entity.bean.FileEntity
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.ui.util.BaseConstants
import app.util.io.FileUtil
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import javax.inject.Inject
import logging.LoggerFactory
import logging.Logger
import io.reactivex.rxjava3.core.Completable

class FilePersistentStorageImpl @Inject constructor() : FilePersistentStorage
{

    // A computed getter, so the cache directory is looked up again on every access.
    private val rootFsFolder: String?
        get()
        {
            val externalCacheDir = EzReceiptsApp.getInstance().externalCacheDir ?: return null
            return externalCacheDir.absolutePath + "/files/"
        }

    private val settingsFolder: String?
        get()
        {
            val rootFolder = rootFsFolder
            if (rootFolder != null)
            {
                return rootFolder + "settings_files/"
            }
            else
            {
                return null
            }
        }

    private fun getFilePath(fileName: String): String?
    {
        val fileDirectory = settingsFolder

        if (fileDirectory != null)
        {
            // ".pdf" is appended whatever the content type, so saveFile and loadFile always agree
            // on the file name.
            return fileDirectory + fileName + ".pdf"
        }
        else
        {
            return null
        }
    }

    // Takes a full path, not a bare name. Deletion runs on the main thread as fire-and-forget; a
    // FileNotFoundException is logged as a warning and completion is still signalled.
    override fun deleteFile(filePath: String)
    {
        Completable.create {
            try
            {
                FileUtil.deleteFileOrFolder(filePath)
            }
            catch (e: FileNotFoundException)
            {
                logger.logWarning(e, false)
            }
            it.onComplete()
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    override fun loadFile(fileName: String,
                          contentType: String): FileEntity?
    {
        val filePath = this.getFilePath(fileName)
        if (filePath != null)
        {
            val file = FileUtil.getSafeFile(filePath)
            if (file.exists())
            {
                // The whole file is read into memory; the FileEntity also records the full path.
                val stream = FileInputStream(file)
                return FileEntity(stream.readBytes(), contentType, filePath)
            }
        }
        // Returned both when the cache directory is unavailable and when the file does not exist.
        return null
    }

    override fun clearCache()
    {
        // Deletes BaseConstants.CACHE_DIRECTORY, which is not the external cache wiped by
        // clearExternalCache.
        FileUtil.deleteFileOrFolder(BaseConstants.CACHE_DIRECTORY.absolutePath)
    }

    override fun clearExternalCache()
    {
        val cacheDir = EzReceiptsApp.getInstance().externalCacheDir
        if (cacheDir != null)
        {
            // This removes the whole external cache, including every file saved by saveFile.
            FileUtil.deleteFileOrFolder(cacheDir.absolutePath)
        }
    }

    // A FileNotFoundException from opening the output stream reaches the caller; when no path can
    // be built, the call returns without writing.
    @Throws(FileNotFoundException::class)
    override fun saveFile(fileEntity: FileEntity,
                          fileName: String)
    {
        val fileOutPath = this.getFilePath(fileName)

        if (fileOutPath != null)
        {
            val inputFile = ByteArrayInputStream(fileEntity.content)
            val buffer = FileOutputStream(FileUtil.getSafeFile(fileOutPath))
            FileUtil.copyStream(inputFile, buffer, true, true)
        }
    }

    companion object
    {
        private val logger: Logger = LoggerFactory.getInstance().getLogger(FilePersistentStorageImpl::class.java)
    }
}
