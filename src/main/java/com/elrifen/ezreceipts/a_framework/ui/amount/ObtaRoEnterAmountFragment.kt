/*
 * Runs one step of a claim wizard in which the user enters a payment amount for the selected
 * claims, plus account and invoice numbers when the claim type is PMP. The fragment owns one
 * mutable ObtaRoEnterAmountState. Text listeners write user input into it and notify the attached
 * presenter, and render() reads one-shot flags from it to show dialogs or navigate. onViewSetup
 * creates or restores that state, and onViewReady and every listener dereference it with !!, so it
 * must exist before the view is built. The presenter is attached in setupViews and released in
 * releaseViews.
 */
package com.elrifen.ezreceipts.a_framework.ui.amount

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import app.format.AccessibilityText
import app.format.SsnFormatter
import app.format.UiHelper
import app.obtaro.claims.EnterAmountView
import app.obtaro.claims.ObtaRoEnterAmountPresenter
import app.obtaro.claims.ObtaRoEnterAmountState
import app.ui.amount.AmountFormatWatcher
import databinding.FragmentEnterPaymentAmountBinding
import com.google.android.material.textfield.TextInputLayout
import com.elrifen.d_entity.bean.ClaimType3 as ClaimType
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import com.elrifen.ezreceipts.ui.util.BaseConstants
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import watchers.TextWatcherAdapter
import java.util.Locale
import javax.inject.Inject

class ObtaRoEnterAmountFragment : HeaderWizardFragment<FragmentEnterPaymentAmountBinding>(), EnterAmountView {

	private lateinit var etAccountNumber: EditText

	private lateinit var tvInputLayout: TextInputLayout
	private lateinit var accountLayout: TextInputLayout
	private lateinit var invoiceLayout: TextInputLayout

	private lateinit var etAmount: EditText

	private lateinit var etAInvoiceNumber: EditText

	@Inject
	lateinit var presenter: ObtaRoEnterAmountPresenter

	/**
	 * Null until onViewSetup runs. state and viewState both return this same instance, so input
	 * written by the listeners and flags read by render() live in one object.
	 */
	private var amountModel: ObtaRoEnterAmountState? = null

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnterPaymentAmountBinding
		get() = FragmentEnterPaymentAmountBinding::inflate

	override val state: ObtaRoEnterAmountState?
		get() = amountModel

	override val viewState: ObtaRoEnterAmountState?
		get() = amountModel

	/**
	 * Each flag is cleared before or as it is acted on, so a repeated render() with unchanged
	 * state does not show the same dialog or navigate twice.
	 */
	override fun render() {
		toggleLoadingDialog(this.amountModel?.loading == true)
		val amountModel = this.amountModel!!

		// pickerState carries an error to show once. It is reset to null right after the dialog is
		// requested.
		amountModel.pickerState?.let {
			dialogCreator.showSimpleError(requireContext(), it, onMaintenanceModeDismissListener, null, null)
			amountModel.pickerState = null
		}

		// The destination depends on claim type: PMP returns to the claim list, and every other
		// type returns to the total amount list.
		if (amountModel.visible) {
			amountModel.visible = false
			hideKeyboardForView(etAmount)
			if (amountModel.claimType == ClaimType.PMP) {
				navigateIfCurrent(R.id.pick_and_process_claim_list_graph, R.id.obtaRoClaimListScreen)
			} else {
				navigateIfCurrent(R.id.pick_and_process_claim_list_graph, R.id.totalAmountListScreen)
			}
		}

		// This flag leads to the medical expense claim list whatever the claim type is.
		if (amountModel.enabled) {
			amountModel.enabled = false
			hideKeyboardForView(etAmount)
			navigateIfCurrent(R.id.pick_and_process_claim_list_graph, R.id.medicalExpenseClaimListScreen)
		}

		if (amountModel.valid) {
			amountModel.valid = false
			dialogCreator.createDialogWithOk(
				context,
				getString(R.string.res_0x7f140146_app_obtaro_ui_amount_1),
				getString(R.string.res_0x7f140147_app_obtaro_ui_amount_2), null, null
			)
		}
	}

