/*
 * A dialog for editing a payment amount. It is pre-filled from fragment arguments and can also
 * show a switch for applying the balance to the next order and a benefit-month balance. onCreate
 * copies the arguments into fields, and onViewCreated binds the views, sets up the input and
 * reveals the optional sections. A text watcher compares each edit with the balance and sets
 * exceedsBalance. onConfirmClicked checks that flag before writing an EnteredAmount to the
 * previous back stack entry and closing. initViews must run before configureEditText, which uses
 * amountEditText.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import app.format.AccessibilityText
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import app.ui.ViewBindingDialogFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ui.util.BaseConstants
import app.ui.binding.DialogFragmentEnterAmountInputBinding
import injection.injectDependencies
import app.presenter.model.EnteredAmount
import app.ui.image.NumberFormatter
import app.presenter.model.NamedAmount
import watchers.AmountTextWatcher

class PaymentDetailsEnterAmountDialogFragment :
  ViewBindingDialogFragment<DialogFragmentEnterAmountInputBinding>(
    inflate = { inflater, container, attachToParent ->
      DialogFragmentEnterAmountInputBinding.inflate(
        inflater,
        container,
        attachToParent
      )

    }
  ) {
  // Starting amount shown in the field, and later the parsed value on confirm.
  private var amount = 0.0
  // Null when the argument key is absent, so onViewCreated leaves the switch untouched.
  private var useBalanceForNextOrder: Boolean? =null
  private var benefitMonthInfo: NamedAmount? =null
  // Only the watcher updates this, and only while benefitMonthInfo is set, so without a balance it
  // stays false.
  private var exceedsBalance =false
  private lateinit var amountEditText: TextInputEditText
    private lateinit var amountTextInput: TextInputLayout
  private  lateinit var useBalanceForNextOrderSwitch: SwitchMaterial
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getDouble yields 0.0 for a missing key, but the cast requires the arguments
        // bundle itself to exist.
        amount = arguments?.getDouble("Patient_payment_amount") as Double
        if ( arguments?.containsKey("isUseBalanceForNextOrder") == true)
          useBalanceForNextOrder = arguments?.getBoolean("isUseBalanceForNextOrder")
        if ( arguments?.containsKey("benefitMonth_Balance") == true)
          benefitMonthInfo = arguments?.getSerializable("benefitMonth_Balance") as NamedAmount
    }


  private fun configureEditText() {

    // LengthFilter(9) caps the raw text, commas included, at nine characters.
    binding.amountInputField.configure(
      cursorChangeEnabled = true,
      initialValue = "",
      filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9)),
      2
    )
    // The inner layout's margins are zeroed so the field lines up with the rest of the dialog.
    binding.amountInputField.findViewById<TextInputLayout>(IdRes.text_input_layout).apply {
      amountTextInput = this
      (layoutParams as ViewGroup.MarginLayoutParams).let { params ->
        params.setMargins(0, 0, 0, 0)
        layoutParams = params
      }

    }

    amountEditText.gravity = Gravity.END


    amountEditText.addTextChangedListener(
      object : AmountTextWatcher(amountEditText, binding.confirmButton) {
        override fun afterTextChanged(editable: Editable) {
          super.afterTextChanged(editable)
          benefitMonthInfo?.let {
            // Commas are stripped before parsing, so "1,234.50" becomes 1234.5.
            val enteredAmt = amountEditText.text.toString().replace(",", "").toDouble()
            // With a balance of 100.00, entering 120 shows the warning and blocks confirmation,
            // while 100 exactly is allowed.
            if (enteredAmt > it.amount) {
              binding.warningTv.visibility = View.VISIBLE
              // Makes the newly visible warning reachable by accessibility services.
              AccessibilityText.setAccessibilityText(binding.warningTv)
              exceedsBalance = true
            } else {
              // INVISIBLE rather than GONE keeps the warning's space reserved, so the layout does
              // not jump.
              binding.warningTv.visibility = View.INVISIBLE
              exceedsBalance = false
            }
          }

        }
      }
    )

    // Set after the watcher is attached so the initial value is checked too; for example, 12.5 is
    // shown as "12.50".
    amountEditText.setText("%.2f".format(amount))
    // Puts the cursor after the last digit.
    amountEditText.setSelection(amountEditText.length())

  }

  private fun onConfirmClicked(view: View) {

    amount =
      NumberFormatter.parse(amountEditText.text.toString().replace(",",""))

    // A zero amount or one over the balance does nothing, and the dialog stays open.
    if (amount > 0 && !exceedsBalance) {
      // Hand the entered amount back to the screen that opened this dialog
      findNavController().previousBackStackEntry?.savedStateHandle
        ?.set(
          "Patient_payment_amount",
          EnteredAmount(
            amount,
              useBalanceForNextOrderSwitch.isChecked
          )
              )
    findNavController().popBackStack()
    }
  }

  private fun initViews() {
    // Looks up the inner edit text inside the custom input view.
    amountEditText = (binding.amountInputField.findViewById<TextInputEditText>(IdRes.text_input_edit_text))
    useBalanceForNextOrderSwitch =binding.switchMaterial

      // Focuses the field and asks the window to show the keyboard as soon as the dialog opens.
      amountEditText.requestFocus()
      dialog?.window?.setSoftInputMode(
          WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
      )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    initViews()
    super.onViewCreated(view, savedInstanceState)
    injectDependencies()
    configureEditText()
    // The switch appears, with its passed state, only when the caller supplied that argument.
    useBalanceForNextOrder?.let {
      useBalanceForNextOrderSwitch.visibility= View.VISIBLE
      useBalanceForNextOrderSwitch.isChecked = it
    }

    benefitMonthInfo?.let {
      binding.benefitMonthTv.visibility = View.VISIBLE
      binding.balanceTv.visibility = View.VISIBLE
      binding.warningTv.visibility = View.INVISIBLE
      // Label plus formatted balance, reused below inside the warning text.
      val amt = getString(ResourceIds2.available_balance)+BaseConstants.NF.format(it.amount)
      val mymonth =String.format(getString(ResourceIds2.benefit_month_label), it.name)
      binding.benefitMonthTv.text = mymonth
      binding.balanceTv.text = amt
      binding.warningTv.text = String.format(getString(ResourceIds2.amount_exceeds_balance_warning), amt)


    }

    binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
  }
}
