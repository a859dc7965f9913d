package resumecontract

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ResumeSessionPresenterImpl).
 */
interface ResumeSessionPresenter : UiPresenter {
    fun resumeSession()
}
