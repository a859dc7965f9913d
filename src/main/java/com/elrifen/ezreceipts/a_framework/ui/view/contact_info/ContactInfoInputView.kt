/*
 * Inflates a vertical contact form, fills it from a ContactDetails, and later checks the entered
 * details, reporting only the first problem found. bind switches between a gov-email mode and
 * editable email pairs, and between international and domestic layouts, setting hints, input
 * types, character filters and length limits per field. validate runs the email, address and phone
 * checks in a fixed order. Each helper returns a two-entry title/message array or null, and the
 * `?:` chains stop at the first non-null result. Child views are looked up lazily by id and
 * cached, so they resolve only against the layout inflated in the constructor.
 */
package com.elrifen.ezreceipts.a_framework.ui.view.contact_info

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.format.DateFormatter
import app.format.UiHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.elrifen.b_adapter.presenter.profile_preferences.ContactDetails
import com.elrifen.b_adapter.presenter.profile_preferences.PhoneNumbersList
import com.elrifen.ezreceipts.IntegerIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds

class ContactInfoInputView: LinearLayout {

    /**
     * Receives the first failing check's title and message; it may stay null, in which case
     * validate only returns false.
     */
    private var validationFailedListener: OnInputValidationFailedListener? = null

    /**
     * Each lazy runs findViewById on first access and keeps the result, including null when the
     * inflated layout has no such id. The "Tv" entries are the TextInputLayout wrappers used for
     * visibility and hints; the others are the input fields inside them.
     */
    private val email1EditableViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.email1EditableViewTv) }
    private val email1EditableViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.email1EditableView) }
    private val email2EditableViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.email2EditableViewTv) }
    private val email2EditableViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.email2EditableView) }
    private val confirmEmail1EditableViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.confirmEmail1EditableViewTv) }
    private val confirmEmail1EditableViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.confirmEmail1EditableView) }
    private val confirmEmail2EditableViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.confirmEmail2EditableViewTv) }
    private val confirmEmail2EditableViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.confirmEmail2EditableView) }
    private val stateViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.stateViewTv) }
    private val stateViewLazy = lazy { findViewById<MaterialAutoCompleteTextView>(ResourceIds.stateView) }
    private val govEmail1TvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.govEmail1Tv) }
    private val govEmail1ViewLazy = lazy { findViewById<MaterialAutoCompleteTextView>(ResourceIds.govEmail1View) }
    private val govEmail2TvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.govEmail2Tv) }
    private val govEmail2ViewLazy = lazy { findViewById<MaterialAutoCompleteTextView>(ResourceIds.govEmail2View) }
    private val editEmailBtnLazy = lazy { findViewById<MaterialButton>(ResourceIds.editEmailBtn) }
    private val countryViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.countryViewTv) }
    private val countryViewLazy = lazy { findViewById<MaterialAutoCompleteTextView>(ResourceIds.countryView) }
    private val stateProvinceRegionViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.stateProvinceRegionViewTv) }
    private val stateProvinceRegionViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.stateProvinceRegionView) }
    private val mailAddressEditableView1TvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.mailAddressEditableView1Tv) }
    private val mailAddressEditableView1Lazy = lazy { findViewById<TextInputEditText>(ResourceIds.mailAddressEditableView1) }
    private val mailAddressEditableView2TvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.mailAddressEditableView2Tv) }
    private val mailAddressEditableView2Lazy = lazy { findViewById<TextInputEditText>(ResourceIds.mailAddressEditableView2) }
    private val cityEditableViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.cityEditableViewTv) }
    private val cityEditableViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.cityEditableView) }
    private val zipCodeViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.zipCodeViewTv) }
    private val zipCodeViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.zipCodeView) }
    private val postalCodeViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.postalCodeViewTv) }
    private val postalCodeViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.postalCodeView) }
    private val workZipCodeViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.workZipCodeViewTv) }
    private val workZipCodeViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.workZipCodeView) }
    private val workZipCodeDetailsTvLazy = lazy { findViewById<MaterialTextView>(ResourceIds.workZipCodeDetailsTv) }
    private val phoneViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.phoneViewTv) }
    private val phoneViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.phoneView) }
    private val phoneExtEditableViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.phoneExtEditableViewTv) }
    private val phoneExtEditableViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.phoneExtEditableView) }
    private val phone2EditableViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.phone2EditableViewTv) }
    private val phone2EditableViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.phone2EditableView) }
    private val phone2ExtensionEditableViewTvLazy = lazy { findViewById<TextInputLayout>(ResourceIds.phone2ExtensionEditableViewTv) }
    private val phone2ExtensionEditableViewLazy = lazy { findViewById<TextInputEditText>(ResourceIds.phone2ExtensionEditableView) }

    /**
     * Only the two-argument constructor exists, so the view expects to be created from XML. The
     * orientation is set before the layout is inflated into this view.
     */
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        orientation = VERTICAL
        // Inflating with this as the root attaches the layout's children here, which is what every
        // lazy lookup searches.
        inflate(context, ViewIds.contactInfoInputView, this)
    }

    /**
     * Builds display text from the three parts and skips any empty part, so all-empty parts give
     * "", which validatePhone treats as blank. With configured area-code and prefix lengths of 3,
     * the parts "555", "123" and "4567" give "(555) 123-4567". An area code of "55" gives "(55"
     * with no closing bracket, and a two-digit prefix gets no dash.
     */
    private fun formatPhone(phoneNumber: ContactDetails.PhoneEntry): String {
        val phone = StringBuilder()
        val areaCodeLen = phoneNumber.getAreaCode().length
        if (areaCodeLen > 0) {
            phone.append("(").append(phoneNumber.getAreaCode())
            if (phoneNumber.getAreaCode().length == resources.getInteger(IntegerIds.phoneAreaCodeLength)) {
                phone.append(") ")
            }
        }
        val prefixLen = phoneNumber.getPrefix().length
        if (prefixLen > 0) {
            phone.append(phoneNumber.getPrefix())
            if (phoneNumber.getPrefix().length == resources.getInteger(IntegerIds.phonePrefixLength)) {
                phone.append("-")
            }
        }
        val suffixLen = phoneNumber.getSuffix().length
        if (suffixLen > 0) {
            phone.append(phoneNumber.getSuffix())
        }
        return phone.toString()
    }

    /**
     * Does nothing for a null view. The regex passed to UiHelper is a negated class: it matches
     * any character other than letters, digits and the punctuation quoted between \Q and \E.
     */
    private fun setEmailText(view: TextInputEditText?, text: String?) {
        view?.let {
            it.setText(text)
            it.inputType = 0x90 //InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            UiHelper.impl.addInputFilter(it, Regex("[^a-zA-Z0-9\\Q!#$%&'*+-/=?^_`{|}~.\"(),:;<>@[]\\E]"))
            UiHelper.impl.setupSelectionCallback(it)
        }
    }

    /**
     * Same pattern as setEmailText for address-style text. The negated class leaves out letters,
     * digits, space and # , / ' . -, and the input type comes from UiHelper.getRequestCode.
     */
    private fun setNameText(view: TextInputEditText?, text: String?) {
        view?.let {
            it.setText(text)
            it.inputType = UiHelper.impl.getRequestCode()
            UiHelper.impl.addInputFilter(it, Regex("[^a-zA-Z0-9#,/' \\Q.-\\E]"))
            UiHelper.impl.setupSelectionCallback(it)
        }
    }

    // Returns an error title and message, or null when the pair is valid.
    private fun validateEmailPair(
        emailView1: TextInputEditText?,
        emailView2: TextInputEditText?,
        allowBlankEmail: Boolean
    ): Array<String?>? {
        // Starts with an empty two-slot array that a failing branch fills; only the passing branch
        // replaces it with null. The `!!` on both views throws NullPointerException if either
        // field is missing from the layout.
        var retVal: Array<String?>? = arrayOfNulls<String>(2)
        val email1 = emailView1!!.text.toString()
        val email2 = emailView2!!.text.toString()

        when {
            !allowBlankEmail && email1.trim { it <= ' ' }.isEmpty() -> {
                retVal?.let {
                    it[0] = resources.getString(ResourceIds2.emailRequiredTitle)
                    it[1] = resources.getString(ResourceIds2.emailRequiredMessage)
                    // Focus moves to the field that caused the error.
                    emailView1.requestFocus()
                }
            }
            email1.trim { it <= ' ' }.isNotEmpty() && !DateFormatter.isValidEmail(email1) -> {
                retVal?.let {
                    it[0] = resources.getString(ResourceIds2.invalidEmailTitle)
                    it[1] = resources.getString(ResourceIds2.invalidEmailMessage)
                    emailView1.requestFocus()
                }
            }
            (!allowBlankEmail || email1.trim { it <= ' ' }.isNotEmpty()) && email2.trim { it <= ' ' }.isEmpty() -> {
                // Reached when email1 is required or filled but its confirmation is blank. With
                // allowBlankEmail true and email1 blank, this branch is skipped.
                retVal?.let {
                    it[0] = resources.getString(ResourceIds2.emailRequiredTitle)
                    it[1] = resources.getString(ResourceIds2.emailRequiredMessage)
                    emailView2.requestFocus()
                }
            }
            email1 == email2 -> {
                retVal = null
            }
            else -> {
                retVal?.let {
                    it[0] = resources.getString(ResourceIds2.emailMismatchTitle)
                    it[1] = resources.getString(ResourceIds2.emailMismatchMessage)
                    emailView2.requestFocus()
                }
            }
        }
        return retVal
    }

    /**
     * Checks the primary pair as required and the secondary pair as optional. Only when both pass
     * does it compare email1 with email2, so a pair error always wins over the duplicate error.
     */
    private fun validateEmails(): Array<String?>? {
        var retVal = validateEmailPair(getEmail1EditableView(), getConfirmEmail1EditableView(), allowBlankEmail = false)
        retVal = retVal ?: validateEmailPair(getEmail2EditableView(), getConfirmEmail2EditableView(), allowBlankEmail = true)
        retVal = retVal ?: when {
            // Compares the editableText objects of the two primary fields with ==, not the
            // confirmation fields.
            getEmail1EditableView()?.editableText == getEmail2EditableView()?.editableText -> {
                val errTitle = resources.getString(ResourceIds2.duplicateEmailTitle)
                val errString = resources.getString(ResourceIds2.duplicateEmailMessage)
                getEmail2EditableView()!!.requestFocus()
                arrayOf(errTitle, errString)
            }
            else -> null
        }
        return retVal
    }


    /**
     * Branch order decides the result. International numbers are only checked for presence, using
     * the raw getPhoneNumber text. Domestic numbers go through formatPhone and then the exact part
     * lengths. For example, a domestic number with area "555", prefix "12" and suffix "3456" fails
     * in the length branch. An optional domestic number with all parts empty passes, because
     * formatPhone gives "".
     */
    private fun validatePhone(phoneNumber: ContactDetails.PhoneEntry, isInternational: Boolean, allowBlank: Boolean): Array<String?>? {
        var retVal: Array<String?>? = arrayOfNulls(2)
        when {
            (!allowBlank && isInternational && phoneNumber.getPhoneNumber().isEmpty()) -> {
                retVal?.let {
                    val errTitle = resources.getString(ResourceIds2.internationalPhoneRequiredTitle)
                    val errString = resources.getString(ResourceIds2.internationalPhoneRequiredMessage)
                    it[0] = errTitle
                    it[1] = errString
                }
            }
            (!allowBlank && !isInternational && formatPhone(phoneNumber).isEmpty()) -> {
               retVal?.let {
                   val errTitle = resources.getString(ResourceIds2.phoneRequiredTitle)
                   val errString = resources.getString(ResourceIds2.phoneFormatMessage)
                   it[0] = errTitle
                   it[1] = errString
               }
            }
            // Any international number that got past the required check passes here, as does a
            // blank optional one. The length test below therefore only sees non-blank domestic
            // numbers.
            isInternational || formatPhone(phoneNumber).isEmpty() -> {
                retVal = null
            }
            (phoneNumber.getAreaCode().length != resources.getInteger(IntegerIds.phoneAreaCodeLength) ||
                    phoneNumber.getPrefix().length != resources.getInteger(IntegerIds.phonePrefixLength) ||
                    phoneNumber.getSuffix().length != resources.getInteger(IntegerIds.phoneSuffixLength)) -> {
                retVal?.let {
                    val errTitle = resources.getString(ResourceIds2.invalidPhoneTitle)
                    val errString = resources.getString(ResourceIds2.phoneFormatMessage)
                    it[0] = errTitle
                    it[1] = errString
                }
            }
            else -> {
                retVal = null
            }
        }
        return retVal
    }

    /**
     * International here means the address country is not exactly "USA". That test is separate
     * from the flag bind receives and from contactInfo.isInternational in validate. The primary
     * phone is required; the second one may be blank.
     */
    private fun validatePhoneNumbers(contactInfo: ContactDetails) : Array<String?>? {
        var retVal = validatePhone(contactInfo.getPhone(), contactInfo.getAddress().country != "USA", false)
        retVal = retVal ?: validatePhone(contactInfo.getPhone2(), contactInfo.getAddress().country != "USA", true)
        retVal = retVal ?: when {
            // The duplicate test reads the two on-screen phone fields rather than contactInfo, and
            // throws if either view is missing. Unlike the email duplicate check, it moves no
            // focus.
            getPhoneView()!!.editableText == getPhone2EditableView()!!.editableText -> {
                val errTitle = resources.getString(ResourceIds2.duplicatePhoneTitle)
                val errString = resources.getString(ResourceIds2.duplicatePhoneMessage)
                arrayOf(errTitle, errString)
            }
            else -> null
        }
        return retVal
    }

    /**
     * In gov-email mode the four editable email layouts are hidden, and the two gov fields plus
     * the edit button are shown and filled with email1 and email2. Otherwise the reverse applies,
     * and only the primary pair is filled here; bind fills the secondary pair in both modes.
     */
    private fun setupEmails(contactInfo: ContactDetails) {
        val emailInputs = arrayOf(getEmail2EditableViewTv(), getConfirmEmail2EditableViewTv(), getEmail1EditableViewTv(), getConfirmEmail1EditableViewTv())
        val govEmailsViews = arrayOf<View?>(getGovEmail1Tv(), getGovEmail2Tv(), getEditEmailBtn())
        if (contactInfo.usesGovEmail()) {
            emailInputs.forEach { it?.visibility = View.GONE }
            govEmailsViews.forEach { it?.visibility = View.VISIBLE }
            getGovEmail1View()?.setText(contactInfo.getEmail1())
            getGovEmail2View()?.setText(contactInfo.getEmail2())
        } else {
            emailInputs.forEach { it?.visibility = View.VISIBLE }
            govEmailsViews.forEach { it?.visibility = View.GONE }
            setEmailText(getEmail1EditableView(), contactInfo.getEmail1())
            setEmailText(getConfirmEmail1EditableView(), contactInfo.getConfirmEmail1())
        }
    }

    /**
     * Can be called again on the same view. Each call resets the texts and input types, and also
     * the filters it assigns.
     */
    fun bind(contactInfo: ContactDetails, isInternational: Boolean) {
        setupEmails(contactInfo)
        getPhoneViewTv()?.hint = resources.getString(if (isInternational) ResourceIds2.internationalPhoneHint else ResourceIds2.phoneHint)
        getPhoneView()?.let {
            val phoneNumber = contactInfo.getPhone()
            it.setText( if (isInternational) phoneNumber.getPhoneNumber() else formatPhone(phoneNumber))
            it.inputType = InputType.TYPE_CLASS_NUMBER
            UiHelper.impl.setupSelectionCallback(it)
        }

        // International shows the country and the free-form region and hides the state, both
        // extensions, the postal code and the work zip views; domestic does the reverse.
        if (isInternational) {
            getCountryViewTv()?.visibility = View.VISIBLE
            getStateViewTv()?.visibility = View.GONE
            getPhoneExtEditableViewTv()?.visibility = View.GONE
            getPhone2ExtensionEditableViewTv()?.visibility = View.GONE
            getStateProvinceRegionViewTv()?.visibility = View.VISIBLE
            getPostalCodeViewTv()?.visibility = View.GONE
            getWorkZipCodeViewTv()?.visibility = View.GONE
            getWorkZipCodeDetailsTv()?.visibility = View.GONE
        } else {
            getCountryViewTv()?.visibility = View.GONE
            getStateViewTv()?.visibility = View.VISIBLE
            getPhoneExtEditableViewTv()?.visibility = View.VISIBLE
            getPhone2ExtensionEditableViewTv()?.visibility = View.VISIBLE
            getStateProvinceRegionViewTv()?.visibility = View.GONE
            getPostalCodeViewTv()?.visibility = View.VISIBLE
            getWorkZipCodeViewTv()?.visibility = View.VISIBLE
            getWorkZipCodeDetailsTv()?.visibility = View.VISIBLE
        }

        // The secondary pair is filled in both modes, including gov mode, where its layouts are
        // hidden.
        setEmailText(getEmail2EditableView(), contactInfo.getEmail2())
        setEmailText(getConfirmEmail2EditableView(), contactInfo.getConfirmEmail2())
        getPhoneExtEditableView()?.let {
            it.setText(contactInfo.getPhone().getExtension())
            it.inputType = InputType.TYPE_CLASS_NUMBER
            UiHelper.impl.setupSelectionCallback(it)
        }
        getPhone2EditableViewTv()?.hint = resources.getString(if (isInternational) ResourceIds2.internationalPhone2Hint else ResourceIds2.phone2Hint)
        getPhone2EditableView()?.let {
            val phone2Number = contactInfo.getPhone2()
            it.setText( if (isInternational) phone2Number.getPhoneNumber() else formatPhone(phone2Number))
            it.inputType = InputType.TYPE_CLASS_NUMBER
            UiHelper.impl.setupSelectionCallback(it)
            if (isInternational) {
                // Assigning filters replaces the field's whole filter array. A domestic bind
                // assigns none here, so phone2 keeps whatever filters it already has.
                it.filters = arrayOf(InputFilter.LengthFilter(it.resources.getInteger(IntegerIds.internationalPhoneMaxLength)))
            }
        }
        getPhone2ExtensionEditableView()?.let {
            it.setText(contactInfo.getPhone2().getExtension())
            it.inputType = InputType.TYPE_CLASS_NUMBER
            UiHelper.impl.setupSelectionCallback(it)
        }

        // Inside apply, address1, city, zipCode and the other bare names resolve to the address
        // object, while the getters and resources still resolve to this view.
        contactInfo.getAddress().apply {
            setNameText(getMailAddressEditableView1(), address1)
            setNameText(getMailAddressEditableView2(), address2)

            getCityEditableViewTv()?.hint = resources.getString(if (isInternational) ResourceIds2.internationalCityHint else ResourceIds2.cityHint)
            getCityEditableView()?.let {
                it.setText(city)
                it.inputType = UiHelper.impl.getRequestCode()
                // Same character set as setNameText but without digits.
                UiHelper.impl.addInputFilter(it, Regex("[^a-zA-Z#,/' \\Q.-\\E]"))
                UiHelper.impl.setupSelectionCallback(it)
            }

            getStateProvinceRegionView()?.let {
                it.setText(stateProvinceRegion)
                // Unlike the other text fields, this input type is set directly instead of coming
                // from UiHelper.
                it.inputType = 0x00004000 //InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
                UiHelper.impl.addInputFilter(it, Regex("[^a-zA-Z0-9#,/' \\Q.-\\E]"))
                UiHelper.impl.setupSelectionCallback(it)
            }

            getZipCodeViewTv()?.hint = when(isInternational) {
                true -> resources.getString(ResourceIds2.internationalZipCodeHint)
                false -> resources.getString(ResourceIds2.zipCodeHint)
            }
            getZipCodeView()?.let {
                it.setText(zipCode)
                // International zip codes use UiHelper's input type so letters can be typed;
                // domestic ones are numeric.
                it.inputType = when (isInternational) { true -> UiHelper.impl.getRequestCode()
                    else -> InputType.TYPE_CLASS_NUMBER
                }
                // Caps the length at the international maximum or at the exact domestic zip
                // length. This assignment replaces the filter array, and the international regex
                // filter is added only after it.
                it.filters = arrayOf(InputFilter.LengthFilter(it.resources.getInteger(when (isInternational) { true -> IntegerIds.internationalZipCodeMaxLength; else -> IntegerIds.zipCodeLength})))
                UiHelper.impl.setupSelectionCallback(it)
                if (isInternational) {
                    UiHelper.impl.addInputFilter(it, Regex("[^a-zA-Z0-9 \\Q-\\E]"))
                }
            }

            getPostalCodeView()?.let {
                it.setText(postalCode)
                it.inputType = InputType.TYPE_CLASS_NUMBER
                UiHelper.impl.setupSelectionCallback(it)
            }
        }

        getWorkZipCodeView()?.let {
            it.setText(contactInfo.getWorkZipCode())
            it.inputType = InputType.TYPE_CLASS_NUMBER
            UiHelper.impl.setupSelectionCallback(it)
        }

        // The phone length cap is applied last and only for international binds; the extension cap
        // below is set on every bind.
        if (isInternational) {
            getPhoneView()?.filters = arrayOf( InputFilter.LengthFilter(resources.getInteger(IntegerIds.internationalPhoneMaxLength)))
        }
        getPhoneExtEditableView()?.filters = arrayOf(InputFilter.LengthFilter((resources.getInteger(IntegerIds.phoneExtensionMaxLength))))
    }

    /**
     * Reads the values from contactInfo rather than from the fields, except for the duplicate
     * comparisons, and stops at the first failure. The order is: emails (skipped in gov mode),
     * address, zip, postal and work zip codes, then phones. On failure it passes the title and
     * message to the listener and returns false.
     */
    fun validate(contactInfo: ContactDetails) : Boolean {
        val minZipCodeLength = resources.getInteger(IntegerIds.zipCodeLength)
        // Despite its name, this local holds the international minimum length and is used below as
        // a lower bound.
        val maxZipCodeLength = resources.getInteger(IntegerIds.internationalZipCodeMinLength)
        val isInternational = contactInfo.isInternational()
        var retVal: Array<String?>? = when (contactInfo.usesGovEmail()) { true -> null; else -> validateEmails() }
        // The address checks fill a fresh two-slot array. Their else branch instead returns
        // validatePhoneNumbers' result from the let, which is null when the phones pass.
        retVal = retVal ?: arrayOfNulls<String>(2).let { a ->
            contactInfo.getAddress().let { ai ->
                when {
                    ai.address1.isEmpty() -> {
                        val errTitle = resources.getString(ResourceIds2.addressRequiredTitle)
                        val errString = resources.getString(ResourceIds2.addressRequiredMessage)
                        a[0] = errTitle
                        a[1] = errString
                    }
                    ai.city.isEmpty() -> {
                        val errTitle = resources.getString(ResourceIds2.cityRequiredTitle)
                        val errString = resources.getString(ResourceIds2.cityRequiredMessage)
                        a[0] = errTitle
                        a[1] = errString
                    }
                    // The domestic state check reads the address's stateProvinceRegion value, not
                    // the state drop-down.
                    !isInternational && ai.stateProvinceRegion.isEmpty() -> {
                        val errTitle = resources.getString(ResourceIds2.stateRequiredTitle)
                        val errString = resources.getString(ResourceIds2.stateRequiredMessage)
                        a[0] = errTitle
                        a[1] = errString
                    }
                    // A domestic zip must have exactly zipCodeLength characters, so a blank one
                    // fails. An international zip may be blank, but if present it needs at least
                    // the minimum length: with a minimum of 3, "12" fails and "" passes.
                    !isInternational && ai.zipCode.length != minZipCodeLength -> {
                        val errTitle = resources.getString(ResourceIds2.invalidZipCodeTitle)
                        val errString = resources.getString(ResourceIds2.invalidZipCodeMessage)
                        a[0] = errTitle
                        a[1] = errString
                    }
                    isInternational && ai.zipCode.isNotEmpty() && ai.zipCode.length < maxZipCodeLength -> {
                        val errTitle = resources.getString(ResourceIds2.invalidZipCodeTitle)
                        val errString = resources.getString(ResourceIds2.invalidInternationalZipCodeMessage)
                        a[0] = errTitle
                        a[1] = errString
                    }
                    // The postal code is optional in both modes, but it must have the exact
                    // configured length when given.
                    ai.postalCode.isNotEmpty() && ai.postalCode.length != resources.getInteger(IntegerIds.postalCodeLength) -> {
                        val errTitle = resources.getString(ResourceIds2.invalidPostalCodeTitle)
                        val errString = resources.getString(ResourceIds2.invalidPostalCodeMessage)
                        a[0] = errTitle
                        a[1] = errString
                    }
                    // The work zip code is required, at an exact length, for domestic contacts
                    // only.
                    !isInternational && contactInfo.getWorkZipCode().length != resources.getInteger(IntegerIds.workZipCodeLength) -> {
                        val errTitle = resources.getString(ResourceIds2.invalidWorkZipCodeTitle)
                        val errString = resources.getString(ResourceIds2.invalidWorkZipCodeMessage)
                        a[0] = errTitle
                        a[1] = errString
                    }
                    else -> {
                        return@let validatePhoneNumbers(contactInfo)
                    }
                }
                return@let a
            }
        }
        // A null result passes, and so does an array whose two entries are both null.
        return if (retVal == null || (retVal[0] == null && retVal[1] == null)) {
            true
        } else {
            validationFailedListener?.onValidationFailed(retVal[0], retVal[1])
            false
        }
    }

    /**
     * Private accessors for the wrapper layouts. Each returns the cached lazy lookup, which can be
     * null.
     */
    private fun getCityEditableViewTv(): TextInputLayout? = cityEditableViewTvLazy.value
    private fun getConfirmEmail1EditableViewTv(): TextInputLayout? = confirmEmail1EditableViewTvLazy.value
    private fun getConfirmEmail2EditableViewTv(): TextInputLayout? = confirmEmail2EditableViewTvLazy.value
    private fun getEmail1EditableViewTv(): TextInputLayout? = email1EditableViewTvLazy.value
    private fun getEmail2EditableViewTv(): TextInputLayout? = email2EditableViewTvLazy.value
    private fun getGovEmail1Tv(): TextInputLayout? = govEmail1TvLazy.value
    private fun getGovEmail2Tv(): TextInputLayout? = govEmail2TvLazy.value
    private fun getMailAddressEditableView1Tv(): TextInputLayout? = mailAddressEditableView1TvLazy.value
    private fun getMailAddressEditableView2Tv(): TextInputLayout? = mailAddressEditableView2TvLazy.value
    private fun getPhone2EditableViewTv(): TextInputLayout? = phone2EditableViewTvLazy.value
    private fun getPhone2ExtensionEditableViewTv(): TextInputLayout? = phone2ExtensionEditableViewTvLazy.value
    private fun getPhoneExtEditableViewTv(): TextInputLayout? = phoneExtEditableViewTvLazy.value
    private fun getPhoneViewTv(): TextInputLayout? = phoneViewTvLazy.value
    private fun getPostalCodeViewTv(): TextInputLayout? = postalCodeViewTvLazy.value
    private fun getStateProvinceRegionViewTv(): TextInputLayout? = stateProvinceRegionViewTvLazy.value
    private fun getWorkZipCodeDetailsTv(): MaterialTextView? = workZipCodeDetailsTvLazy.value
    private fun getWorkZipCodeViewTv(): TextInputLayout? = workZipCodeViewTvLazy.value
    private fun getZipCodeViewTv(): TextInputLayout? = zipCodeViewTvLazy.value


    /**
     * Public accessors for the input fields and some layouts, so callers can read their text or
     * attach listeners. Each access returns the same cached view.
     */
    fun getCityEditableView(): TextInputEditText? = cityEditableViewLazy.value
    fun getConfirmEmail1EditableView(): TextInputEditText? = confirmEmail1EditableViewLazy.value
    fun getConfirmEmail2EditableView(): TextInputEditText? = confirmEmail2EditableViewLazy.value
    fun getCountryView(): MaterialAutoCompleteTextView? = countryViewLazy.value
    fun getCountryViewTv(): TextInputLayout? = countryViewTvLazy.value
    fun getEditEmailBtn(): MaterialButton? = editEmailBtnLazy.value
    fun getEmail1EditableView(): TextInputEditText? = email1EditableViewLazy.value
    fun getEmail2EditableView(): TextInputEditText? = email2EditableViewLazy.value
    fun getGovEmail1View(): MaterialAutoCompleteTextView? = govEmail1ViewLazy.value
    fun getGovEmail2View(): MaterialAutoCompleteTextView? = govEmail2ViewLazy.value
    fun getMailAddressEditableView1(): TextInputEditText? = mailAddressEditableView1Lazy.value
    fun getMailAddressEditableView2(): TextInputEditText? = mailAddressEditableView2Lazy.value
    fun getPhone2EditableView(): TextInputEditText? = phone2EditableViewLazy.value
    fun getPhone2ExtensionEditableView(): TextInputEditText? = phone2ExtensionEditableViewLazy.value
    fun getPhoneExtEditableView(): TextInputEditText? = phoneExtEditableViewLazy.value
    fun getPhoneView(): TextInputEditText? = phoneViewLazy.value
    fun getPostalCodeView(): TextInputEditText? = postalCodeViewLazy.value
    fun getStateProvinceRegionView(): TextInputEditText? = stateProvinceRegionViewLazy.value
    fun getStateView(): MaterialAutoCompleteTextView? = stateViewLazy.value
    fun getStateViewTv(): TextInputLayout? = stateViewTvLazy.value
    fun getWorkZipCodeView(): TextInputEditText? = workZipCodeViewLazy.value
    fun getZipCodeView(): TextInputEditText? = zipCodeViewLazy.value

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    fun setOnInputValidationFailedListener(listener: OnInputValidationFailedListener?) {
        validationFailedListener = listener
    }

    /**
     * Called at most once per validate call, and only when a check fails, with that check's title
     * and message.
     */
    interface OnInputValidationFailedListener {
        fun onValidationFailed(errTitle: String?, errText: String?)
    }


}
