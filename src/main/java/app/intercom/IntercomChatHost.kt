package app.intercom

/**
 * What the Intercom chat presenter drives: the chat state it fills and the steps of the chat
 * (IntercomChatComponent).
 */
interface IntercomChatHost {
    val chatState: IntercomChatViewModel

    fun startChat()

    fun showError()

    fun dismissDialog()
}
