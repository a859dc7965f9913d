package submission

import app.presenter.model.DialogMessage

/**
 * What saving or submitting the current claim came to, as the claim response listeners emit it:
 * 1 saved with errors, 2 saved offline, 3 submitted, 4 saved, 5 server error (detail holds the
 * server's dialog), 6 expedited review. CurrentClaimRemoteStorageImpl turns it into a
 * SaveClaimOutcome.
 */
class SubmissionResult @JvmOverloads constructor(
    val code: Int,
    val detail: DialogMessage = DialogMessage()
)
