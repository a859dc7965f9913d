/*
 * Shows the text-message preferences screen: a header that summarizes the saved phone numbers and
 * a footer list with an intro row and one switch row per option. onViewSetup creates or restores
 * the view state, and bindAuthorization then builds the option rows and the summary from it before
 * the scroll content is revealed. Switch changes are written into the view state before the
 * presenter is told. The presenter is attached in setupViews and detached in releaseViews, and it
 * drives loading, alerts, help and navigation through the TextPreferencesView callbacks.
 */
package com.elrifen.ezreceipts.a_framework.ui.profile_preferences

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import app.ui.binding.ScrollFormBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textview.MaterialTextView
import com.elrifen.b_adapter.presenter.profile_preferences.PhoneNumbersList
import com.elrifen.b_adapter.presenter.profile_preferences.TextPreferencesViewState
import com.elrifen.ezreceipts.IntegerIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.format.AccessibilityText
import notifications.TextPreferencesPresenter
import notifications.TextPreferencesView
import app.presenter.BaseViewState
import javax.inject.Inject

class TextPreferencesFragment : BaseFragment<ScrollFormBinding>(), TextPreferencesView {

    companion object {}

    override val layoutResId: Int
        get() = ViewIds.fragmentTextPreferences

    override val analyticsScreenName: String
        get() = "Text Preferences"

    /**
     * Holds all screen data and is what getStateOrNull returns; it stays null until onViewSetup
     * runs.
     */
    override var viewState: TextPreferencesViewState? = null

    @Inject
    lateinit var presenter: TextPreferencesPresenter

    override fun getStateOrNull(): BaseViewState? {
        return viewState
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A fresh state is made first and is replaced only when the saved bundle has the
        // view-state key; the restored copy is flagged with setRestored(true).
        viewState = TextPreferencesViewState()
        if (savedInstanceState != null && savedInstanceState.containsKey(BaseFragment.viewStateKey)) {
            viewState = savedInstanceState.getSerializable(BaseFragment.viewStateKey) as TextPreferencesViewState
            viewState?.setRestored(true)
        }
    }

    override fun bindAuthorization() {
        rebuildOptions()

        updateSummary()

        // The !! calls mean the state needs a range whose primary and secondary values are both
        // non-null, or this throws.
        viewBinding.authorizationLayout.setAuthorizations(
                viewState?.range?.getPrimary()!!,
                viewState?.range?.getSecondary()!!,
                true)
        // The content becomes visible only after the options, summary and authorizations are
        // bound.
        viewBinding.contentScroll.visibility = View.VISIBLE
    }

    /**
     * Put the phone #'s together.
     */
    private fun formatSummary(entry: PhoneNumbersList.PhoneEntry?): String {
        // With both length resources set to 3, area "555", prefix "123" and suffix "4567" give
        // "(555) 123-4567", while a partial area code "55" gives "(55" with no closing
        // parenthesis. A null entry throws at the !! check.
        val builder = StringBuilder()
        if (entry!!.getAreaCode().length > 0) {
            builder.append("(").append(entry.getAreaCode())
            if (entry.getAreaCode().length == resources.getInteger(IntegerIds.areaCodeLength)) {
                builder.append(") ")
            }
        }
        if (entry.getPrefix().length > 0) {
            builder.append(entry.getPrefix())
            if (entry.getPrefix().length == resources.getInteger(IntegerIds.prefixLength)) {
                builder.append("-")
            }
        }
        if (entry.getSuffix().length > 0) {
            builder.append(entry.getSuffix())
        }
        return builder.toString()
    }

    /**
     * Shows the single phone number, or the count of numbers when there are several or none.
     */
    private fun updateSummary() {
        val phoneNumbers = viewState?.phoneNumbers
        // A missing list or missing phones both count as 0.
        val numberCount = phoneNumbers?.phones?.size ?: 0
        if (numberCount == 1) {
            viewBinding.titleText.visibility = View.GONE
            // Exactly one number hides the count title and puts the formatted number in the
            // message text.
            val phoneString = formatSummary(phoneNumbers!!.phones.get(0)!!)
            val text = String.format(getString(ResourceIds2.textPreferencesSingleNumber), phoneString)
            viewBinding.messageText.text = text
            viewBinding.headerLayout.contentDescription = AccessibilityText.describe(text)
        } else {
            // For 0 or several numbers the title shows the count, for example "3", and the message
            // text is left as it was.
            viewBinding.titleText.visibility = View.VISIBLE
            viewBinding.titleText.text = numberCount.toString()
            viewBinding.headerLayout.contentDescription = AccessibilityText.describe(getString(ResourceIds2.textPreferencesNumbers) + ", " + numberCount)

        }
    }

