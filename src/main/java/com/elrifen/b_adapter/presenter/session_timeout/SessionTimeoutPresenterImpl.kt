/*
 * On the first view attach, subscribes to the session use case's status stream and copies each
 * FlagPair into the view state, with inactive as the negation of isActive and visible as
 * isVisible. The view is then told to redraw. The registered flag keeps repeated attaches from
 * adding a second subscription until onDestroy clears it. Timer resets and timeouts go straight to
 * the use case as touch and logout calls.
 */
package com.elrifen.b_adapter.presenter.session_timeout

import app.presenter.BaseView
import app.presenter.BasePresenter
import com.elrifen.d_entity.bean.FlagPair
import javax.inject.Inject
import session.SessionUseCase
import timeoutcontract.SessionTimeoutPresenter
import timeoutcontract.SessionTimeoutView

class SessionTimeoutPresenterImpl : BasePresenter<SessionTimeoutView>(), SessionTimeoutPresenter {
    @Inject
    lateinit var sessionUseCase: SessionUseCase

    /**
     * Set only after the subscription is added and cleared only in onDestroy.
     */
    private var registered = false

    private fun registerForSessionStateUpdatesIfNeeded() {
        if (!registered) {
            addDisposable(
                sessionUseCase.observeSessionStatus()
                    .doOnNext { sessionState: FlagPair ->
                        if (view != null && (view as SessionTimeoutView?)!!.state != null) {
                            (view as SessionTimeoutView?)!!.state.inactive = !sessionState.isActive
                            (view as SessionTimeoutView?)!!.state.visible = sessionState.isVisible
                            // An emission delivered during subscribe, before registered becomes
                            // true, updates the state without calling onSessionStateChanged.
                            if (registered) {
                                view!!.onSessionStateChanged()
                            }
                        }
                    }
                    .subscribe()
            )
            registered = true
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy so that a later onViewAttached subscribes again.
        registered = false
    }

    override fun onViewAttached() {
        registerForSessionStateUpdatesIfNeeded()
    }

    override fun resetSessionTimer() {
        sessionUseCase.touchSession()
    }

    override fun onSessionTimeout() {
        sessionUseCase.logout()
    }
}
