/*
 * Implements EntityRepository for a DP image record in ImageInfoStore plus its local file and
 * BitmapCache entry. The save and delete operations are wrapped in Completables that run their
 * work only when subscribed. Record changes happen inside ResourcesManager's lock with the sync
 * reset first and restarted afterward, so file and store updates never overlap a running sync.
 * loadEntity reads the record directly and converts it to an ImageInfo2.
 */
package com.elrifen.ezreceipts.a_framework.storage.volatil

import cache.BitmapCache
import com.elrifen.d_entity.bean.ImageInfo2
import com.elrifen.ezreceipts.bean.DPImageInfo
import com.elrifen.ezreceipts.bean.store.ImageInfoStore
import com.elrifen.ezreceipts.ui.managers.ResourcesManager
import com.elrifen.ezreceipts.util.file.FileWriteIOException
import app.entity.EntityRepository
import app.util.io.FileUtil
import locator.ServiceLocator
import logging.LoggerFactory
import logging.Logger
import app.ui.RectWrapper
import io.reactivex.rxjava3.core.Completable
import java.io.FileNotFoundException
import javax.inject.Inject

public class DpImageVolatileStorageImpl @Inject constructor() : EntityRepository {

  /**
   * The companion helpers reach this logger through the impl argument, since they have no instance
   * of their own.
   */
  private val logger: Logger = LoggerFactory.getFactory().getLogger(DpImageVolatileStorageImpl::class.java)

  open class Exception: RuntimeException()

  override fun saveEntity(id: Long, dpImageInfo: ImageInfo2): Completable {
    return Completable.fromRunnable { saveDpImage(id, dpImageInfo, this) }
  }

  /**
   * The returned Completable deletes the DP image record's bitmap subset and file for this id.
   */
  override fun findEntityById(id: Long): Completable? {
    return try {
      Completable.fromRunnable { deleteDpImage(id) }
    } catch (e: Exception) {
      null
    }
  }

  override fun loadEntity(id: Long): ImageInfo2? {
    // The safe cast yields null both when no record exists and when the record is not a
    // DPImageInfo, and either case returns null.
    val dpImageInfo: DPImageInfo? = imageInfoStore.get(3, id.toString()) as? DPImageInfo
    if (null != dpImageInfo) {
      return ImageInfo2(dpImageInfo.localFilePath, RectWrapper(dpImageInfo.bitmapSubset), dpImageInfo.isOpenable)
    }
    return null
  }

  /**
   * The returned Completable deletes the file or folder at the path and its cached bitmap.
   */
  override fun findEntityByName(localPathToDelete: String): Completable? {
    return try {
      Completable.fromRunnable { deleteLocalFile(localPathToDelete) }
    } catch (e: Exception) {
      null
    }
  }

  companion object {

    /**
     * Resolved once when the companion initializes and shared by every instance.
     */
    private val imageInfoStore: ImageInfoStore = ServiceLocator.getService(ImageInfoStore::class.java)

    private fun deleteDpImage(id: Long) {
      // Holding ResourcesManager's lock for the whole block keeps the sync reset, the store
      // update, the file delete and the sync restart together.
      synchronized(ResourcesManager.getInstance().lock) {
        ResourcesManager.getInstance().resetSync()
        val dpImageInfo: DPImageInfo = imageInfoStore.get(3, id.toString()) as DPImageInfo
        dpImageInfo.bitmapSubset = null
        // Records marked isForRemoteDependent get one cached-version marker, and all others get
        // null.
        dpImageInfo.setCachedVersionUpdateDate(if (dpImageInfo.isForRemoteDependent) "" else null)
        imageInfoStore.modify(dpImageInfo)
        // The record is persisted with its cleared subset before the file is removed, and the
        // cache entry is dropped by the same path.
        dpImageInfo.deleteFile()
        BitmapCache.remove(dpImageInfo.localFilePath)
        ResourcesManager.getInstance().startSyncForSession()
      }
    }

    /**
     * The cache entry is removed only when the delete does not throw the nested Exception type,
     * which is the only type caught here.
     */
    private fun deleteLocalFile(localFilePath: String) {
      try {
        FileUtil.deleteFileOrFolder(localFilePath)
        BitmapCache.remove(localFilePath)
      } catch (e: Exception) {}
    }

    /**
     * The hard cast requires the record for this id to exist as a DPImageInfo.
     */
    private fun saveDpImage(id: Long, imageinfo2: ImageInfo2, impl: DpImageVolatileStorageImpl) {
      synchronized(ResourcesManager.getInstance().lock) {
        val dpImageInfoToSaveTo: DPImageInfo = imageInfoStore.get(3, id.toString()) as DPImageInfo
        ResourcesManager.getInstance().resetSync()
        try {
          // Primary images are committed with a null title and all others with imageinfo2.title.
          ResourcesManager.getInstance().commitFileWithBitmap(
              dpImageInfoToSaveTo,
              if (imageinfo2.isPrimary) null else imageinfo2.title,
              "",
              imageinfo2.image?.get()  // may be null
          )
          ResourcesManager.getInstance().startSyncForSession()
        } catch (e: FileWriteIOException) {
          // On either caught exception the failure is logged and startSyncForSession is skipped,
          // so the sync stays reset until something restarts it.
          impl.logger.logException(e, true)
        } catch (e: FileNotFoundException) {
          impl.logger.logException(e, true)
        }
      }
    }

  }

}
