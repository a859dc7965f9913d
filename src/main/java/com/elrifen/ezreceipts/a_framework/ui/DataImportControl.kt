/*
 * Drives getting a receipt or profile file imported. takePhoto and pickFile launch a camera or
 * document picker through a launcher the caller supplies. onActivityResult turns the returned
 * content into a Uri and ReceiptType, and the import repository then processes it on the IO
 * scheduler. The pickerActive flag blocks a second launch while one is pending, and the attempt
 * counter limits retries. Every outcome reaches DataImportCallbacks.onResult: null for a cancelled
 * pick, an ExtendedMessage for an error, or CommuterDeepLinkParams for a successful import.
 */
package com.elrifen.ezreceipts.a_framework.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.bitmap.ImageStorage
import color.ColorTransform
import comm.ImportDataRepository
import deeplink.CommuterDeepLinkParams
import result.ErrorEntity
import provider.FeaturesAvailableProvider
import app.injection.Injector
import logging.Logger
import logging.LoggerFactory
import receipt.ReceiptType
import request.ImportRequest
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.translators.ApiErrorMapper
import app.util.io.FileUtil
import com.elrifen.ezreceipts.StringRes
import com.elrifen.ezreceipts.comm.UriInputSource
import com.elrifen.ezreceipts.feature.common.framework.presentation.ImportReceiptErrorTranslator
import com.elrifen.framework.comm.ExtendedMessage
import server.Settings2
import java.io.IOException
import javax.inject.Inject

