/*
 * Converts between the stored EntryRecord and the presenter's PhoneNumbersList in both directions,
 * building a new object for every list element. toPhoneNumbersList and toEntryRecord map the whole
 * record, and they call toPhoneEntries and toTextOptionEntry for the phone list. A record's
 * required flag travels in Option.selected, and the phone number parts pass through PhoneInfo's
 * getters and setters.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import com.elrifen.b_adapter.presenter.profile_preferences.PhoneNumbersList.PhoneEntry
import com.elrifen.d_entity.bean.EntryRecord
import com.elrifen.d_entity.bean.EntryRecord.TextOptionEntry
import com.elrifen.d_entity.bean.ProfileOptionEntity

class TextOptionsMapper {
    companion object {
        /**
         * An empty record list gives an empty list here, and each option's required becomes
         * selected.
         */
        fun toPhoneNumbersList(textOptions: EntryRecord): PhoneNumbersList = PhoneNumbersList().apply {
            options = ArrayList(textOptions.options.map {
                PhoneNumbersList.Option().apply {
                    optionId = it.optionId
                    enabled = it.enabled
                    value = it.value
                    visible = it.visible
                    selected = it.required
                }
            })
            phones = toPhoneEntries(textOptions.phones)
            phoneNumbers = ArrayList(textOptions.numbers.map {
                PhoneNumbersList.PhoneNumberEntry().apply {
                    id = it.id
                    text = it.text
                }
            })
        }

        /**
         * The argument must not be null, since the !! throws NullPointerException. The three lists
         * go to EntryRecord by position, in the order options, phones, numbers.
         */
        fun toEntryRecord(phoneNumbersList: PhoneNumbersList?): EntryRecord = EntryRecord(
                ArrayList(phoneNumbersList!!.options.map {
                    ProfileOptionEntity().apply {
                        optionId = it.optionId
                        enabled = it.enabled
                        value = it.value
                        visible = it.visible
                        required = it.selected
                    }
                }),
                phoneNumbersList.phones.toTextOptionEntries(),
                ArrayList(
                    phoneNumbersList.phoneNumbers.map { it ->
                        EntryRecord.NumberEntry().apply {
                            id = it.id
                            text = it.text
                        }
                    }
                )
        )

        /**
         * Private helper that lets toEntryRecord convert its phone list in one call.
         */
        private fun ArrayList<PhoneEntry>.toTextOptionEntries(): ArrayList<TextOptionEntry> = ArrayList(this.map {
            toTextOptionEntry(it)
        })

        /**
         * Area code, prefix, suffix and extension are set through PhoneInfo methods rather than
         * fields, and isNew stays false on every result.
         */
        fun toPhoneEntries(phones: List<TextOptionEntry>): ArrayList<PhoneEntry> = ArrayList(phones.map {
            PhoneEntry().apply {
                id = it.id
                label = it.label
                setAreaCode(it.areaCode)
                setPrefix(it.prefix)
                setSuffix(it.suffix)
                enabled = it.isEnabled
                optionId = it.optionId
                setPhoneExtension(it.phoneExtension)
                value = it.value
                required = it.isRequired
                visible = it.isVisible
                code = it.code
            }
        })

        /**
         * The inverse of toPhoneEntries for one entry; isNew is not carried into the record.
         */
        fun toTextOptionEntry(phone: PhoneEntry): TextOptionEntry = TextOptionEntry().apply {
            id = phone.id
            label = phone.label
            areaCode = phone.getAreaCode()
            prefix = phone.getPrefix()
            suffix = phone.getSuffix()
            isEnabled = phone.enabled
            optionId = phone.optionId
            phoneExtension = phone.getPhoneExtension()
            value = phone.value
            isRequired = phone.required
            isVisible = phone.visible
            code = phone.code
        }
    }
}
