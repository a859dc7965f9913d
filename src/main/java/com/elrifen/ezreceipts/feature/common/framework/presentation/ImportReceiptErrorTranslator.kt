/*
 * Turns failures from importing a receipt file into dialog texts read from the app's string
 * resources. mapThrowable logs the throwable, then tests its type against a fixed list of file,
 * PDF, size, I/O and permission errors in order and takes the first match. Anything unmatched goes
 * to the parent translator's mapping. Every text is fetched through getString, which yields null
 * instead of throwing for its nested exception type.
 */
package com.elrifen.ezreceipts.feature.common.framework.presentation

import com.elrifen.d_entity.bean.CurrencyFormats
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.feature.common.import_data.entity.InvalidPdfException
import com.elrifen.ezreceipts.util.file.FileWriteIOException
import com.elrifen.ezreceipts.util.file.InvalidFileTypeException
import com.elrifen.ezreceipts.util.file.NullBitmapException
import com.elrifen.ezreceipts.util.file.PdfPasswordProtectedException
import com.elrifen.ezreceipts.util.file.SizeExceededException
import app.presenter.model.DialogMessage
import app.ui.image.SpannableTextUtil
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

open class ImportReceiptErrorTranslator @Inject constructor() : ConnectivityErrorTranslator() {

    companion object {}

    override fun mapThrowable(e: Throwable): DialogMessage? {
        // Logging happens before matching, so unmatched throwables handed on to the parent are
        // logged here too.
        logError(e)

        val dialogMessage = when {
            e is FileWriteIOException -> {
                // Only a message containing "No space left" gets the storage-space text; a null
                // message falls through to the general save error.
                if (e.message?.contains("No space left") == true) {
                    // The first argument is null here, so this dialog carries only the
                    // storage-space text.
                    DialogMessage(null, getString(R.string.import_save_error_storage_space))
                } else {
                    DialogMessage(getString(R.string.import_save_error_message), getString(R.string.import_save_error_title))
                }
            }
            // FileNotFoundException is an IOException, so this branch must stay above the generic
            // IOException branch or it would never be reached.
            e is FileNotFoundException -> DialogMessage(null, getString(R.string.import_image_read_error))
            e is NullBitmapException -> DialogMessage(getString(R.string.import_bitmap_error_title), getString(R.string.import_bitmap_error_message))
            // The supported formats are joined with ", " and uppercased with Locale.US so casing
            // does not follow the device language; for formats jpg and pdf the inserted text would
            // be "JPG, PDF". The !! throws if the template string comes back null.
            e is InvalidFileTypeException -> DialogMessage(
                getString(R.string.import_file_invalid_type_error),
                String.format(
                    getString(R.string.import_file_invalid_type_text)!!,
                    SpannableTextUtil.join(CurrencyFormats.SUPPORTED_FORMATS, ", ").uppercase(Locale.US)
                )
            )
            e is PdfPasswordProtectedException -> DialogMessage(
                getString(R.string.import_file_password_protected_title),
                getString(R.string.import_file_password_protected_body)
            )
            e is InvalidPdfException -> DialogMessage(
                getString(R.string.import_file_invalid_title),
                getString(R.string.import_file_invalid_body)
            )
            e is SizeExceededException -> DialogMessage(
                getString(R.string.file_size_exceeded_header),
                getString(R.string.file_size_exceeded_message)
            )
            // Covers the IOExceptions that none of the branches above matched.
            e is IOException -> {
                DialogMessage(
                    getString(R.string.import_image_read_scanned_error_title),
                    getString(R.string.import_image_read_scanned_error_message)
                )
            }
            e is SecurityException -> DialogMessage(
                getString(R.string.import_file_permission_error_title),
                getString(R.string.import_file_permission_error_body)
            )
            else -> super.mapThrowable(e)
        }
        // May be null when the parent mapping gives no message.
        return dialogMessage
    }

    /**
     * Reads from the application singleton, so it works without an Activity context.
     */
    protected fun getString(resId: Int): String? {
        return try {
            EzReceiptsApp.getInstance().getString(resId)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    // Swallowed where caught; the call then yields null
    open class ArrayOutOfBoundsException : RuntimeException()
}
