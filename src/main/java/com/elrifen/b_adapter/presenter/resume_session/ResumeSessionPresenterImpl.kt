/*
 * Copies the resume use case's flag into the view state once the view is created, and passes
 * resume requests straight to the injected use case.
 */
package com.elrifen.b_adapter.presenter.resume_session

import app.presenter.BaseView
import app.presenter.BasePresenter
import javax.inject.Inject
import resumecontract.ResumeSessionPresenter
import resumecontract.ResumeSessionView
import resume.ResumeSessionUseCase

class ResumeSessionPresenterImpl : BasePresenter<BaseView>(), ResumeSessionPresenter {
    @Inject
    lateinit var resumeSessionUseCase: ResumeSessionUseCase

    // Syncs the view state's inactive flag and reports whether it changed
    private fun updateInactive(): Boolean {
        // Without a view or view state nothing is written and false is returned; otherwise the
        // view is cast to ResumeSessionView on each access.
        return if (view != null && (view as ResumeSessionView?)!!.state != null) {
            val sessionState = (view as ResumeSessionView?)!!.state
            // changed is computed before the assignment, so it compares the old flag with the use
            // case value: old false and isResumeEnabled() true gives changed true and stores true.
            val changed = sessionState.inactive != resumeSessionUseCase.isResumeEnabled()
            sessionState.inactive = resumeSessionUseCase.isResumeEnabled()
            changed
        } else false
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // The changed result is not used here.
        updateInactive()
    }

    override fun resumeSession() {
        resumeSessionUseCase.resumeSession()
    }
}
