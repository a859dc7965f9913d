package com.elrifen.b_adapter.presenter.profile_preferences

import app.presenter.BaseViewState
import com.elrifen.d_entity.bean.HeaderEntity
import app.presenter.model.DialogMessage
import notifications.NotificationMessage
import notifications.PreferenceItem

class ProfilePreferencesViewState : BaseViewState() {
    var isLoading: Boolean = false
    var dialogMessage: DialogMessage? = null
    /**
     * The presenter stores a failed load's message here; the screen shows it as the dialog message.
     */
    var error: DialogMessage?
        get() = dialogMessage
        set(value) {
            dialogMessage = value
        }
    var messages: ArrayList<NotificationMessage>? = null
    var fcmToken: String? = null
    var showBank: Boolean = false
    var reimbursementMethods: MutableList<PreferenceItem>? = mutableListOf()
    var showPaycycleChoice: Boolean = false
    var showDeleteAccount: Boolean = false
    var showAbout: Boolean = false
    var showLogout: Boolean = false

    /**
     * The reimbursement notices, kept as the messages the screen shows.
     */
    var headers: List<HeaderEntity>?
        get() = messages?.map { HeaderEntity(it.title, it.body ?: "") }
        set(value) {
            messages = value?.mapTo(ArrayList()) { NotificationMessage(it.title, it.message) }
        }

    /**
     * A logged-in session offers the logout row.
     */
    var loginStatus: Boolean
        get() = showLogout
        set(value) {
            showLogout = value
        }

    /**
     * The text options as loaded.
     */
    var entry: PhoneNumbersList? = null
}
