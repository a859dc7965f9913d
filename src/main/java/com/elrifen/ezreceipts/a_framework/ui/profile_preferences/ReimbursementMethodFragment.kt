/*
 * Shows and edits a reimbursement payout setup (bank name, account number, routing number, account
 * type and saving or checking method), all held in a ReimbursementViewState that the injected
 * presenter also reads and changes. onViewSetup creates a fresh state or restores a serialized one
 * from the arguments, and setupViews attaches the presenter, which releaseViews detaches again.
 * Edits flow one way: text watchers and radio listeners write into the view state and then tell
 * the presenter. The presenter calls back through the overridden show and bind methods. The save
 * button runs a local check of the required fields before the presenter is asked to save.
 */
package com.elrifen.ezreceipts.a_framework.ui.profile_preferences

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import notifications.ClaimsActivity
import notifications.ReimbursementPresenter as ReimbursementPresenterContract
import contract.ReimbursementViewState
import databinding.FragmentPpReimbursementBinding
import databinding.ReimbursementInputLayoutBinding
import dialogs.AppRatingInvitationResponseDTO
import kotlin.text.Regex as RegexInputFilter
import javax.inject.Inject
import app.format.AccessibilityText
import app.format.UiHelper
import app.presenter.BaseViewState
import watchers.TextWatcherAdapter

class ReimbursementMethodFragment : BaseFragment<FragmentPpReimbursementBinding>(), ClaimsActivity {

    /**
     * Injected before use; every user action in this fragment is forwarded to it.
     */
    @Inject
    lateinit var presenter: ReimbursementPresenterContract
    /**
     * Null until onViewSetup runs, so each reader uses a null check or a safe call.
     */
    override var viewState: ReimbursementViewState? = null
    /**
     * The three watchers are kept in fields so removeTextWatchers can detach the same instances
     * before the fields are refilled.
     */
    private var bankNameWatcher: TextWatcher? = null
    private var accountWatcher: TextWatcher? = null
    private var routingWatcher: TextWatcher? = null
    /**
     * Bound in onViewInitialized, and any use before that throws because the property is lateinit.
     */
    private lateinit var reimbursementInputLayoutBinding: ReimbursementInputLayoutBinding
    /**
     * Created again in bindViewState each time the state is bound; showDialog and the routing info
     * icon show it, and onDestroy dismisses it.
     */
    private var dialog: AppRatingInvitationResponseDTO? = null

    override val analyticsScreenName: String
        get() = "Reimbursement"

    override val layoutResId: Int
        get() = ViewIds.fragmentPpReimbursement

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPpReimbursementBinding
        get() = FragmentPpReimbursementBinding::inflate

    override fun getStateOrNull(): BaseViewState? {
        return viewState
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        // Binds the input layout to the same root view that the main binding uses, so both
        // bindings refer to one view tree.
        reimbursementInputLayoutBinding = ReimbursementInputLayoutBinding.bind(viewBinding.root)
    }

