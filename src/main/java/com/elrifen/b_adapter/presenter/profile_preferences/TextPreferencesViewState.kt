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
}