    /**
     * Rebuilds the message row followed by one switch row per option.
     */
    private fun rebuildOptions() {
        // Clearing first keeps repeated calls, from bindAuthorization and showHelp, from stacking
        // duplicate rows.
        viewBinding.footerLayout.removeAllViews()

        //The first row only shows a title and a message.
        val mostLayout = layoutInflater.inflate(ViewIds.itemOption, null)
        val titleText = mostLayout.findViewById<View>(ResourceIds.optionTitle) as MaterialTextView
        val switchEditText = mostLayout.findViewById<View>(ResourceIds.optionSwitch)
        val imageView = mostLayout.findViewById<View>(ResourceIds.optionArrow)
        val messageText = mostLayout.findViewById<View>(ResourceIds.optionMessage) as MaterialTextView

        switchEditText.visibility = View.GONE
        imageView.visibility = View.GONE
        titleText.text = getString(ResourceIds2.textPreferencesOptionsTitle)
        messageText.text = getString(ResourceIds2.textPreferencesOptionsMessage)
        viewBinding.footerLayout.addView(mostLayout)

        // With no options, only the intro row is shown.
        for (option in viewState?.phoneNumbers?.options ?: emptyList()) {
            val layout = layoutInflater.inflate(ViewIds.itemOption, null)
            val titleMe = layout.findViewById<View>(ResourceIds.optionTitle) as MaterialTextView
            titleMe.visibility = View.GONE
            val messageMe = layout.findViewById<View>(ResourceIds.optionMessage) as MaterialTextView
            messageMe.visibility = View.GONE
            val swithchMe = layout.findViewById<View>(ResourceIds.optionSwitch) as SwitchMaterial
            swithchMe.visibility = View.VISIBLE
            swithchMe.text = option.title
            swithchMe.contentDescription = AccessibilityText.describeSwitch(option.title)
            val arrowImage = layout.findViewById<View>(ResourceIds.optionArrow)
            arrowImage.visibility = View.GONE

            // Read-only options get no visible switch and no listener, so they can't be toggled
            // here.
            if (option.isReadOnly) {
                layout.findViewById<View>(ResourceIds.optionSwitch).visibility = View.GONE
            } else {
                // The checked state is set before the listener is attached, so this initial value
                // does not fire onOptionChecked.
                swithchMe.isChecked = option.isChecked

                //The switch can't be changed while there is no phone number.
                if (viewState?.phoneNumbers?.phones?.size == 0) {
                    swithchMe.isEnabled = false
                }
                swithchMe.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                    onOptionChecked(option, swithchMe, buttonView, isChecked)
                }
            }
            viewBinding.footerLayout.addView(layout)
        }
    }

    /**
     * Stores the changed option in the state and tells the presenter.
     */
    private fun onOptionChecked(
            option: PhoneNumbersList.Option,
            swithchMe: SwitchMaterial,
            buttonView: CompoundButton?,
            isChecked: Boolean
    ) {
        // The option is recorded before the checked flag. The flag is read from the switch itself
        // rather than from the listener arguments.
        viewState?.updateOption(option)
        viewState?.setOptionChecked(swithchMe.isChecked)
        presenter.onToggleChanged()
    }

    override fun updateLoadingState() {
        // A null state or a false loading flag hides the loading dialog.
        toggleLoadingDialog(viewState?.loading == true)
    }

    override fun showAlert() {
        val alert = viewState?.dialog
        if (alert != null) {
            //Dismissing the dialog leaves the screen when the state asks for it.
            dialogCreator.showSimpleError(
                    requireContext(),
                    alert,
                    onMaintenanceModeDismissListener,
                    if (viewState?.closeOnDismiss == true) DialogInterface.OnDismissListener { dialog: DialogInterface -> onDialogDismissed(dialog) } else null,
                    null)
        }
    }

    override fun navigateBack() {
        // Pops back to the preferences screen; with inclusive false, that screen stays on the
        // stack.
        navController.popBackStack(ResourceIds.preferencesFragment, false)
    }

    override fun showHelp() {
        // The option rows are rebuilt before the help dialog opens, so the switches match the
        // current state.
        rebuildOptions()
        dialogCreator.createDialogWithOk(
                requireContext(),
                viewState?.helpInfo?.message,
                getString(ResourceIds2.helpDialogTitle),
                null,
                null)
    }

    override fun setupViews() {
        //Give the controller the handle.
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        // Header text and button mode are set here because the view now exists.
        headerLayout.setTitle(getString(ResourceIds2.textPreferencesTitle))
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.leftTv.setOnClickListener { view: View -> onBackClick(view) }
        // Tapping the header goes through onSaveClick, which calls presenter.onBack just as the
        // back control does.
        viewBinding.headerLayout.setOnClickListener { view: View -> onSaveClick(view) }
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Handle the system back button.
        val dispatcher = requireActivity().onBackPressedDispatcher
        // The callback is tied to this fragment's lifecycle and is enabled from the start, so
        // system back goes to the presenter instead of popping the stack directly.
        dispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBack()
            }
        })
    }

    public override fun applyTheme() {
        // Moves from the text-preferences destination to the next one through navigateIfCurrent.
        navigateIfCurrent(
                ResourceIds.textPreferencesFragment,
                ResourceIds.textPreferencesNextFragment)
    }

    //region Click Handlers
    private fun onBackClick(view: View) {
        presenter.onBack()
    }

    private fun onSaveClick(view: View) {
        presenter.onBack()
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        navigateBack()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ScrollFormBinding
        get() = ScrollFormBinding::inflate
}
