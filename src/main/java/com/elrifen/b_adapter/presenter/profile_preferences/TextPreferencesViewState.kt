package com.elrifen.b_adapter.presenter.profile_preferences

import com.elrifen.b_adapter.presenter.profile_preferences.PhoneNumbersList.Option
import app.presenter.model.DialogMessage
import notifications.ValueRange
import app.presenter.BaseViewState

class TextPreferencesViewState : BaseViewState() {
    var loading: Boolean = false
    var phoneNumbers: PhoneNumbersList? = null
    /**
     * A separate list from phoneNumbers.options; nothing in this class keeps the two in step.
     */
    var options: List<Option> = emptyList()
    var saved: Boolean = false
    var dialog: DialogMessage? = null
    var range: ValueRange? = null
    var option: Option? = null
    var editable: Boolean = false
    /**
     * Dismissing the alert leaves the screen.
     */
    var closeOnDismiss: Boolean = false
    /**
     * The text of the screen's help dialog.
     */
    var helpInfo: DialogMessage? = null

    fun updateOption(option: Option) {
        this.option = option
    }

    /**
     * Switches the current option on or off.
     */
    fun setOptionChecked(checked: Boolean) {
        option?.updateChecked(checked)
    }

    /**
     * The option being changed.
     */
    val profileInfo: Option?
        get() = option

    /**
     * An option can be made required only while a phone number is there to text.
     */
    val isValid: Boolean
        get() = phoneNumbers?.phones?.isNotEmpty() == true

    /**
     * The enabled phone numbers of the text options.
     */
    var phoneNumberList: ArrayList<PhoneNumbersList.PhoneEntry> = arrayListOf()

    /**
     * A failed save closes the screen when its message is dismissed.
     */
    var isErrorState: Boolean
        get() = closeOnDismiss
        set(value) {
            closeOnDismiss = value
        }

    var error: DialogMessage?
        get() = dialog
        set(value) {
            dialog = value
        }

    /**
     * A save in progress shows as loading.
     */
    fun setEditing(editing: Boolean) {
        loading = editing
    }
}