	/**
	 * A fresh state is the default. It is replaced only when the saved bundle holds the view-state
	 * key, and the restored copy is marked isRestored.
	 */
	override fun onViewSetup(savedInstanceState: Bundle?) {
		amountModel = ObtaRoEnterAmountState()
		if (savedInstanceState != null && savedInstanceState.containsKey(
				BaseFragment.getViewStateKey()
			)
		) {
			amountModel = savedInstanceState.getSerializable(BaseFragment.getViewStateKey()) as ObtaRoEnterAmountState?
			amountModel!!.isRestored = true
		}
	}

	override fun setupViews() {
		presenter.attachView(this)
	}

	override fun releaseViews() {
		presenter.onDestroy()
	}

	override fun onViewReady(view: View) {

		// The nine-character cap counts the whole displayed text, including the leading dollar
		// sign and any grouping commas.
		binding.amountField.setFilters(arrayOf<InputFilter?>(InputFilter.LengthFilter(9)))

		tvInputLayout = binding.amountField.etTv!!
		etAmount = binding.amountField.etData!!
		binding.accountNumberField.setFilters(arrayOf<InputFilter?>(InputFilter.LengthFilter(9)))
		binding.invoiceNumberField.setFilters(arrayOf<InputFilter?>(InputFilter.LengthFilter(9)))

		accountLayout = binding.accountNumberField.etTv!!
		etAccountNumber = binding.accountNumberField.etData!!
		// The regex matches every character other than ASCII letters, digits and the hyphen.
		// \Q...\E quotes the hyphen so it is not read as a range.
		UiHelper.addInputFilter(etAccountNumber, Regex("[^a-zA-Z0-9\\Q-\\E]"))
		invoiceLayout = binding.invoiceNumberField.etTv!!
		etAInvoiceNumber = binding.invoiceNumberField.etData!!
		UiHelper.addInputFilter(etAInvoiceNumber, Regex("[^a-zA-Z0-9\\Q-\\E]"))
		binding.invoiceNumberField.etTv!!.setHint(getString(R.string.res_0x7f1404f7_app_obtaro_ui_amount_18).uppercase(Locale.US))
		binding.accountNumberField.setEditTextMaxLength(resources.getInteger(R.integer.incident_number_max_length))
		binding.invoiceNumberField.setEditTextMaxLength(resources.getInteger(R.integer.incident_number_max_length))

		binding.amountField.etTv!!.setEndIconVisible(true)
		binding.amountField.etTv!!.setEndIconDrawable(R.drawable.ic_baseline_error_outline_18)
		binding.amountField.etTv!!.setEndIconOnClickListener(onAmountInfoClick())
		binding.amountField.etTv!!.setEndIconContentDescription(AccessibilityText.describe(getString(R.string.res_0x7f1404a4_app_obtaro_ui_amount_19)))

		binding.invoiceNumberField.etTv!!.setEndIconDrawable(R.drawable.ic_baseline_error_outline_18)
		binding.invoiceNumberField.etTv!!.setEndIconOnClickListener(onInvoiceHelpClick())
		binding.invoiceNumberField.etTv!!.setEndIconContentDescription(AccessibilityText.describe(getString(R.string.res_0x7f1404f6_app_obtaro_ui_amount_16)))

		binding.accountNumberField.etTv!!.setEndIconDrawable(R.drawable.ic_baseline_error_outline_18)
		binding.accountNumberField.etTv!!.setEndIconContentDescription(AccessibilityText.describe(getString(R.string.res_0x7f140476_app_obtaro_ui_amount_17)))

		super.onViewReady(view)

		headerLayout.setHeaderTitle(getString(R.string.res_0x7f1404a8_app_obtaro_ui_amount_20))
		headerLayout.setHeaderSubtitle(getString(R.string.res_0x7f1404a4_app_obtaro_ui_amount_19))
		headerLayout.setSteps(3, 2)

		val amountModel = this.amountModel!!

		// Only ClaimItem2 elements are passed on, and any other element type in items is dropped.
		// The flag argument is true only for health care card receipts.
		if (amountModel.items != null) {
			binding.selectedClaimsView.bindClaims(
				amountModel.items!!.filterIsInstance<app.obtaro.claims.ClaimItem2>(), amountModel.totalAmount,
				amountModel.claimType == ClaimType.HEALTH_CARE_CARD_RECEIPT
			)
		}

		// The button stays hidden while the amount is exactly 0.0. For example, a restored amount
		// of 12.5 makes it visible straight away.
		binding.btnContinue.visibility = if (amountModel.amount == 0.0) View.GONE else View.VISIBLE
		// The text always starts with a dollar sign, and AmountChangeListener relies on that when
		// it strips the first character before parsing.
		etAmount.setText(String.format("\$%s", BaseConstants.currencyFormat.format(amountModel.amount)))
		etAmount.setSelection(etAmount.length())

		etAmount.requestFocus()
		onViewFocused(etAmount)

		// The watcher is attached after the initial setText, so filling in the starting amount
		// does not trigger AmountChangeListener or the presenter.
		etAmount.addTextChangedListener(AmountFormatWatcher(etAmount, AmountChangeListener()))
		binding.btnContinue.setOnClickListener(onScanClick())

		tvInputLayout.setHint(getString(R.string.res_0x7f140360_app_obtaro_ui_amount_7).uppercase(Locale.US))

		if (amountModel.claimType == ClaimType.HEALTH_CARE_CARD_RECEIPT) {
			binding.cardTransactionsView.visibility = View.VISIBLE
			binding.cardTransactionsView.setup(amountModel.selectedItems.filterIsInstance<app.obtaro.claims.UnverifiedCardTransaction>())
		}

		// Only PMP claims show the account and invoice fields and hide the header's bottom-right
		// button.
		if (amountModel.claimType == ClaimType.PMP) {
			headerLayout.setBottomRightBtnMode(HeaderLinearLayout.BtnMode.GONE)
			binding.accountNumberField.visibility = View.VISIBLE
			binding.invoiceNumberField.visibility = View.VISIBLE

			binding.invoiceNumberField.etTv!!.setEndIconVisible(true)
			binding.accountNumberField.etTv!!.setEndIconVisible(true)

			// The watchers are attached before the fields are filled. Filling them from label and
			// query therefore fires afterTextChanged, which writes the trimmed values back and
			// notifies the presenter.
			etAccountNumber.addTextChangedListener(AccountNumberWatcher())
			etAInvoiceNumber.addTextChangedListener(InvoiceNumberWatcher())

			etAInvoiceNumber.setText(amountModel.label)
			etAccountNumber.setText(amountModel.query)

			// After submission, the account field gets a combined hint and a different help dialog
			// from the one shown before submission.
			if (amountModel.submitted) {
				val hint =
					getString(R.string.res_0x7f140476_app_obtaro_ui_amount_17) + " " + getString(R.string.res_0x7f1426bd_ui_model_common_emataccountnumberhint)
				binding.accountNumberField.etTv!!.hint = hint.uppercase(Locale.US)
				binding.accountNumberField.etTv!!.setEndIconOnClickListener(onAccountHelpClick())
			} else {
				binding.accountNumberField.etTv!!.hint = getString(R.string.res_0x7f1403aa_app_obtaro_ui_amount_9).uppercase(Locale.US)
				binding.accountNumberField.etTv!!.setEndIconOnClickListener(onAmountHelpClick())
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Passing the fragment as lifecycle owner ties the callback to the fragment's lifecycle.
		// AndroidX removes it when that lifecycle is destroyed.
		requireActivity().onBackPressedDispatcher.addCallback(
			this, BackPressedCallback()
		)
	}

	override val layoutResId: Int get() {
		return R.layout.pick_and_process_enter_amount_fragment
	}

	private fun onAmountInfoClick(): View.OnClickListener {
		return View.OnClickListener {
			dialogCreator.createDialogWithOk(
				context,
				getString(R.string.res_0x7f1404a4_app_obtaro_ui_amount_19),
				getString(R.string.res_0x7f14004b_app_obtaro_ui_amount_6), null, null
			)
		}
	}

	private fun onInvoiceHelpClick(): View.OnClickListener {
		return View.OnClickListener {
			dialogCreator.createDialogWithOk(
				context,
				getString(R.string.res_0x7f1404f6_app_obtaro_ui_amount_16),
				getString(R.string.res_0x7f14052b_app_obtaro_ui_amount_14), null, null
			)
		}
	}

	private fun onAmountHelpClick(): View.OnClickListener {
		return View.OnClickListener {
			dialogCreator.createDialogWithOk(
				context,
				getString(R.string.res_0x7f140476_app_obtaro_ui_amount_17),
				getString(R.string.res_0x7f1403ff_app_obtaro_ui_amount_10), null, null
			)
		}
	}

	private fun onAccountHelpClick(): View.OnClickListener {
		return View.OnClickListener {
			dialogCreator.createDialogWithOk(
				context,
				getString(R.string.res_0x7f140476_app_obtaro_ui_amount_17),
				getString(R.string.res_0x7f140524_app_obtaro_ui_amount_8), null, null
			)
		}
	}

	private fun onScanClick(): View.OnClickListener {
		return View.OnClickListener { presenter.onSubmit() }
	}

	/**
	 * It is created enabled and never disabled here, so while registered it always handles back.
	 * It pops one entry and then hides the keyboard.
	 */
	private inner class BackPressedCallback : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			navController.popBackStack()
			hideKeyboardForView(requireView())
		}
	}

