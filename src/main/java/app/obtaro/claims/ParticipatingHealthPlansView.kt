package app.obtaro.claims

import app.presenter.BaseView

/**
 * The participating health plans screen as its presenter (ParticipatingHealthPlansPresenterImpl)
 * sees it.
 */
interface ParticipatingHealthPlansView : BaseView {

    override val viewState: ParticipatingHealthPlansViewModelState?

    val state: ParticipatingHealthPlansViewModelState?
        get() = viewState

    fun onStateChanged()

    /**
     * Shows the state as it stands.
     */
    fun refresh() {
        onStateChanged()
    }
}
