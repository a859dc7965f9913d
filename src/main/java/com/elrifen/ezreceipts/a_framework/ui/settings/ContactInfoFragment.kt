/*
 * Shows the user's contact details (emails, phones, mailing address, country and state), lets the
 * user edit them, and passes user actions to an injected ContactInfoPresenter. One
 * ContactInfoState is shared with the presenter through getStateCompat: text watchers and dropdown
 * handlers write edits into its edited preferences, and the discard button is hidden whenever
 * those equal the originals. The presenter drives the screen by calling back view methods such as
 * showContactInfo, showGovEmails and the dialog methods, and dialog buttons route back into
 * presenter callbacks. The state is created or restored in onViewSetup, the presenter is attached
 * in setupViews and detached in releaseViews, and listeners are wired in onViewReady.
 */
package com.elrifen.ezreceipts.a_framework.ui.settings

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import com.google.android.material.textfield.TextInputEditText
import com.elrifen.b_adapter.presenter.profile_preferences.ContactDetails.PhoneEntry
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.view.contact_info.ContactInfoInputView
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import databinding.PpContactInfoBinding
import app.format.AccessibilityText
import app.format.PhoneUtils
import app.format.SsnFormatter
import app.format.UiHelper
import javax.inject.Inject
import contact.ContactInfoPresenter
import notifications.ContactInfoState
import notifications.ContactInfoView
import watchers.TextWatcherAdapter

/**
 * Serves as the presenter's view and as the listener that ContactInfoInputView calls when
 * validation fails; onValidationFailed turns those failures into a message dialog.
 */
