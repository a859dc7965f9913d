package app.presenter.model

import app.presenter.BaseViewState
import signature.SignaturePath

/**
 * State of the signature pad: the strokes drawn, whether the pad is signed, the PNG bytes sent for
 * saving, the saved signature's details, and the save's progress and error.
 */
class AddSignatureViewState : BaseViewState() {

    private var signaturePath: SignaturePath? = null
    var isSigned: Boolean = false
        private set
    var signatureBytes: ByteArray? = null
        private set
    var signature: ByteArray? = null
    var signatureDetails: Any? = null
    var saving: Boolean = false
    var error: DialogMessage? = null

    fun markRestored(restored: Boolean) {
        setRestored(restored)
    }

    fun markSigned(signed: Boolean) {
        isSigned = signed
    }

    fun savedSignaturePath(): SignaturePath? = signaturePath

    fun updateSignaturePath(signaturePath: SignaturePath?) {
        this.signaturePath = signaturePath
    }

    fun updateSignatureImage(bytes: ByteArray) {
        signatureBytes = bytes
        signature = bytes
    }

    fun isSaving(): Boolean = saving

    fun error(): DialogMessage? = error
}
