/*
 * Keeps chat state on top of BaseViewState: an optional session, a connection flag and attributes.
 */
package app.intercom

import app.presenter.model.DialogMessage
import app.presenter.BaseViewState

class IntercomChatViewModel : BaseViewState() {
  var session: DialogMessage? = null
  var connected = false
  var attributes: IntercomAttributesInfo = IntercomAttributesInfo()
}
