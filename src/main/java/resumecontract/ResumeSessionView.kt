package resumecontract

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The resume-session prompt as its presenter (ResumeSessionPresenterImpl) sees it.
 */
interface ResumeSessionView : BaseView {

    val state: ResumeSessionState

    override val viewState: BaseViewState?
        get() = state
}
