/*
 * Starts a chat session by subscribing to IntercomChatUseCase.loadChat. The view's
 * chatState.connected flag is set true on subscribe and false in doFinally, and dialogs are
 * dismissed at both points. A successful Result has its settings mapped into chatState.attributes
 * before startChat runs. A failure instead stores the translated error in chatState.session before
 * showError.
 */
package com.elrifen.b_adapter.presenter.chat

import errors.ErrorTranslator
import intercom.IntercomChatPresenter
import app.intercom.IntercomChatHost as IntercomChatView
import intercom.IntercomSessionMapper
import app.presenter.BasePresenter
import com.elrifen.d_entity.bean.IntercomSettings
import usecase.IntercomChatUseCase
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class IntercomChatPresenterImpl : BasePresenter<IntercomChatView>(), IntercomChatPresenter {

    @Inject
    @Named
    lateinit var errorTranslator: ErrorTranslator

    @Inject
    lateinit var intercomChatUseCase: IntercomChatUseCase

    override fun onChatInitiationRequested() {
        addDisposable(
                intercomChatUseCase
                        .loadChat()
                        .doOnSubscribe {
                            view?.chatState?.connected = true
                            view?.dismissDialog()
                        }
                        .doFinally {
                            // This resets the flag even when the subscription is disposed before
                            // it completes.
                            view?.chatState?.connected = false
                            view?.dismissDialog()
                        }
                        .subscribe {
                            it as result.Result<*>
                            if (it.isSuccess) {
                                // The attributes are filled in before startChat, so the view reads
                                // the new session data.
                                view?.chatState?.attributes = IntercomSessionMapper.map(it.data as IntercomSettings)
                                view?.startChat()
                            } else {
                                view?.chatState?.session = errorTranslator.translate(it.error)
                                view?.showError()
                            }
                        }
        )
    }

}
