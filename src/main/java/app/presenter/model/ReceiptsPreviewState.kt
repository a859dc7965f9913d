/*
 * Mutable receipt-preview view state extending BaseReceiptsState; every field starts as false,
 * null or empty.
 */
package app.presenter.model

import deeplink.CommuterDeepLinkParams
import app.presenter.model.DialogMessage

class ReceiptsPreviewState : BaseReceiptsState() {
  var hasReceipts: Boolean = false
  var receipt: DialogMessage? = null
  var isUploaded: Boolean = false
  var errorMessage: String? = null
  var previewImage: CommuterDeepLinkParams? = null
  var loading: Boolean = false
  /**
   * Elements are untyped, so readers must cast them.
   */
  var receipts2: List<Any> = emptyList()
}
