package app.obtaro.claims

import app.presenter.BaseView

/**
 * The pick-and-process claim chooser as its presenter (ObtaRoClaimChooserPresenterImpl) sees it:
 * the state it fills, and the screen's redraws of it. The presenter's step names lead to the
 * screen's: render and hideLoading redraw from the state (the loading dialog follows isLoading),
 * finish shows a pending error, a confirmed selection moves on (showToast), processing redraws the
 * buttons.
 */
interface ClaimChooserView : BaseView {

    fun getClaimState(): ClaimViewState?

    override val viewState: ClaimViewState?
        get() = getClaimState()

    fun onDataChanged()

    fun showClaims()

    fun updateButtonAnimations()

    fun showPendingDialog()

    fun showToast()

    fun showError()

    fun render() = onDataChanged()

    fun hideLoading() = onDataChanged()

    fun finish() = showPendingDialog()

    fun showConfirmation() = showToast()

    fun showProcessing() = updateButtonAnimations()
}
