/*
 * Gives user-facing text from the app's string resources. Each read resolves its string through
 * the application instance from EzReceiptsApp.getInstance(), so the text follows the app's current
 * locale setting. The getters must not be read before the application exists. Nothing is cached.
 */
package com.elrifen.ezreceipts.a_framework.provider

import provider.ResourceProvider

import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.R

import javax.inject.Inject

/**
 * Provides access to resource strings.
 */
class ResourceProviderImpl @Inject constructor() : ResourceProvider {

    /**
     * getString returns a non-null String, so these values are never null even though they are
     * typed String?. An id that is missing from the resources fails when the app is built, because
     * R has no such field.
     */
    override val noInternetMessage: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.no_internet_message)

    override val genericErrorMessage: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.generic_error_message)

    override val sessionExpiredMessage: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.session_expired_message)

    override val okLabel: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.ok_label)

    override val cancelLabel: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.cancel_label)

    override val retryLabel: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.retry_label)

    override val loadingMessage: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.loading_message)

    override val appName: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.app_name)

    override val serverErrorMessage: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.server_error_message)

    override val unauthorizedMessage: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.unauthorized_message)

    override val uploadFailedMessage: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.upload_failed_message)

    override val uploadSuccessMessage: String?
        get() = EzReceiptsApp.getInstance().getString(R.string.upload_success_message)

    // Nothing in the program records a default document URL.
    override fun getDefaultDocumentUrl(): String = ""
}