class ContactInfoFragment : BaseFragment<PpContactInfoBinding>(), ContactInfoView,
    ContactInfoInputView.OnInputValidationFailedListener {

    companion object {
        /**
         * The single space character that spaceFilter searches for and strips from email input.
         */
        private const val SPACE = " "
    }

    /**
     * Makes the address inputs, the state and country labels and the input view itself
     * non-interactive, and gives each a screen reader description; it returns at once when the
     * edited preferences report isReadOnly, leaving every field as it was.
     */
    private fun disableFields() {
        state?.editedPreferences()?.takeIf { it.isReadOnly() }?.run { return }
        val fieldViews = listOf(
            contactInfoInputView.getMailAddressEditableView1(),
            contactInfoInputView.getMailAddressEditableView2(),
            contactInfoInputView.getCityEditableView(),
            contactInfoInputView.getStateProvinceRegionView(),
            contactInfoInputView.getZipCodeView(),
            contactInfoInputView.getPostalCodeView()
        )
        // Null fields are skipped for the enabled flags, but each pass writes the description onto
        // the whole input view, so after the loop it holds the hint of the last field, followed by
        // ", text" only when that text is non-empty.
        fieldViews.forEach { field ->
            field?.apply {
                isEnabled = false
                isLongClickable = false
                isClickable = false
            }

            //accessibility
            contactInfoInputView.contentDescription =
                "${field?.hint}${if (TextUtils.isEmpty(field?.text)) "" else ", ${field?.text}"}"
        }
        //state TextView
        contactInfoInputView.getStateViewTv()?.apply {
            isEnabled = false
            isClickable = false
            contentDescription = AccessibilityText.forScreenReader(getString(R.string.state_label))

        }

        //country TextView
        contactInfoInputView.getCountryViewTv()?.apply {
            isEnabled = false
            isClickable = false
            contentDescription = getString(R.string.country_label)
        }

        //don't allow touches on inputView
        contactInfoInputView.setOnClickListener(null)
        contactInfoInputView.isClickable = false
    }

    /**
     * Resets the edited phone to an empty PhoneEntry and blanks every address part and the work
     * zip code, while leaving the country untouched; showCountryChangeDialog calls it after moving
     * to a country other than the original one.
     */
    private fun clearAddressFields() {
        state?.editedPreferences()?.run {
            setPhone(PhoneEntry())
            address().apply {
                state = ""
                mailAddress1 = ""
                mailAddress2 = ""
                zipCode = ""
                postalCode = ""
                city = ""
            }
            setWorkZipCode("")
        }
    }

    /**
     * Fills the country dropdown with the names, that is the map values of state.countries(), in
     * map order; showCountryChangeDialog later indexes keys and values by that same position. The
     * !! throws if state or its countries map is null.
     */
    private fun setupCountryAdapter() {
        val countryAdapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_item,
            R.id.dropdown_item_text,
            state?.countries()?.values!!.toList()
        )
        contactInfoInputView.getCountryView()?.setAdapter(countryAdapter)
        // Filtering with a null constraint makes the adapter list every country rather than only
        // those matching typed text.
        countryAdapter.filter.filter(null)
    }

    /**
     * Fills the state dropdown with the values of state.states(), in map order, so the position
     * passed to presenter.onStateSelected matches the index showSelectedState uses.
     */
    private fun setupStateAdapter() {
        val stateAdapter = ArrayAdapter(
            requireContext(),
            R.layout.dropdown_item,
            R.id.dropdown_item_text,
            state?.states()?.values!!.toList()
        )
        contactInfoInputView.getStateView()?.setAdapter(stateAdapter)
        stateAdapter.filter.filter(null)
    }

    private fun setupItemListeners() {
        contactInfoInputView.getStateView()?.setOnItemClickListener { _, _, i, _ ->
            presenter.onStateSelected(i)
        }

        contactInfoInputView.getCountryView()?.setOnItemClickListener { _, _, i, _ ->
            presenter.onCountrySelected(i)
        }

        // Validation runs before onSaveClicked and its result is stored on the state so the
        // presenter can read it; a null state or null edited preferences counts as invalid.
        binding.saveButton.setOnClickListener {
            state?.setValid(
                state?.editedPreferences()?.let { contactInfoInputView.validate(it) } == true
            )
            presenter.onSaveClicked()
            hideKeyboard()
        }

        binding.discardButton.setOnClickListener {
            presenter.onDiscardClicked()
            hideKeyboard()
        }
        // A chosen primary government email is written to both the email and its confirmation so
        // that the pair matches; the item is looked up by position in govEmail1Adapter, and an
        // empty string is used if the adapter is missing.
        contactInfoInputView.getGovEmail1View()?.setOnItemClickListener { _, _, i, _ ->
            val email = govEmail1Adapter?.getItem(i) ?: ""
            state?.editedPreferences()?.setEmail1(email)
            state?.editedPreferences()?.setConfirmEmail1(email)
            presenter.onGovEmailSelected()
        }
        contactInfoInputView.getGovEmail2View()?.setOnItemClickListener { _, _, i, _ ->
            // The extra "none" entry clears the secondary email
            val email =
                if (govEmail2Adapter?.getItem(i) == getString(R.string.gov_email_none)) ""
                else govEmail2Adapter?.getItem(i) ?: ""
            // As for the primary email, both the email and its confirmation get the same value, so
            // choosing "none" blanks both.
            state?.editedPreferences()?.setEmail2(email)
            state?.editedPreferences()?.setConfirmEmail2(email)
            presenter.onGovEmailSelected()
        }
        contactInfoInputView.getEditEmailBtn()?.setOnClickListener {
           presenter.onEditEmailClicked()
        }
    }


    override val analyticsScreenName: String
        get() = "Contact Information Screen"

    override val layoutResId: Int
        get() = R.layout.pp_contact_info

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PpContactInfoBinding
        get() = PpContactInfoBinding::inflate

    /**
     * Resolved from the binding on first use, so it must not be read before the binding exists.
     */
    private val contactInfoInputView: ContactInfoInputView by lazy {
        binding.contactInfo.contactInfoInputView
    }

    /**
     * Strips every space from inserted text and shows the no-spaces dialog when it finds one. For
     * example, pasting "a b c" inserts "abc" and opens the dialog, while "abc" passes through
     * unchanged; only the inserted source is examined, not the text already in the field.
     */
    private val spaceFilter by lazy {
        InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
            source.toString().let { sourceText ->
                if (sourceText.contains(SPACE)) {
                    showNoSpacesDialog()
                    sourceText.split(SPACE).joinToString("")
                } else {
                    sourceText
                }
            }
        }
    }

    /**
     * Must be injected before setupViews, which attaches this fragment to it.
     */
    @Inject
    lateinit var presenter: ContactInfoPresenter

    /**
     * Created or restored in onViewSetup and shared with the presenter through getStateCompat;
     * most methods reach it through safe calls, so they do nothing while it is null.
     */
    private var state: ContactInfoState? = null

    /**
     * False while a phone field shows its own formatted text, so that text is not parsed again.
     */
    private var shouldFormat = true

    /**
     * Hands the presenter the same instance that this fragment mutates, so edits are visible to it
     * without copying.
     */
    override fun getStateCompat(): ContactInfoState? = state

    /**
     * The message is filled with the state's confirmMessageArgument; only the positive button
     * reaches presenter.onConfirmAccepted, and cancelling does nothing.
     */
    override fun showEmailConfirmDialog() {
        dialogCreator.showDialog(
            requireContext(),
            getString(R.string.email_confirm_title),
            String.format(getString(R.string.email_confirm_message), state?.confirmMessageArgument()),
            getString(R.string.confirm),
            getString(R.string.cancel),
            { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenter.onConfirmAccepted()
                }
            },
            null
        )
    }

    /**
     * Discard closes without saving. Save sets exitAfterSave, validates and saves, and
     * showSavedDialog then leaves the screen once its dialog is dismissed.
     */
    override fun showConfirmDialog() {
        dialogCreator.showDialog(
            requireContext(),
            getString(R.string.unsaved_changes_title),
            getString(R.string.unsaved_changes_message),
            getString(R.string.save),
            getString(R.string.discard),
            { _, which ->
                when (which) {
                    DialogInterface.BUTTON_NEGATIVE -> closeScreen()
                    DialogInterface.BUTTON_POSITIVE -> {
                        state?.setExitAfterSave(true)
                        state?.setValid(
                            state?.editedPreferences()?.let { contactInfoInputView.validate(it) } == true
                        )
                        presenter.onSaveClicked()
                    }
                }
            },
            null
        )
    }

    /**
     * Kept as fields so the item click handlers can read the chosen address by position.
     */
    private var govEmail1Adapter: ArrayAdapter<String>? = null
    private var govEmail2Adapter: ArrayAdapter<String>? = null

    /**
     * Refreshes the discard button first. The dismiss handler calls presenter.onBackPressed only
     * when the save began from the unsaved-changes dialog, which set exitAfterSave.
     */
    override fun showSavedDialog() {
        updateSaveButtonVisibility()
        dialogCreator.showMessageDialog(
            requireContext(), null, getString(R.string.contact_info_saved_message), null,
            { _, _ ->
                if (state?.exitAfterSave() == true) {
                    presenter.onBackPressed()
                }
            }, false
        )
    }

    /**
     * Only the positive button reaches presenter.onAddressChangeConfirmed; cancelling leaves
     * everything as it was.
     */
    override fun showAddressChangeDialog() {
        dialogCreator.showChoiceDialog(
            requireContext(),
            getString(R.string.address_change_title),
            String.format(getString(R.string.address_change_message), getString(R.string.address_change_argument)),
            getString(R.string.address_change_confirm),
            getString(R.string.cancel)
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                presenter.onAddressChangeConfirmed()
            }
        }
    }

    /**
     * Rebinds the input fields, then builds dropdown adapters from the state's government email
     * lists. Each adapter is built only if its list is non-null, and the secondary list gets the
     * "none" string appended as its last entry, which the item handler turns into an empty email.
     */
    override fun showGovEmails() {
        updateCountryDependentFields()
        state?.let { state ->
            state.govEmails()?.let { govEmailItems ->
                govEmail1Adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.dropdown_item,
                    R.id.dropdown_item_text,
                    govEmailItems
                )
                contactInfoInputView.getGovEmail1View()?.setAdapter(govEmail1Adapter)
                govEmail1Adapter?.filter?.filter(null)
            }
            state.secondaryGovEmails()?.let { list ->
                val govEmailItems = list + getString(R.string.gov_email_none)
                govEmail2Adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.dropdown_item,
                    R.id.dropdown_item_text,
                    govEmailItems
                )
                contactInfoInputView.getGovEmail2View()?.setAdapter(govEmail2Adapter)
                govEmail1Adapter?.filter?.filter(null)
            }
        }
        updateSaveButtonVisibility()
    }

    override fun openUrl() {
        openUrlInBrowser(state?.url())
    }

    /**
     * Starts with a fresh state and replaces it with the serialized one when the bundle holds
     * viewStateKey, marking the restored copy with setRestored(true).
     */
    override fun onViewSetup(bundle: Bundle?) {
        state = ContactInfoState()
        if (bundle?.containsKey(viewStateKey) ?: false) {
            state = bundle?.getSerializable(viewStateKey) as ContactInfoState?
            state!!.setRestored(true)
        }
    }

    /**
     * Hides the keyboard before popping the back stack so it does not stay open over the previous
     * screen.
     */
    override fun closeScreen() {
        hideKeyboard()
        navController.popBackStack()
    }

    /**
     * Paired with releaseViews, which detaches the presenter again.
     */
    override fun setupViews() {
        presenter.attachView(this)
    }

    /**
     * The header's left button goes through the activity's back handling, which reaches the
     * callback registered in onCreate and so presenter.onBackPressed, just like the system back
     * button.
     */
    override fun onViewReady(view: View) {
        headerLayout.setTitle(getString(R.string.contact_info_title))

        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.leftTv.setOnClickListener {
            requireActivity().onBackPressed()
        }
        contactInfoInputView.setOnInputValidationFailedListener(this)
        setupEmailFilters()
        setupItemListeners()
        setupTextInputListeners()
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    /**
     * Registering with this fragment as lifecycle owner ties the callback to the fragment's
     * lifecycle, so back presses reach the presenter only while the fragment is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Shows the loading dialog only while state.isLoading() is true; a null state hides it.
     */
    override fun updateLoading() {
        toggleLoadingDialog(state?.isLoading() == true)
    }

    override fun openLogin() {
        startLoginScreen(false)
    }

    override fun showAlertDialog() {
        dialogCreator.showMessageDialog(
            requireContext(), getString(R.string.alert_dialog_title),
            getString(R.string.alert_dialog_message), null, null, false
        )
    }

    /**
     * itemPosition indexes the keys and values of countries() in the order the dropdown showed
     * them. If the chosen code equals the edited country, nothing changes. If it is the original
     * country, for example going back to "USA" after switching away, the edited preferences become
     * a presenter copy of the originals and all edits are dropped. Any other country sets the
     * code, shows its name and clears phone and address.
     */
    override fun showCountryChangeDialog(itemPosition: Int) {
        dialogCreator.showChoiceDialog(
            requireContext(),
            getString(R.string.country_change_title),
            getString(R.string.country_change_message),
            getString(R.string.country_change_confirm),
            getString(R.string.country_change_cancel)
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                val countryCode = state?.countries()?.keys!!.toList()[itemPosition]
                val countryName = state?.countries()?.values!!.toList()[itemPosition]
                if (countryCode != state?.editedPreferences()?.address()?.country) {
                    // Going back to the original country restores the original preferences
                    if (countryCode == state?.originalPreferences()?.address()?.country) {
                        state?.setEditedPreferences(presenter.copyPreferences(state?.originalPreferences()))
                    } else {
                        state?.editedPreferences()?.address()?.country = countryCode
                        contactInfoInputView.getCountryView()?.setText(countryName)
                        clearAddressFields()
                    }
                }
            } else {
                // On cancel, the dropdown text is set back to the edited country's name.
                contactInfoInputView.getCountryView()?.setText(
                    state?.countries()?.get(state?.editedPreferences()?.address()?.country)
                )
            }
            // Runs after either button, so the presenter learns the dialog closed whatever the
            // choice.
            presenter.onCountryDialogClosed()
        }
    }

    /**
     * Does nothing when there is no pending error; otherwise closeScreen is passed as one of the
     * error dialog's listeners.
     */
    override fun showError() {
        state?.pendingError()?.run {
            dialogCreator.showErrorDialog(
                requireContext(),
                this,
                null,
                { closeScreen() },
                null
            )
        }
    }

    override fun showInfoDialog() {
        dialogCreator.showMessageDialog(
            requireContext(), getString(R.string.info_dialog_title),
            getString(R.string.info_dialog_message), null, null, false
        )
    }

    /**
     * position indexes states().values in map order, the same order setupStateAdapter uses; the
     * adapter is then rebuilt with the full list.
     */
    override fun showSelectedState(position: Int) {
        contactInfoInputView.getStateView()?.setText(state?.states()?.values!!.toList()[position])
        setupStateAdapter()
        updateSaveButtonVisibility()
    }

    private fun showNoSpacesDialog() {
        dialogCreator.showMessageDialog(
            requireContext(), resources.getString(R.string.no_spaces_title),
            resources.getString(R.string.no_spaces_message), null, null, false
        )
    }

    /**
     * Plain text fields share textWatcher, while the two phone fields get their own watchers that
     * route through onFieldChanged for country-aware formatting.
     */
    private fun setupTextInputListeners() {
        contactInfoInputView.getEmail1EditableView()?.addTextChangedListener(textWatcher)
        contactInfoInputView.getConfirmEmail1EditableView()?.addTextChangedListener(textWatcher)
        contactInfoInputView.getMailAddressEditableView1()?.addTextChangedListener(textWatcher)
        contactInfoInputView.getMailAddressEditableView2()?.addTextChangedListener(textWatcher)
        contactInfoInputView.getCityEditableView()?.addTextChangedListener(textWatcher)
        contactInfoInputView.getZipCodeView()?.addTextChangedListener(textWatcher)
        contactInfoInputView.getPostalCodeView()?.addTextChangedListener(textWatcher)
        contactInfoInputView.getWorkZipCodeView()?.addTextChangedListener(textWatcher)
        contactInfoInputView.getPhoneExtEditableView()?.addTextChangedListener(textWatcher)
        contactInfoInputView.getStateProvinceRegionView()?.addTextChangedListener(textWatcher)
        //Sets the phoneEntry when the phone string changes to process the phoneEntry
        contactInfoInputView.getPhoneView()?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                onFieldChanged(
                    state?.editedPreferences()?.phone(),
                    contactInfoInputView.getPhoneView(),
                    shouldFormat,
                    editable
                )
            }

        })

        contactInfoInputView.getEmail2EditableView()?.addTextChangedListener(textWatcher)
        contactInfoInputView.getConfirmEmail2EditableView()?.addTextChangedListener(textWatcher)
        contactInfoInputView.getPhone2ExtensionEditableView()?.addTextChangedListener(textWatcher)

        //Sets the phoneEntry when the phone string changes to process the phoneEntry
        contactInfoInputView.getPhone2EditableView()?.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                onFieldChanged(
                    state?.editedPreferences()?.phone2(),
                    contactInfoInputView.getPhone2EditableView(),
                    shouldFormat,
                    editable
                )
            }

        })
    }

    /**
     * When the edited country is not "USA", the text is stored raw in the PhoneEntry. For "USA",
     * the cursor moves to the end and, while shouldFormat is true, the text is parsed into the
     * entry and replaced with its formatted form. shouldFormat is false around setText because
     * setText fires this watcher again; that nested call skips parsing, which stops a loop. Typing
     * one digit therefore parses and formats once, and the re-entry only moves the cursor and
     * refreshes the discard button.
     */
    private fun onFieldChanged(
        phoneEntry: PhoneEntry?,
        phoneEditableView: TextInputEditText?,
        isInitializing: Boolean,
        editable: Editable
    ) {
        if (state?.editedPreferences()?.address()?.country != "USA") {
            //Interpret it as the raw text
            phoneEntry?.setRawNumber(editable.toString())
        } else {
            //Otherwise, it's processed like the US
            phoneEditableView?.setSelection(editable.length)
            if (isInitializing && phoneEntry != null) {
                PhoneUtils.parse(phoneEntry, editable.toString())
                shouldFormat = false
                phoneEditableView?.setText(PhoneUtils.format(phoneEntry))
                shouldFormat = true
            }
        }
        updateSaveButtonVisibility()
    }


    /**
     * Finds which field changed by comparing the Editable by reference with each view's
     * editableText, so one watcher serves all plain fields. The first match wins; an Editable from
     * none of them only refreshes the discard button.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            when {
                // Sets email to state when user edits primary email1EditableView.
                editable === contactInfoInputView.getEmail1EditableView()?.editableText -> {
                    state?.editedPreferences()?.setEmail1(editable.toString())
                }

                //Sets confirm email to state when user edits and confirms primary email
                editable === contactInfoInputView.getConfirmEmail1EditableView()?.editableText -> {
                    state?.editedPreferences()?.setConfirmEmail1(editable.toString())
                }

                //Sets mail address string to local address state when user edits.
                editable === contactInfoInputView.getMailAddressEditableView1()?.editableText -> {
                    state?.editedPreferences()?.address()?.mailAddress1 = editable.toString()
                }

                //Sets mail address string to local address state when user edits.
                editable === contactInfoInputView.getMailAddressEditableView2()?.editableText -> {
                    state?.editedPreferences()?.address()?.mailAddress2 = editable.toString()
                }

                //Sets city string to local address state when user edits.
                editable === contactInfoInputView.getCityEditableView()?.editableText -> {
                    state?.editedPreferences()?.address()?.city = editable.toString()
                }

                //Sets zip code string to local address state when the user updates it
                editable === contactInfoInputView.getZipCodeView()?.editableText -> {
                    state?.editedPreferences()?.address()?.zipCode = editable.toString()
                }

                //Sets postal code string to local address state when the user updates it
                editable === contactInfoInputView.getPostalCodeView()?.editableText -> {
                    state?.editedPreferences()?.address()?.postalCode = editable.toString()
                }

                //Sets work zip code string to the state when the user updates it
                editable === contactInfoInputView.getWorkZipCodeView()?.editableText -> {
                    state?.editedPreferences()?.setWorkZipCode(editable.toString())
                }

                //Sets phone extension string to local state via phone entry object when the user updates
                editable === contactInfoInputView.getPhoneExtEditableView()?.editableText -> {
                    state?.editedPreferences()?.phone()?.setExtension(editable.toString())
                }

                //Sets state/province string to local address when user edits
                editable === contactInfoInputView.getStateProvinceRegionView()?.editableText -> {
                    state?.editedPreferences()?.address()?.state = editable.toString()
                }

                //Sets secondary email string to state when user edits
                editable === contactInfoInputView.getEmail2EditableView()?.editableText -> {
                    state?.editedPreferences()?.setEmail2(editable.toString())
                }

                //Sets confirm secondary email string to state when user edits
                editable === contactInfoInputView.getConfirmEmail2EditableView()?.editableText -> {
                    state?.editedPreferences()?.setConfirmEmail2(editable.toString())
                }

                //Sets phone extension string to state when user edits the extension of Alt Phone
                editable === contactInfoInputView.getPhone2ExtensionEditableView()?.editableText -> {
                    state?.editedPreferences()?.phone2()?.setExtension(editable.toString())
                }
            }
            updateSaveButtonVisibility()
        }
    }

    /**
     * Fields are bound by updateCountryDependentFields before disableFields reads their hints and
     * text for descriptions, and the container is shown before the state and country labels are
     * filled.
     */
    override fun showContactInfo() {
        updateBubbleText()
        updateCountryDependentFields()
        disableFields()
        binding.contentContainer.visibility = View.VISIBLE
        updateStateView()
        updateCountryView()
        updateSaveButtonVisibility()
    }

    /**
     * Looks up the display name for the edited state code. The name is shown only when the code is
     * non-empty, while the adapter is set whenever the states map is non-empty; a null state or
     * null map returns early through the elvis.
     */
    private fun updateStateView() {
        val stateCode = state?.editedPreferences()?.address()?.state
        val stateNumber = state?.states()?.get(stateCode)
        if (!(state?.states()?.isNullOrEmpty() ?: return)) {
            if (stateCode?.isNotEmpty() == true) {
                contactInfoInputView.getStateView()?.setText(stateNumber)
                contactInfoInputView.getStateView()?.contentDescription =
                    AccessibilityText.forScreenReader(resources.getString(R.string.state_label) + ", $stateNumber")
            }
            setupStateAdapter()
        }
    }

    /**
     * Returns when countries is null or empty; otherwise it shows the name mapped to the edited
     * country code and sets a screen reader description of the form "label, name".
     */
    private fun updateCountryView() {
        if (state?.countries()?.isNullOrEmpty() ?: true)
            return
        val countryTag = state?.countries()?.get(state?.editedPreferences()?.address()?.country)
        contactInfoInputView.getCountryView()?.setText(countryTag)
        val countryString = "${resources.getString(R.string.country_label)}, $countryTag"
        contactInfoInputView.getCountryView()?.apply {
            contentDescription = AccessibilityText.forScreenReader(countryString)
            UiHelper.applyAccessibility(this)
        }
        setupCountryAdapter()
    }

    /**
     * Treats the screen as international when the original country, not the edited one, is
     * anything but "USA", and binds the edited preferences with that flag.
     */
    private fun updateCountryDependentFields() {
        val isInternational = state?.originalPreferences()?.address()?.country != "USA"
        state?.editedPreferences()?.let {
            contactInfoInputView.bind(it, isInternational)
        }
    }

    /**
     * Shows the default bubble text when bubbleMessages is empty or missing; otherwise it shows
     * SsnFormatter.formatList of the messages.
     */
    private fun updateBubbleText() {
        val phoneNumbersList =
            state?.editedPreferences()?.bubbleMessages() ?: emptyList()
        with(binding) {
            with(contactInfo) {
                if (phoneNumbersList.isEmpty()) {
                    contactInfoBubbleText.setText(R.string.contact_info_bubble_default)
                } else {
                    contactInfoBubbleText.text = SsnFormatter.formatList(phoneNumbersList)
                }
            }
        }
    }

    /**
     * Uses the failing field's name as the dialog title and the error text as its message.
     */
    override fun onValidationFailed(errorVisibleField: String?, errorMessage: String?) {
        with(dialogCreator) {
            showMessageDialog(
                requireContext(), errorVisibleField, errorMessage,
                null, null, false
            )
        }
    }

    /**
     * Only the discard button changes: it is hidden when the edited preferences == the originals
     * and shown otherwise, including when state is null.
     */
    private fun updateSaveButtonVisibility() {
        binding.discardButton.visibility =
            if (state?.editedPreferences()?.let { it == state?.originalPreferences() } == true) View.GONE else View.VISIBLE
    }

    /**
     * Assigning a new array replaces any filters the four email views already had with the single
     * space filter.
     */
    private fun setupEmailFilters() {
        //Email address field cannot have spaces, so assign custom filter
        contactInfoInputView.getEmail2EditableView()?.filters = arrayOf(spaceFilter)
        contactInfoInputView.getConfirmEmail2EditableView()?.filters = arrayOf(spaceFilter)
        contactInfoInputView.getEmail1EditableView()?.filters = arrayOf(spaceFilter)
        contactInfoInputView.getConfirmEmail1EditableView()?.filters = arrayOf(spaceFilter)
    }
}
