package app.presenter.model

import java.io.Serializable

/**
 * The outcome of submitting a claim as the summary's result dialog shows it.
 */
class SubmitResult(
    val title: String?,
    val message: String?,
    val isSuccess: Boolean
) : Serializable
