/*
 * Mutable screen state for editing phone numbers: option and phone lists, the loaded
 * PhoneNumbersList, loading and editing flags, a dialog, the entry being edited, and a blank entry
 * for adding.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import com.elrifen.b_adapter.presenter.profile_preferences.PhoneNumbersList.Option
import com.elrifen.b_adapter.presenter.profile_preferences.PhoneNumbersList.PhoneEntry
import app.presenter.model.DialogMessage
import app.presenter.BaseViewState

class EditPhoneNumbersViewState : BaseViewState() {
    var options: List<Option> = emptyList()
    var phones: List<PhoneEntry> = emptyList()
    var phoneNumbers: PhoneNumbersList? = null
    var loading: Boolean = false
    var dialog: DialogMessage? = null
    var editing: Boolean = false
    var editedPhone: PhoneEntry? = null
    /**
     * Unlike a default PhoneEntry, whose visible is false, the blank entry starts visible.
     */
    var newPhone: PhoneEntry = PhoneEntry().apply { visible = true }
}
