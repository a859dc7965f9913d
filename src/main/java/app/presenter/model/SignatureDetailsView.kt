/*
 * Gives the presenter the signature-details state, plus the done and error calls.
 */
package app.presenter.model

import app.presenter.BaseView
import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.submit_flow.SignatureDetailsPresenterContract.SignatureDetailsViewState

/**
 * The signature-details screen as its presenter (SignatureDetailsPresenterImpl) sees it.
 */
interface SignatureDetailsView : BaseView {

    /**
     * viewStateContract is a second abstract state, not derived from this one, so the two may be
     * different objects.
     */
    override val viewState: SignatureDetailsViewState?

    val viewStateContract: BaseViewState?

    fun signatureState(): SignatureDetailsViewState? = viewState

    fun onDone()

    fun showError()
}
