package com.elrifen.b_adapter.presenter.profile_preferences

import app.presenter.BaseViewState
import app.presenter.model.DialogMessage
import notifications.ProfileInfo
import notifications.ValueRange

class EmailPreferencesViewState : BaseViewState() {
    var isLoading: Boolean = false
    var dialogMessage: DialogMessage? = null
    /**
     * Set when a save failed; dismissing its error dialog then closes the screen.
     */
    var shouldCloseOnDismiss: Boolean = false
    var options: List<ProfileInfo> = emptyList()
    private var contactRanges: ValueRange? = null
    private var authorized: Boolean = false
    private var currentOption: ProfileInfo? = null

    /**
     * The options as the presenter saves them.
     */
    val preferences: List<ProfileInfo>
        get() = options

    val isAuthorized: Boolean
        get() = authorized

    fun setAuthorized(authorized: Boolean) {
        this.authorized = authorized
    }

    fun getContactRanges(): ValueRange? = contactRanges

    fun selectOption(option: ProfileInfo) {
        currentOption = option
    }

    fun getCurrentOption(): ProfileInfo? = currentOption

    fun showLoading(loading: Boolean) {
        isLoading = loading
    }

    fun showSaveError(saveError: Boolean) {
        shouldCloseOnDismiss = saveError
    }

    fun showErrorMessage(message: DialogMessage?) {
        dialogMessage = message
    }

    /**
     * The option last toggled; it takes the overall checked state (isAllChecked).
     */
    val allOption: ProfileInfo?
        get() = currentOption

    val isAllChecked: Boolean
        get() = authorized

    /**
     * The authorization texts shown before and after the options load.
     */
    fun applyDefaults(ranges: ValueRange?) {
        contactRanges = ranges
    }

    fun applyPreferences(preferences: List<ProfileInfo>) {
        options = preferences
    }

    fun applySelection(authorized: Boolean) {
        this.authorized = authorized
    }
}
