/*
 * Shows a dialog where the user types a patient SSN, pre-filled from the fragment arguments, and
 * hands the result back to the screen that opened it. setUpViews injects the presenter, reads the
 * arguments, fills and masks the input and attaches an SsnTextWatcher that reformats each edit. A
 * submit click copies the raw text into ssnState and asks the presenter to check it. The presenter
 * then calls back showSsnError, showFormatError or returnResult. ssnState is created in
 * onRestoreBundle, and the binding exists only between onCreateView and onDestroyView.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import com.elrifen.ezreceipts.IntegerIds
import com.elrifen.ezreceipts.StringIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import app.ui.binding.TextInputFormBinding
import app.format.AccessibilityText
import app.format.SsnFormatter
import injection.FragmentInjector
import javax.inject.Inject
import app.presenter.model.PatientSSNPresenter
import app.presenter.model.PatientSSNView
import app.presenter.model.SsnState
import app.ui.image.MaskTransformation
import app.presenter.BaseViewState

class SelectPatientSSNDialogFragment : BaseDialogFragment(), PatientSSNView {

  //region Fields

  private var ssnState: SsnState? = null
  /**
   * Pre-fill value taken from the arguments and formatted into the input field.
   */
  private var ssnNumber: String? = null
  /**
   * Picks the result key in returnResult: true writes under "Patient_SSN_key_confirm", false or
   * null under "Patient_SSN_key".
   */
  private var confirmMode: Boolean? = false
  /**
   * Lazy because reading resources needs the fragment to be attached; SsnTextWatcher uses it as
   * the length cap.
   */
  internal val ssnMaxLengthWithMask by lazy {
    resources.getInteger(IntegerIds.text_input_ssn_max_length)
  }

  //endregion

  //region Injected Fields

  @Inject
  lateinit var presenter: PatientSSNPresenter

  //endregion

  //region Binding

  private var binding: TextInputFormBinding? = null
  /**
   * Non-null view of binding; throws if used before onCreateView or after onDestroyView.
   */
  val b: TextInputFormBinding
    get() = binding!!

  //endregion

  //region View

  override fun initViews() = presenter.attachView(this)

  override fun setUpViews(view: View) {
    requestFocusAndShowKeyboard()
    // presenter is lateinit and assigned only here, so initViews and releaseViews fail unless this
    // has run first.
    FragmentInjector.inject(this)
    confirmMode = arguments?.getBoolean("Patient_SSN_key_confirm")
    ssnNumber = arguments?.getString("Patient_SSN_key_number")
    b.inputField.setText(SsnFormatter.format(ssnNumber!!))

    b.inputField.transformationMethod = MaskTransformation(1)
    // Puts the cursor after the pre-filled text.
    b.inputField.setSelection(b.inputField.length())
    b.inputField.addTextChangedListener(SsnTextWatcher(this))
    b.submitButton.setOnClickListener(::onSubmitClicked)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = TextInputFormBinding.inflate(inflater, container, false)
    return b.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropped so the fragment holds no views after they are destroyed.
    binding = null
  }

  override fun releaseViews() = presenter.onDestroy()

  override fun onRestoreBundle(savedViewState: Bundle?) {
    super.onRestoreBundle(savedViewState)
    // A fresh state is the default, so getState is non-null after this even without a saved
    // bundle.
    ssnState = SsnState()
    savedViewState?.run {
      // Only a bundle holding the view-state key replaces it; the restored state is flagged so the
      // presenter can tell it apart.
      if (containsKey(BaseFragment.getViewStateKey())) {
        ssnState = getSerializable(BaseFragment.getViewStateKey()) as SsnState?
        ssnState!!.setRestored(true)
      }
    }
  }

  override fun getState() = ssnState

  override fun getStateOrNull(): BaseViewState? = getState()

  override fun showSsnError() {
    b.hintText.text = getString(StringIds.ssn_error_message).format()
    b.hintText.visibility = View.VISIBLE
    AccessibilityText.announce(b.hintText)
  }

  override fun showFormatError() {
    b.hintText.text = getString(StringIds.ssn_length_error_format).format(9)
    b.hintText.visibility = View.VISIBLE
    AccessibilityText.announce(b.hintText)
  }

  override fun returnResult() {
    b.hintText.visibility = View.INVISIBLE
    // Writes into the previous entry's savedStateHandle before popping, so that screen finds the
    // value when it resumes.
    findNavController().previousBackStackEntry?.savedStateHandle
      // Hand the entered SSN back to the calling screen
      ?.set(
           if (confirmMode == true) "Patient_SSN_key_confirm" else "Patient_SSN_key",
           SsnFormatter.format("${ssnState?.ssn}")
         )
    // Navigate back to previous screen
    findNavController().popBackStack()
  }

  //endregion

  //region Handlers

  private fun onSubmitClicked(view: View) {
    // The presenter reads the SSN from shared state, so it must be stored before onSsnSubmitted
    // runs.
    ssnState?.ssn = b.inputField.text.toString()
    presenter.onSsnSubmitted()
  }

  //endregion

  //region Private

  private fun requestFocusAndShowKeyboard() {
    b.inputField.requestFocus()
    dialog?.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
    )
  }

  //endregion
}