	/**
	 * Parses the formatted text, then decides whether Continue is shown. For example, "$1,234.50"
	 * becomes "1234.50" and then 1234.5.
	 */
	private inner class AmountChangeListener : SsnFormatter.Callback {
		override fun onResult(text: String) {
			// Drop grouping separators and the leading currency symbol before parsing
			amountModel!!.amount = text.replace(",", "").substring(1).toDouble()

			// For PMP, the button is shown when the amount is non-zero, and after submission it
			// also needs a non-empty account number. A submitted claim missing either of these
			// hides it.
			if (amountModel!!.claimType == ClaimType.PMP) {
				if (amountModel!!.submitted && amountModel!!.amount != 0.0 && amountModel!!.query.length > 0) {
					binding.btnContinue.visibility = View.VISIBLE
					presenter.onAmountChanged()
					// Returning here skips the call at the end, so the presenter hears about each
					// change exactly once on every path.
					return
				} else if (!amountModel!!.submitted) {
					binding.btnContinue.visibility = if (amountModel!!.amount == 0.0) View.GONE else View.VISIBLE
				} else {
					binding.btnContinue.visibility = View.GONE
				}
			} else {
				binding.btnContinue.visibility = if (amountModel!!.amount == 0.0) View.GONE else View.VISIBLE
			}
			presenter.onAmountChanged()
		}
	}

