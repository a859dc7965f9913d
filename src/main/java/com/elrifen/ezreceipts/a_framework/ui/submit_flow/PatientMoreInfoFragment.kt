/*
 * Drives the patient more-info screen as a passive view for PatientMoreInfoPresenter. setupViews
 * attaches the fragment to the presenter and releaseViews calls its onDestroy. User actions on the
 * SSN switch, the pending-surgery radio group and the next button write into the shared
 * PatientMoreInfoViewState, then call a presenter handler. SSN field taps, birth-date taps, the
 * header back button and device back go straight to the presenter. The presenter answers through
 * the PatientMoreInfoView callbacks, which redraw fields, toggle the single warning line or
 * navigate. Values picked on the SSN entry and date picker screens come back through the current
 * back stack entry's savedStateHandle, which onViewSetup observes.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import app.billing.CalendarDate
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.ui.binding.PatientMoreInfoBinding
import app.presenter.model.PatientMoreInfoPresenter
import app.presenter.model.PatientMoreInfoView
import presenters.PatientMoreInfoViewState
import app.format.AccessibilityText
import app.format.DateFormatting
import app.format.SsnFormatter
import app.ui.image.DatePickerMode
import app.ui.image.MaskTransformation
import app.ui.image.SpannableTextUtil
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * Screen to display and enter more information about a patient
 */
