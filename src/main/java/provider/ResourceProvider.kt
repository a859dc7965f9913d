package provider

/**
 * Resource strings shared across the app.
 */
interface ResourceProvider {

    val noInternetMessage: String?

    val genericErrorMessage: String?

    val sessionExpiredMessage: String?

    val okLabel: String?

    val cancelLabel: String?

    val retryLabel: String?

    val loadingMessage: String?

    val appName: String?

    val serverErrorMessage: String?

    val unauthorizedMessage: String?

    val uploadFailedMessage: String?

    val uploadSuccessMessage: String?

    /**
     * The document opened when a download names no URL.
     */
    fun getDefaultDocumentUrl(): String
}
