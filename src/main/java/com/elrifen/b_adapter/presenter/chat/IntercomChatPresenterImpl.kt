package com.elrifen.b_adapter.presenter.chat

import errors.ErrorTranslator
import intercom.IntercomChatPresenter
import intercom.IntercomChatView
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
                        .initiateChat()
                        .f {
                            // Both this block and the next one hide loading, but only this one
                            // marks the chat connected.
                            view?.viewModel?.isConnected = true
                            view?.hideLoading()
                        }
                        .e {
                            view?.viewModel?.isConnected = false
                            view?.hideLoading()
                        }
                        .r {
                            if (it.isSuccess) {
                                // The cast throws if data is not an IntercomSettings, including
                                // when it is null.
                                view?.viewModel?.session = IntercomSessionMapper.map(it.data as IntercomSettings)
                                view?.startChat()
                            } else {
                                // The translated error goes into attributes before showError, so
                                // it is in place when shown.
                                view?.viewModel?.attributes = errorTranslator.translate(it.error)
                                view?.showError()
                            }
                        }
        )
    }

}