class DataImportControl(private val fragment: BaseFragment<*>,
                        private val observer: DataImportCallbacks,
                        fileType: ReceiptType?) {
    /**
     * Mutable copy of the constructor argument; onActivityResult overwrites it from the request
     * code and MIME type, and setReceiptType or restoreState can replace it.
     */
    private var fileType: ReceiptType? = fileType
    /**
     * Set by takePhoto to the camera's output file before launch, since the capture result carries
     * no data; set from the returned Intent for picker results.
     */
    private var dataUri: Uri? = null
    /**
     * True from launch until the attempt fails, is cancelled or its import subscription is
     * disposed; while true, takePhoto and launchIntent do nothing.
     */
    private var pickerActive: Boolean = false
    private var obtainFileAttemptCounter: Int = 0
    /**
     * Once set, import errors and results are dropped and disposal no longer clears pickerActive.
     */
    private var cancelled: Boolean = false
    private var dismissed: Boolean = false
    private var capturing: Boolean = false

    @Inject
    lateinit var employeeAppSettingsRepository: Settings2

    @Inject
    lateinit var featureAvailableProvider: FeaturesAvailableProvider

    @Inject
    lateinit var importDataRepository: ImportDataRepository

    fun markCancelled() {
        cancelled = true
    }

    fun canRetryObtainFile(): Boolean {
        // The counter grows on each launch attempt, including ones that fail for lack of an app,
        // so 0 or 1 gives true and 2 or more gives false.
        return obtainFileAttemptCounter < 2
    }

    val isDismissed: Boolean
        get() = dismissed

    fun isPickerActive(): Boolean {
        return pickerActive
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LOG.error("onActivityResult(), resultCode $resultCode ,requestCode $requestCode")
        // Result codes other than OK and CANCELED are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {

                // Codes 2 and 4 carry the picked content in the Intent; any other OK code, such as
                // a camera capture, relies on the dataUri prepared before launch.
                if (requestCode == 2 || requestCode == 4) {
                    if (data == null) {
                        LOG.error("null data")
                        pickerActive = false
                        val message = fragment.getString(StringRes.noImportDataMessage)
                        showMessage(null, message)
                    } else {
                        dataUri = data.data
                        pickerActive = true
                        if (dataUri != null) {
                            if (requestCode == 4){
                                fileType = ReceiptType.IMG_DEPENDENT_PROFILE
                            }else {
                                val contentResolver = fragment.requireContext().contentResolver
                                // The MIME type decides between PDF and image: a PDF picked while
                                // fileType is CLAIM_AI_RECEIPT becomes PDF, while a JPEG keeps
                                // CLAIM_AI_RECEIPT; for any other starting type an image becomes
                                // IMG_CLAIM.
                                val pdf = contentResolver.getType(dataUri!!) == "application/pdf"

                                fileType = when (fileType) {
                                    ReceiptType.CLAIM_AI_RECEIPT -> {
                                        if (pdf) ReceiptType.PDF else ReceiptType.CLAIM_AI_RECEIPT
                                    }
                                    else -> {
                                        if (pdf) ReceiptType.PDF else ReceiptType.IMG_CLAIM
                                    }
                                }
                            }
                        }
                    }
                } else
                    pickerActive = true

                if (pickerActive) {
                    if(requestCode == 3){
                        fileType = ReceiptType.IMG_DEPENDENT_PROFILE
                    }
                    val dataType = fileType!!.toDataType()

                    // Only subscribeOn is applied, so nothing here moves the observer callbacks
                    // back to the main thread.
                    importDataRepository.importData(ImportRequest(UriInputSource(dataUri)), dataType)
                            .subscribeOn(Schedulers.io())
                            .doOnDispose { if (!cancelled) pickerActive = false }
                            .subscribe(ImportObserver())
                }

            }
            Activity.RESULT_CANCELED -> {
                // A cancelled picker or camera ends the attempt, marks the control dismissed and
                // reports null through onResult.
                pickerActive = false
                dismissed = true
                notifyEmpty()
            }
        }
    }

    fun restoreState(state: Bundle?) {
        if (state != null) {
            // Keys must match those written by saveState; pickerActive and the cancelled,
            // dismissed and capturing flags are not restored, and a missing counter reads as 0.
            dataUri = state.getParcelable<Parcelable>("dataUri") as Uri?
            obtainFileAttemptCounter = state.getInt("obtainFileAttemptCounter")
            fileType = state.getSerializable("fileType") as ReceiptType?
        }
    }

    fun saveState(outState: Bundle) {
        outState.putParcelable("dataUri", dataUri)
        outState.putInt("obtainFileAttemptCounter", obtainFileAttemptCounter)
        outState.putSerializable("fileType", fileType)
    }

    /**
     * Shared launch path for pickFile: it ignores calls while a pick is pending, counts the
     * attempt and tells the observer to dismiss before invoking the launcher.
     */
    private fun launchIntent(intent: Intent, launcher: ColorTransform) {

        if (!pickerActive) {
            pickerActive = true
            obtainFileAttemptCounter++
            dismissed = false
            notifyDismiss()
            capturing = false
            // Assigning flags replaces any flags already on the Intent rather than adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            try {
                launcher.invoke(intent)
            } catch (e: ActivityNotFoundException) {
                // Clearing the flag lets the user try again; the attempt counter stays
                // incremented.
                pickerActive = false
                LOG.error("No gallery app available")
                LOG.log(e, true)
                val message = fragment.getString(StringRes.noGalleryAppMessage)
                showMessage(null, message)
            }

        }
    }

    fun pickFile(allowPdf: Boolean, launchFilePicker: ColorTransform) {

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        if (allowPdf) {
            // EXTRA_MIME_TYPES lists each accepted type separately for pickers that read it,
            // alongside this type string.
            intent.type = "image/*|application/pdf"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "application/pdf"))
        } else {
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*"))
        }

        launchIntent(intent, launchFilePicker)
    }

    fun setReceiptType(receiptType: ReceiptType) {
        fileType = receiptType
    }

    /**
     * Repeats launchIntent's guard and bookkeeping, but also prepares the output file, because the
     * camera writes to the given Uri and onActivityResult later imports dataUri.
     */
    fun takePhoto(takePhotoLauncher: ColorTransform) {
        if (!pickerActive) {
            pickerActive = true
            obtainFileAttemptCounter++
            dismissed = false
            notifyDismiss()

            capturing = true

            val imageDir = ImageStorage.cameraDir

            if (!imageDir.exists()) {
                // If the camera directory cannot be created, showFileError clears pickerActive and
                // reports the error before any launch.
                if (!imageDir.mkdirs()) {
                    showFileError()
                    return
                }
            }
            // and prepare target file
            try {
                val context = fragment.context!!
                val file = FileUtil.createUniqueFileIn(imageDir, FileUtil.generateImageName() + ".jpg")
                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws IllegalArgumentException.
                dataUri = FileProvider.getUriForFile(context, "com.fsafeds.ezreceipts.fileProvider", file)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, dataUri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                takePhotoLauncher.invoke(intent)
            } catch (e: ActivityNotFoundException) {
                LOG.error("No camera app available")
                LOG.log(e, true)
                pickerActive = false
                val message = fragment.resources.getString(StringRes.noCameraAppMessage)
                showMessage(null, message)
            } catch (e: IOException) {
                // Failure to create the unique file ends the attempt the same way as a directory
                // failure.
                showFileError()
            }

        }
    }

    private fun notifyEmpty() {
        observer.onResult(null)
    }

    private fun showFileError() {
        pickerActive = false
        val message = fragment.resources.getString(StringRes.fileAccessErrorMessage)
        showMessage(null, message)
    }

    /**
     * Errors travel through onResult as an ExtendedMessage rather than a separate callback, so the
     * observer tells them apart by type.
     */
    private fun showMessage(title: String?, paragraph: String?) {
        val message = ExtendedMessage()
        message.setTitle(title)
        message.setParagraph(paragraph)
        observer.onResult(message)
    }

    private fun notifyDismiss() {
        observer.onDismiss()
    }

    private fun notifyResult(identities: CommuterDeepLinkParams) {
        observer.onResult(identities)
    }

    /**
     * onResult receives null, an ExtendedMessage or CommuterDeepLinkParams; onDismiss fires when a
     * new pick or capture begins.
     */
    interface DataImportCallbacks {
        fun onResult(result: Any?)
        fun onDismiss()
    }

    /**
     * Receives the single import outcome; while cancelled is set, both success and error are
     * discarded.
     */
    private inner class ImportObserver : SingleObserver<Any> {

        override fun onSubscribe(d: Disposable) {

        }

        override fun onError(th: Throwable) {
            if (!cancelled) {
                val translator: ApiErrorMapper = ImportReceiptErrorTranslator()
                val errorEntity = ErrorEntity(th)
                val messageText = translator.translate(errorEntity)
                showMessage(messageText.title, messageText.message)
            }
        }

        override fun onSuccess(t: Any) {
            // The cast requires the repository to emit CommuterDeepLinkParams.
            onIdentities(t as CommuterDeepLinkParams)
        }

        fun onIdentities(identities: CommuterDeepLinkParams) {
            if (!cancelled) {
                notifyResult(identities)
            }
        }

    }

    companion object {

        private val LOG: Logger = LoggerFactory.getInstance().getLogger(DataImportControl::class.java)
    }

    init {
        // Field injection must run first, because the next two calls read lateinit properties that
        // would otherwise throw UninitializedPropertyAccessException.
        Injector.inject(this)
        Injector.inject(importDataRepository)
        Injector.inject(employeeAppSettingsRepository)
    }
}