	/**
	 * Stores the account number as query. Trimming drops every character up to and including space
	 * from both ends, so " AB-12 " becomes "AB-12".
	 */
	private inner class AccountNumberWatcher : TextWatcherAdapter() {
		override fun afterTextChanged(e: Editable) {
			val amountModel = this@ObtaRoEnterAmountFragment.amountModel!!
			amountModel.query = binding.accountNumberField.etData!!.text.toString().trim { it <= ' ' }
			presenter.onQueryChanged()

			// Before submission, the account number has no effect on the button, and only the
			// amount governs it.
			if (amountModel.submitted) {
				binding.btnContinue.visibility = if (amountModel.amount == 0.0 || amountModel.query.length <= 0) View.GONE else View.VISIBLE
			}
		}
	}

	/**
	 * Stores the trimmed invoice number as label and notifies the presenter. It never changes
	 * button visibility.
	 */
	private inner class InvoiceNumberWatcher : TextWatcherAdapter() {
		override fun afterTextChanged(e: Editable) {
			val amountModel = this@ObtaRoEnterAmountFragment.amountModel!!
			amountModel.label = binding.invoiceNumberField.etData!!.text.toString().trim { it <= ' ' }
			presenter.onCodeChanged()
		}
	}

	override val analyticsScreenName: String
		get() = "Pick And Process Enter Amount"

	companion object {}
}
