/*
 * Holds a serializable snapshot of a profile's text preferences as three lists: options that can
 * be marked selected, phone entries built on PhoneInfo, and plain id and text number entries.
 * TextOptionsMapper fills it from an EntryRecord and turns it back, so each field here mirrors a
 * record field.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import app.billing.PhoneInfo
import notifications.ProfileInfo
import java.io.Serializable

class PhoneNumbersList : Serializable {

    var options: ArrayList<Option> = arrayListOf()

    var phones: ArrayList<PhoneEntry> = arrayListOf()

    var phoneNumbers: ArrayList<PhoneNumberEntry> = arrayListOf()

    /**
     * Fields other than selected come from ProfileInfo, and the mapper writes the record's
     * required flag into selected.
     */
    class Option : ProfileInfo(), Serializable {
        var selected: Boolean = false

        /**
         * The entity's required flag, which selected carries.
         */
        var isRequired: Boolean
            get() = selected
            set(value) {
                selected = value
            }
    }

    class PhoneEntry : PhoneInfo(), Serializable {
        var id: Long = -1
        var value: String = ""
        var code: String = ""
        var enabled: Boolean = true
        var label: String = ""
        var optionId: Long = -1
        var required: Boolean = false
        var visible: Boolean = false
        /**
         * Set while the entry is the one being added, cleared once it joins the list.
         */
        var isNew: Boolean = false

        /**
         * Entries are equal only when the superclass agrees and every field above matches except
         * isNew, so an entry being added equals a stored one with the same values.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            if (!super.equals(other)) return false

            other as PhoneEntry

            if (id != other.id) return false
            if (label != other.label) return false
            if (enabled != other.enabled) return false
            if (optionId != other.optionId) return false
            if (value != other.value) return false
            if (code != other.code) return false
            if (required != other.required) return false
            if (visible != other.visible) return false

            return true
        }
    }

    /**
     * Unlike PhoneEntry, this is a bare id and text pair with no PhoneInfo base.
     */
    class PhoneNumberEntry : Serializable {
        var id: Long = 0
        var text: String = ""
    }
}