class PatientMoreInfoFragment :
        BaseFragment<PatientMoreInfoBinding>(), PatientMoreInfoView {

    companion object {}

    /**
     * Exposed through PatientMoreInfoView and replaced with a fresh instance in onViewSetup.
     * Handlers below write user input here before calling the presenter, and the redraw callbacks
     * read it back, so it is the only channel between the two.
     */
    override var viewState: PatientMoreInfoViewState? = null

    @Inject
    lateinit var presenter: PatientMoreInfoPresenter

    override val analyticsScreenName: String get() {
        return "Patient More Info"
    }

    override val layoutResId: Int get() {
        return R.layout.fragment_patientmoreinfo
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PatientMoreInfoBinding get() {
        return PatientMoreInfoBinding::inflate
    }

    override fun shouldClearTaskOnLogout(): Boolean {
        return true
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    override
    fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = PatientMoreInfoViewState()

        val navController = findNavController()
        // The SSN entry screen's result is stored in hint, not ssn, with dashes stripped; a null
        // result from removeDashes becomes an empty string. The observer is bound to
        // viewLifecycleOwner, so it stops with the view.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("Patient_SSN_key")
                ?.observe(viewLifecycleOwner, { ssn ->
                    viewState?.hint = SsnFormatter.removeDashes(ssn!!) ?: ""
                    presenter.onSsnChanged()
                })

        // The confirmation result goes into label, handled the same way, then the presenter is
        // told the confirmation changed.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("Patient_SSN_key_confirm")
                ?.observe(viewLifecycleOwner, { confirmSsn ->
                    viewState?.label = SsnFormatter.removeDashes(confirmSsn!!) ?: ""
                    presenter.onSsnConfirmChanged()
                })

        // The date picker returns a CalendarDate under the BIRTH_DATE mode's string; it lands in
        // thirdChoice before onDateChanged runs.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<CalendarDate>(
            DatePickerMode.BIRTH_DATE.toString())
                ?.observe(viewLifecycleOwner) { calendar ->
                    viewState?.thirdChoice = calendar
                    presenter.onDateChanged()
                }
    }

    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.setTitle(viewState?.headerTitle ?: "")

        // patientIndex is zero-based, so index 0 is shown as 1.
        binding.titleTv.text = String.format(getString(R.string.patient_basicinfo_title_pos_integer_number),
                viewState?.patientIndex?.plus(1))
        binding.locationTv.text = String.format(getString(R.string.patient_more_info_right_location),
                viewState?.locationName)

        // Flag 0 is HtmlCompat's legacy parsing mode; the title text is chosen by whether this is
        // a first submission.
        binding.submissionTitleTv.text = HtmlCompat.fromHtml(if (viewState?.isFirstSubmission == true) getString(R.string.patient_firstsubmission_title)
            else getString(R.string.patient_resubmission_title), 0)

        // The header's left button navigates back.
        headerLayout.leftTv.setOnClickListener { presenter.onCancelClicked() }

        // Both SSN fields react to taps instead of typing; their text is only ever set from
        // viewState through SsnFormatter.format.
        binding.confirmSsnEt.setOnClickListener { presenter.onConfirmSsnClicked() }

        // A transformation method changes only what is drawn, so the formatted value stays in the
        // field's text.
        binding.confirmSsnEt.transformationMethod = MaskTransformation(1)
        binding.confirmSsnEt.setText(SsnFormatter.format(viewState?.confirmSsn))
        binding.ssnEt.setOnClickListener { presenter.onSsnClicked() }
        binding.ssnEt.transformationMethod = MaskTransformation(1)
        binding.ssnEt.setText(SsnFormatter.format(viewState?.ssn))
        binding.birthDateTv.setOnClickListener { presenter.onBirthDateClicked() }
        binding.birthDateTv.transformationMethod = MaskTransformation(2)
        viewState?.birthDate?.let {
            binding.birthDateTv.text = DateFormatting.helper.formatDate(it, "MM/dd/yyyy")
        }

        // The checked state is set before the listener is attached, so restoring it does not call
        // onFormChecked.
        binding.ssnSwitch.isChecked = viewState?.isEditable ?: false
        binding.ssnSwitch.setOnCheckedChangeListener { buttonView, isChecked -> onFormChecked(buttonView, isChecked) }

        binding.nextBtn.setOnClickListener { onNextClicked(it) }

        // Get three localizable strings where first is the parent header, and the
        // second and third string are the children headers

        val patientInfoHeaders = viewState?.patientInfoHeaders!!

        binding.patientInfoHeaderTv.text =
            HtmlCompat.fromHtml(SpannableTextUtil.buildFormattedText(patientInfoHeaders[0], true, 0).
            toString(), 0)
        // TalkBack reads the required-field phrase in place of the asterisks.
        binding.patientInfoHeaderTv.contentDescription = collapseAsterisks(binding.patientInfoHeaderTv.text.toString(),
                getString(R.string.receipt_confirmation_required_field_talkback))

        // A null pendingSurgery leaves both radios unchecked. As with the switch, the listener
        // comes after check, so restoring the choice does not fire onRadioChanged.
        if (viewState?.pendingSurgery != null) {
            binding.pendingSurgeryRg.check(if (viewState?.pendingSurgery == true) R.id.checkbox_patientinfo_pending_yes
                else R.id.checkbox_patientinfo_pending_no)
        }
        binding.pendingSurgeryRg.setOnCheckedChangeListener { group, checkedId ->
            onRadioChanged(group, checkedId) }

        var patientPendingSurgeryTitle = getString(R.string.patientinfo_pending_surgery) + getString(R.string.red_asterisk)
        // Parsing the HTML and calling toString keeps only the plain text, dropping any styling
        // from the red asterisk markup.
        patientPendingSurgeryTitle = HtmlCompat.fromHtml(patientPendingSurgeryTitle, 0).toString()
        binding.pendingSurgeryTitleTv.text = patientPendingSurgeryTitle
        binding.pendingSurgeryTitleTv.contentDescription = collapseAsterisks(patientPendingSurgeryTitle,
            getString(R.string.receipt_confirmation_required_field_talkback))

        // A first submission shows header 1 alone; a resubmission joins headers 1 and 2 with two
        // HTML line breaks.
        var patientPendingNoSurgeryWarning = if (viewState?.isFirstSubmission == true) {
            patientInfoHeaders[1]
        } else {
                patientInfoHeaders[1].toString() + "<br/><br/>" + patientInfoHeaders[2]
        }
        binding.pendingNoSurgeryWarningTv.text = HtmlCompat.fromHtml(patientPendingNoSurgeryWarning, 0)
        binding.pendingNoSurgeryWarningTv.contentDescription =
            collapseAsterisks(patientPendingNoSurgeryWarning, getString(R.string.accessibility_by_tapping))
    }

    /**
     * Sets the logic for the back button pressed on the device.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle and always enabled. Device back
        // therefore goes through presenter.onCancelClicked, the same as the header button.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onCancelClicked()
            }

        })
    }

    override fun onRefresh() {
        navigateIfCurrent(R.id.nav_host_submit, R.id.patient_choosing)
    }

    override fun closeFlow() {
        navigator.closeFlow()
    }

    override fun setConfirmSsnText() {
        binding.confirmSsnEt.setText(SsnFormatter.format(viewState?.confirmSsn))
    }

    override fun setSsnText() {
        binding.ssnEt.setText(SsnFormatter.format(viewState?.ssn))
    }

    override fun showBirthDatePicker() {
        // Each bound and the current date is added only when set, so the picker sees only the keys
        // that exist. The chosen date comes back through the savedStateHandle observer in
        // onViewSetup.
        val args = Bundle()
        args.putSerializable("date_picker_mode", DatePickerMode.BIRTH_DATE)
        if (viewState?.minBirthDate != null) {
            args.putSerializable("date_min_time", viewState?.minBirthDate)
        }
        if (viewState?.maxBirthDate != null) {
            args.putSerializable("date_max_time", viewState?.maxBirthDate)
        }
        if (viewState?.birthDate != null) {
            args.putSerializable("date_current_time", viewState?.birthDate)
        }

        navigateIfCurrentWithArgs(R.id.nav_host_submit,
            R.id.date_picker_fragment, args)
    }

    override fun setBirthDateText() {
        // Requires birthDate to be set; it is reached through showDateChanged after the presenter
        // has handled a new date.
        binding.birthDateTv.text = DateFormatting.helper.formatDate(viewState?.birthDate!!, "MM/dd/yyyy")
    }

    override fun hideButton() {
        binding.nextBtn.visibility = View.GONE
    }

    override fun showButton() {
        binding.nextBtn.visibility = View.VISIBLE
    }

    /**
     * Both SSN prompts open the same destination and differ only in the confirm flag and the
     * prefilled number they pass.
     */
    override fun onSsnPromptClicked() {
        val bundle = Bundle()
        bundle.putBoolean("Patient_SSN_key_confirm", true)
        bundle.putString("Patient_SSN_key_number", viewState?.ssn)
        navigateIfCurrentWithArgs(
                R.id.nav_host_submit,
                R.id.reading_phone_ssn,
                bundle)
    }

    override fun onSsnEntryPromptClicked() {
        val bundle = Bundle()
        bundle.putBoolean("Patient_SSN_key_confirm", false)
        bundle.putString("Patient_SSN_key_number", viewState?.confirmSsn)
        navigateIfCurrentWithArgs(
                R.id.nav_host_submit,
                R.id.reading_phone_ssn,
                bundle)
    }

    override fun showErrorDialog() {
        // The subtitle depends on isFirstSubmission; the dialog is cancelable and has no button
        // handlers.
        val s = if (viewState?.isFirstSubmission == true) {
            getString(R.string.ezr_error_subtitle)
        } else {
            getString(R.string.eps_default_error_subtitle)
        }

        dialogCreator.showProgressDialog(
            requireContext(),
            getString(R.string.dialog_starting_eps_task_error_title),
            s,
            android.R.attr.alertDialogIcon,
            null,
            null,
            true)
    }

    /**
     * The switch state is copied into the view state before the presenter is told the form
     * changed.
     */
    private fun onFormChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        viewState?.isEditable = isChecked
        presenter.onFormChanged()
    }

    /**
     * isEditable is copied from the switch again and onFormChanged runs first, so onSaveClicked
     * sees the switch's current value.
     */
    private fun onNextClicked(view: View) {
        viewState?.isEditable = binding.ssnSwitch.isChecked
        presenter.onFormChanged()
        presenter.onSaveClicked()
    }

    private fun onRadioChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than the yes radio, including -1 when the group is cleared, gives false.
        viewState?.pendingFlag = checkedId == R.id.checkbox_patientinfo_pending_yes
        presenter.onCheckboxChanged()
    }

    /**
     * Replaces each run of asterisks with the given text, for better reading of the red asterisk
     * with a11y/talkback.
     */
    private fun collapseAsterisks(originalString: String, replacedString: String) : String {
        // The pattern matches one asterisk plus any following ones, so each run becomes one
        // replacement: "Title**" with " required" gives "Title required".
        val pattern = Pattern.compile("([*])\\1*")
        val matcher = pattern.matcher(originalString)
        return matcher.replaceAll(replacedString)
    }

    override fun showWarning() {
        // Every warning shares this one view, so the last call wins; announcing it lets TalkBack
        // users hear the new text.
        binding.warningTv.let { warningTextView ->
            warningTextView.text = getString(R.string.patient_moreinfo_november_warning)
            warningTextView.visibility = View.VISIBLE
            AccessibilityText.announce(warningTextView)
        }
    }

    override fun showInputWarning() {
        binding.warningTv.let { warningTextView ->
            warningTextView.text = getString(R.string.patient_moreinfo_input_warning)
            warningTextView.visibility = View.VISIBLE
            AccessibilityText.announce(warningTextView)
        }
    }

    override fun showValidationWarning() {
        binding.warningTv.let { warningTextView ->
            warningTextView.text = getString(R.string.patient_moreinfo_validation_warning)
            warningTextView.visibility = View.VISIBLE
            AccessibilityText.announce(warningTextView)
        }
    }

    override fun hideWarning() {
        binding.warningTv.visibility = View.GONE
    }

    /**
     * Shows or hides SSN fields based on the current view state.
     */
    override fun updateSsnVisibility() {
        // With a valid state, the SSN rows show only while loading with editing off, and the
        // switch shows only while loading. A null or invalid state hides all four views.
        if (viewState != null && viewState?.valid == true) {
                val isBlocked = viewState?.loading == true && viewState?.isEditable != true
                binding.ssnContainer.visibility = if (isBlocked) View.VISIBLE else View.GONE
                binding.ssnConfirmContainer.visibility = if (isBlocked) View.VISIBLE else View.GONE
                binding.ssnSwitch.visibility = if (viewState?.loading == true) View.VISIBLE else View.GONE
                // Changing isChecked here fires the switch listener, which writes isEditable and
                // calls presenter.onFormChanged again.
                binding.ssnSwitch.isChecked = viewState?.isEditable == true
                binding.ssnNoteView.visibility = if (viewState?.showSsnNote == true) View.VISIBLE else View.GONE
            } else {
                binding.ssnContainer.visibility = View.GONE
                binding.ssnConfirmContainer.visibility = View.GONE
                binding.ssnSwitch.visibility = View.GONE
                binding.ssnNoteView.visibility = View.GONE
            }
        }

    /**
     * From here on, each PatientMoreInfoView callback only delegates to the helpers above. Several
     * outcomes share one message: a decline and the pending dialog both show the same warning,
     * while an invalid SSN and a size error both show the input warning.
     */
    override fun showSaved() {
        hideWarning()
    }

    override fun showDeclined() {
        showWarning()
    }

    override fun hideProgress() {
        toggleLoadingDialog(false)
    }

    override fun refreshView() {
        onRefresh()
    }

    override fun showError() {
        showErrorDialog()
    }

    override fun showDateChanged() {
        setBirthDateText()
    }

    override fun onItemRemoved() {
        closeFlow()
    }

    /**
     * A valid SSN clears the warning and rewrites both fields from viewState.
     */
    override fun showSsnValid() {
        hideWarning()
        setSsnText()
        setConfirmSsnText()
    }

    override fun showSsnMismatch() {
        showValidationWarning()
    }

    override fun showSsnInvalid() {
        showInputWarning()
    }

    override fun showSsnSizeError() {
        showInputWarning()
    }

    /**
     * Visibility is updated before the text, so both fields are redrawn from the current view
     * state.
     */
    override fun refreshForm() {
        updateSsnVisibility()
        setSsnText()
        setConfirmSsnText()
    }

    override fun showEdited() {
        updateSsnVisibility()
    }

    override fun showPendingDialog() {
        showWarning()
    }

    /** Closes the submit flow: back to the home screen, as the summary does after a submit. */
    private val navigator = object {
        fun closeFlow() {
            // With inclusive false the home destination stays on the stack and everything above it
            // is popped; if home is not on the stack, nothing is popped.
            navController.popBackStack(com.elrifen.ezreceipts.ResourceIds.homeFragment, false)
        }
    }
}
