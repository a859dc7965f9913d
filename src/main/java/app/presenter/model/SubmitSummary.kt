package app.presenter.model

import com.elrifen.d_entity.bean.ClaimType2
import app.billing.MessageInfo
import app.presenter.BaseViewState
import attachment.Attachment
import app.presenter.model.DialogMessage

/**
 * Mutable view state where every field has a default, so a new instance has no payout, claim or
 * images.
 */
class SubmitSummary : BaseViewState() {
  var termsAccepted: Boolean = false
  var confirmed: Boolean = false
  var optedOut: Boolean = false
  var pendingApproval: Boolean = false
  var payout: ReimbursementPayout? = null
  var paymentType: ClaimType2? = null
  var expedited: Boolean = false
  /**
   * Null, not zero, means no status code has been set.
   */
  var statusCode: Int? = null
  var recurring: Boolean = false
  var selectedMethod: DialogMessage? = null
  var frontImage: ByteArray? = null
  var backImage: ByteArray? = null
  var summaryInfo: MessageInfo? = null
  var attachment: Attachment? = null
  var readOnly: Boolean = false
  var claimSubmission: ClaimSubmission? = null
  var attemptCount: Int = 0
  var note: String = ""
  var items: List<Any> = emptyList()
  var label: String = ""
  var subtitle: String = ""
  var reference: String = ""
  var contactInfo: String = ""
  var statusMessage: String = ""
  var submitResult: SubmitResult? = null
  var canAddItems: Boolean = false
  var error: DialogMessage? = null
  var headerTitle: String? = null
  var infoMessages: List<MessageInfo>? = null
  var title: String? = null
  var feedback: String = ""
  var imageWithExtraItems: ByteArray? = null
  var selectedItemIndex: Int = -1

  /** Whether the claim being summed up is a resubmission of an earlier one. */
  var resubmission: Boolean = false

  /** The claim form's status as the submit use case reports it; null when it has none. */
  var status: com.elrifen.d_entity.bean.CommuterBenefitData.CommuterAccount.Status? = null

  /** Whether the summary was changed since it was shown. */
  var hasChanges: Boolean = false
}
