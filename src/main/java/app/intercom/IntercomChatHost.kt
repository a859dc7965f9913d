package app.intercom

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * What the Intercom chat presenter drives: the chat state it fills and the steps of the chat
 * (IntercomChatComponent).
 */
interface IntercomChatHost : BaseView {
    val chatState: IntercomChatViewModel

    override val viewState: BaseViewState?
        get() = chatState

    fun startChat()

    fun showError()

    fun dismissDialog()
}
