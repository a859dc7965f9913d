/*
 * Supplies a user's logo drawables from images kept in ImageInfoStore, which is reached through
 * ServiceLocator. Employer and distributor logos get a width from computeSampleSize, based on
 * screen and image size, and are loaded at that width and the caller's height. The white vendor
 * logo is loaded at the caller's own size while holding the ResourcesManager lock. Each result
 * pairs a DrawableHolder with the width used, or an empty holder and -1 when no image is openable
 * or a size is not positive.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import logos.LogosStorage
import app.image.ImageLoader
import app.bitmap.ImageStorage
import app.ui.DrawableHolder
import android.graphics.Rect
import com.elrifen.d_entity.bean.LogoEntity
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.bean.ImageInfo
import com.elrifen.ezreceipts.bean.store.ImageInfoStore
import com.elrifen.ezreceipts.ui.managers.ResourcesManager
import javax.inject.Inject
import locator.ServiceLocator

class LogosPersistentStorageImpl @Inject constructor() : LogosStorage {

    // Logo width: 46% of the screen width, at most twice the image's own width; -1 when unknown
    private fun computeSampleSize(imageInfo: ImageInfo?): Int {
        val opts = imageInfo?.let { ImageStorage.decodeBounds(it.inputStream) }
        val screen = imageInfo?.let { getScreenRect() }

        // Example: a 1080-pixel-wide screen gives 496 (496.8 truncated); an image 200 pixels wide
        // caps it at 400, so 400 is returned. A result of 0 also becomes -1.
        return if (opts == null || screen!!.width() <= 0 || screen.height() <= 0) {
            -1
        } else {
            Math.min(
                (screen!!.width() * 0.46f).toInt(),
                (2.0f * opts.outWidth).toInt()
            )
        }.takeIf { it != 0 } ?: -1
    }

    private fun getScreenRect(): Rect? {
        // Returns null only when the nested ArrayOutOfBoundsException is thrown.
        return try {
            EzReceiptsApp.getInstance().resources.displayMetrics.let {
                Rect(0, 0, it.widthPixels, it.heightPixels)
            }
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    private fun findLogoInfo(isEmployer: Boolean, username: String): ImageInfo? {
        // The key picks the employer or the distributor image; the user name and the constant 1
        // are passed through unchanged.
        return ServiceLocator.getService(ImageInfoStore::class.java).get(
            username, 1, if (isEmployer) "ppt_common_employer_logo" else "ppt_common_distributor_logo")
    }

    override fun getVendorLogo(height: Int, width: Int, userName: String): LogoEntity {
        // The lookup and the drawable load both happen while this shared lock is held.
        synchronized(ResourcesManager.getInstance().lock) {
            var imageInfo =
                ServiceLocator.getService(ImageInfoStore::class.java).get(
                    userName, 1, "ppt_common_vendor_logo_white")
            return if (imageInfo == null) {
                LogoEntity(DrawableHolder(null), -1)
            } else imageInfo.let { info ->
                if (info.isOpenable && height > 0 && width > 0) {
                    // The caller's width is returned as the logo width, with no screen-based
                    // scaling.
                    LogoEntity(
                        DrawableHolder(
                            ImageLoader.loadDrawable(
                                intArrayOf(width, height),
                                info
                            )
                        ),
                        width
                    )
                } else {
                    LogoEntity(DrawableHolder(null), -1)
                }
            }
        }
    }
    override fun getLogo(isEmployer: Boolean, height: Int, userName: String): LogoEntity {
        val imageInfo = findLogoInfo(isEmployer, userName)
        val sampleSize = computeSampleSize(imageInfo)

        // A missing image, an unopenable one, an unknown width or a non-positive height all give
        // the same empty result.
        return imageInfo?.let { info ->
            if (info.isOpenable && sampleSize != -1 && height > 0) {
                LogoEntity(
                    DrawableHolder(
                        ImageLoader.loadDrawable(
                            intArrayOf(sampleSize, height),
                            info
                        )
                    ),
                    sampleSize
                )
            } else {
                LogoEntity(DrawableHolder(null), -1)
            }

        } ?: LogoEntity(DrawableHolder(null), -1)

    }

    override fun hasLogo(userName: String?): Boolean {
        if (userName != null) {
            val employerInfo = findLogoInfo(true, userName)
            val distributorInfo = findLogoInfo(false, userName)

            // The vendor logo is not checked here, so a user with only a vendor image gets false.
            if ((employerInfo != null && employerInfo.isOpenable) || (distributorInfo != null && distributorInfo.isOpenable)) {
                return true
            }
        }
        return false
    }

    /**
     * Declared here so that getScreenRect has a specific exception type to catch.
     */
    open class ArrayOutOfBoundsException : RuntimeException()

    companion object
}
