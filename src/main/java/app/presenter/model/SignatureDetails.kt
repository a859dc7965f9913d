/*
 * Signer view state; the signature is nullable but starts as an empty string.
 */
package app.presenter.model

import app.presenter.BaseViewState

class SignatureDetails : BaseViewState() {
  var name: String = ""
  var signature: String? = ""
}