    override fun onViewSetup(arguments: Bundle?) {
        // Starts from a fresh state. It is replaced only if the arguments hold a saved state under
        // the view state key.
        viewState = ReimbursementViewState()
        arguments?.run {
            if (containsKey(getViewStateKey())) {
                viewState = getSerializable(getViewStateKey()) as ReimbursementViewState
                // Marking the state as restored stops onViewReady from showing the selection
                // dialog again, for example after a configuration change.
                viewState?.setRestored(true)
            }
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start, so it intercepts every back press while the fragment is at least
        // created.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is handed to the presenter instead of popping directly, which
                // lets it prompt about unsaved changes through showDiscardDialog.
                viewState?.setClosing(false)
                presenter.onBackPressed()
            }
        }
        // Passing the fragment as the lifecycle owner removes the callback automatically once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onViewReady(view: View) {
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP)
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        // Goes through the activity's back dispatcher, so the header button reaches the same
        // callback as the system back key.
        headerLayout.getLeftTv().setOnClickListener { requireActivity().onBackPressed() }
        headerLayout.setHeaderTitle(
            getString(ResourceIds2.reimbursementMethodTitle)
        )
        viewBinding.btnSaveChanges.setOnClickListener {
            hideKeyboardForView(
                viewBinding.btnSaveChanges
            )
            // A failed check shows its own error dialog, and the presenter is then never called.
            if (validateInputs()) {
                presenter.saveChanges()
            }
        }
        viewBinding.btnDiscardChanges.setOnClickListener {
            hideKeyboardForView(
                viewBinding.btnDiscardChanges
            )
            presenter.discardChanges()
        }
        // The save button is made visible only when the state is both loaded and editable.
        // Otherwise its visibility stays as the layout sets it.
        if (viewState != null && viewState!!.isLoaded()) {
            if (viewState!!.isEditable()) {
                viewBinding.btnSaveChanges.visibility = View.VISIBLE
            }
        }
        // Only a fresh state, one not restored from arguments, triggers the message dialog.
        if (viewState != null && !viewState!!.isRestored()) {
            showSelectionDialog()
        }
    }

    fun showSelectionDialog() {
        // The message comes from the view state's messages through the inherited buildMessageText;
        // a null state passes null to it.
        dialogCreator.showMessageDialog(
            requireContext(),
            null,
            buildMessageText(viewState?.getMessages()),
            0,
            getString(ResourceIds2.acknowledgeButton),
            null
        )
    }

    /**
     * Must run before bindViewState calls setText, otherwise each programmatic setText would fire
     * a watcher and send the stored values back into the state and the presenter.
     */
    private fun removeTextWatchers() {
        reimbursementInputLayoutBinding.bankNameEt.removeTextChangedListener(bankNameWatcher)
        reimbursementInputLayoutBinding.accountNumberEt.removeTextChangedListener(accountWatcher)
        reimbursementInputLayoutBinding.routingNumberEt.removeTextChangedListener(routingWatcher)
    }

    private fun setupTextWatchers() {
        // Each watcher copies the full field text into the view state first and then notifies the
        // presenter, so the presenter always reads the updated value.
        bankNameWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                viewState?.setBankName(s.toString())
                presenter.onBankNameChanged()
            }
        }
        reimbursementInputLayoutBinding.bankNameEt.addTextChangedListener(bankNameWatcher)
        accountWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                viewState?.setAccountNumber(s.toString())
                presenter.onAccountNumberChanged()
            }
        }
        reimbursementInputLayoutBinding.accountNumberEt.addTextChangedListener(accountWatcher)
        routingWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                viewState?.setRoutingNumber(s.toString())
                presenter.onRoutingNumberChanged()
            }
        }
        reimbursementInputLayoutBinding.routingNumberEt.addTextChangedListener(routingWatcher)
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    override fun updateViewsForState() {
        // Nothing is drawn until the state is loaded, so the content layout stays in its
        // layout-defined visibility.
        if (viewState == null || !viewState!!.isLoaded()) {
            return
        }
        viewBinding.contentLayout.visibility = View.VISIBLE
        // The order is remove watchers, bind values, then re-add watchers, so binding never counts
        // as a user edit.
        removeTextWatchers()
        bindViewState()
        if (viewState?.isEditable() == true) {
            // Watchers are added only in editable mode. In read-only mode the fields are hidden
            // and no edits can arrive.
            setupTextWatchers()
        } else {
            // Read-only mode: hide the inputs and show the stored values
            viewBinding.btnSaveChanges.visibility = View.GONE
            // Each editor (radio groups and EditTexts) is swapped for its read-only TextView, and
            // labels are shown beside the values.
            viewBinding.btnDiscardChanges.visibility = View.GONE
            reimbursementInputLayoutBinding.reimbursementMethodTitleTv.visibility = View.GONE
            reimbursementInputLayoutBinding.reimbursementMethodRg.visibility = View.GONE
            reimbursementInputLayoutBinding.reimbursementMethodTv.visibility = View.VISIBLE
            reimbursementInputLayoutBinding.bankNameEt.visibility = View.GONE
            reimbursementInputLayoutBinding.bankNameLabelTv.visibility = View.VISIBLE
            reimbursementInputLayoutBinding.bankNameTv.visibility = View.VISIBLE
            reimbursementInputLayoutBinding.accountNumberEt.visibility = View.GONE
            reimbursementInputLayoutBinding.accountNumberLabelTv.visibility = View.VISIBLE
            reimbursementInputLayoutBinding.accountNumberTv.visibility = View.VISIBLE
            reimbursementInputLayoutBinding.routingNumberEt.visibility = View.GONE
            reimbursementInputLayoutBinding.routingNumberLabelTv.visibility = View.VISIBLE
            reimbursementInputLayoutBinding.routingNumberTv.visibility = View.VISIBLE
            reimbursementInputLayoutBinding.accountTypeRg.visibility = View.GONE
            reimbursementInputLayoutBinding.accountTypeTv.visibility = View.VISIBLE
        }
    }

    private fun bindViewState() {
        // If the state is neither a saving nor a checking method, reimbursementMethodTv keeps
        // whatever text it had before.
        if (viewState?.isSavingMethod() == true) {
            reimbursementInputLayoutBinding.reimbursementMethodTv.text = getString(ResourceIds2.savingMethodText)
            reimbursementInputLayoutBinding.reimbursementMethodTv.contentDescription =
                AccessibilityText.describe(
                    getString(ResourceIds2.reimbursementMethodLabel) + ", " +
                            getString(ResourceIds2.savingMethodText)
                )
        } else if (viewState?.isCheckingMethod() == true) {
            reimbursementInputLayoutBinding.reimbursementMethodTv.text = getString(ResourceIds2.checkingMethodText)
            reimbursementInputLayoutBinding.reimbursementMethodTv.contentDescription =
                AccessibilityText.describe(
                    getString(ResourceIds2.reimbursementMethodLabel) + ", " +
                            getString(ResourceIds2.checkingMethodText)
                )
        }
        reimbursementInputLayoutBinding.bankNameTil.hint = getString(ResourceIds2.bankNameHint)
        // The same value goes to the EditText for editable mode and to the TextView for read-only
        // mode, so either mode can be shown without binding again.
        reimbursementInputLayoutBinding.bankNameEt.setText(viewState?.getBankName())
        reimbursementInputLayoutBinding.bankNameTv.text = viewState?.getBankName()
        reimbursementInputLayoutBinding.bankNameEt.inputType = UiHelper.impl.textInputType()
        // The regex is a negated character class that matches any single character other than
        // letters, digits, #, comma, slash, apostrophe, space, dot and hyphen (\Q.-\E quotes the
        // dot and hyphen). It is handed to UiHelper together with the bank name field.
        UiHelper.impl.addInputFilter(
            reimbursementInputLayoutBinding.bankNameEt,
            RegexInputFilter("[^a-zA-Z0-9#,/' \\Q.-\\E]")
        )
        reimbursementInputLayoutBinding.accountNumberTil.hint = getString(ResourceIds2.accountNumberHint)
        reimbursementInputLayoutBinding.accountNumberEt.setText(viewState?.getAccountNumber())
        reimbursementInputLayoutBinding.accountNumberTv.text = viewState?.getAccountNumber()
        reimbursementInputLayoutBinding.accountNumberEt.inputType = InputType.TYPE_CLASS_NUMBER
        dialog = AppRatingInvitationResponseDTO(requireContext())
        // One content description is shared by both info icons.
        val contentDesc = AccessibilityText.describeButton(
            getString(ResourceIds2.infoButtonDescription)
        )
        reimbursementInputLayoutBinding.accountNumberInfoIv.contentDescription = contentDesc
        reimbursementInputLayoutBinding.accountNumberInfoIv.setOnClickListener {
            // The account info icon goes through the presenter, while the routing info icon below
            // shows the dialog directly.
            presenter.onAccountInfoClicked()
        }
        reimbursementInputLayoutBinding.routingNumberTil.hint = getString(ResourceIds2.routingNumberHint)
        reimbursementInputLayoutBinding.routingNumberEt.setText(viewState?.getRoutingNumber())
        reimbursementInputLayoutBinding.routingNumberTv.text = viewState?.getRoutingNumber()
        reimbursementInputLayoutBinding.routingNumberEt.inputType = InputType.TYPE_CLASS_NUMBER
        reimbursementInputLayoutBinding.routingNumberInfoIv.contentDescription = contentDesc
        reimbursementInputLayoutBinding.routingNumberInfoIv.setOnClickListener { dialog?.show() }
        // The !! operators throw if the state or its account type is null. updateViewsForState has
        // already checked that the state is non-null and loaded.
        val methodName = viewState?.getAccountType()!!
        // accountTypeTv is updated only for a checking or savings account and otherwise keeps its
        // previous text.
        if (viewState!!.isCheckingAccount() || viewState!!.isSavingsAccount()) {
            reimbursementInputLayoutBinding.accountTypeTv.text = methodName
        }
    }

    override fun bindAccountTypeRadio() {
        // The listener is cleared before check() so that the programmatic selection does not reach
        // the presenter as a user choice.
        reimbursementInputLayoutBinding.reimbursementMethodRg.setOnCheckedChangeListener(null)
        reimbursementInputLayoutBinding.reimbursementMethodRg.check(
            if (viewState?.isSavingMethod() == true) R.id.rb_edit_saving else R.id.rb_edit_checking
        )
        reimbursementInputLayoutBinding.reimbursementMethodRg.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.rb_edit_saving) {
                presenter.onSavingSelected()
            } else {
                presenter.onCheckingSelected()
            }
        }
    }

    override fun bindPaymentTypeRadio() {
        // The same pattern as bindAccountTypeRadio: detach the listener, check the button that
        // matches the state, then reattach the listener.
        reimbursementInputLayoutBinding.accountTypeRg.setOnCheckedChangeListener(null)
        reimbursementInputLayoutBinding.accountTypeRg.check(
            if (viewState?.isCheckingAccount() == true) R.id.rb_check else R.id.rb_deposit
        )
        reimbursementInputLayoutBinding.accountTypeRg.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.rb_check) {
                // These literal strings are what bindViewState later shows in accountTypeTv.
                // Tapping rb_deposit, or any id other than rb_check, stores "Savings".
                viewState?.setAccountType("Checking")
            } else {
                viewState?.setAccountType("Savings")
            }
            // The presenter is notified only after the new account type has been written to the
            // state.
            presenter.onAccountTypeChanged()
        }
    }

    override fun showAccountPicker() {
        dialogCreator
            .showSimpleError(
                requireContext(),
                viewState?.getError()!!,
                onMaintenanceModeDismissListener,
                null,
                null
            )
    }

    override fun showDialog() {
        dialog?.show()
    }

    private fun validateInputs(): Boolean {
        // Stays 0 when every field passes. It is passed to getString only when result is false,
        // and by then one branch has set it.
        @StringRes var errorMessageId = 0
        var result = true
        // The checks form an else-if chain, so only the first missing field is reported. For
        // example, with both bank name and account number empty, only bankNameRequired is shown.
        if (TextUtils.isEmpty(viewState?.getBankName())) {
            errorMessageId = ResourceIds2.bankNameRequired
            result = false
        } else if (TextUtils.isEmpty(viewState?.getAccountNumber())) {
            errorMessageId = ResourceIds2.accountNumberRequired
            result = false
        } else if (TextUtils.isEmpty(viewState?.getRoutingNumber())) {
            errorMessageId = ResourceIds2.routingNumberRequired
            result = false
        } else if (TextUtils.isEmpty(viewState?.getAccountType())) {
            errorMessageId = ResourceIds2.accountTypeRequired
            result = false
        }
        if (!result) {
            dialogCreator.showDialogWithButton(
                requireContext(),
                null,
                getString(errorMessageId),
                0,
                null,
                null,
                false
            )
        }
        return result
    }

    override fun showErrorMessage() {
        // Calls the same dialog helper as the validation error, but with a title and generic error
        // strings.
        dialogCreator
            .showDialogWithButton(
                requireContext(),
                getString(ResourceIds2.errorTitle),
                getString(ResourceIds2.errorMessage),
                0,
                null,
                null,
                false
            )
    }

    override fun showSaveErrorDialog() {
        // Identical to showErrorMessage except for the save-specific strings and the last
        // argument, which is true instead of false.
        dialogCreator
            .showDialogWithButton(
                requireContext(),
                getString(ResourceIds2.saveErrorTitle),
                getString(ResourceIds2.saveErrorMessage),
                0,
                null,
                null,
                true
            )
    }

    override fun showDiscardDialog() {
        dialogCreator.showSimpleDialog(
            requireContext(),
            getString(ResourceIds2.unsavedChangesTitle),
            getString(ResourceIds2.unsavedChangesMessage),
            getString(ResourceIds2.unsavedChangesConfirm),
            getString(ResourceIds2.unsavedChangesCancel)
        ) { _: DialogInterface, which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The positive button saves instead of leaving, and the fragment stays on screen.
                presenter.saveChanges()
            } else {
                // Any other button marks the state as closing, discards the edits and pops the
                // back stack right away without waiting for the presenter.
                viewState?.setClosing(true)
                presenter.discardChanges()
                navController.popBackStack()
            }
        }
    }

    override fun navigateBack() {
        navController.popBackStack()
    }

    override fun refreshEditState() {
        // A null state counts as not loading, so the loading dialog is hidden.
        toggleLoadingDialog(viewState?.isLoading() == true)
    }

    override fun setDiscardButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden discard button takes up no layout space.
        viewBinding.btnDiscardChanges.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    companion object
}
