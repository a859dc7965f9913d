/*
 * Shows a list of two payment-type options and passes each tap to an injected presenter. The
 * presenter drives the screen back through the OneTimePaymentView methods: three yes/no
 * confirmation dialogs and an error navigation. The view state is created, or restored from the
 * saved bundle, in onViewSetup and handed to the base class through getViewStateHolder. The
 * presenter is attached in setupViews and told to clean up in releaseViews.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.ui.buttonlist.CommonButtonListAdapter
import app.ui.binding.FragmentClaimWizardChooserBinding
import app.presenter.model.OneTimePaymentPresenter
import app.presenter.model.OneTimePaymentView
import app.presenter.model.OneTimePaymentViewState
import app.presenter.BaseViewState
import javax.inject.Inject

class OneTimePaymentFragment : BaseFragment<FragmentClaimWizardChooserBinding>(),
OneTimePaymentView {
  @Inject
  lateinit var presenter: OneTimePaymentPresenter
  /**
   * Null until onViewSetup runs, so getViewStateHolder returns null before then. The private
   * setter means only this fragment replaces it.
   */
  var oneTimePaymentViewState: OneTimePaymentViewState? = null
    private set

  override val layoutResId: Int
    get() = R.layout.fragment_claim_wizard_chooser

  override val analyticsScreenName: String
    get() = "One Time Payment Screen"

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentClaimWizardChooserBinding
    get() = FragmentClaimWizardChooserBinding::inflate

  override fun getViewStateHolder(): BaseViewState? = oneTimePaymentViewState

  override fun onViewSetup(savedInstanceState: Bundle?) {
    // A fresh state is created first, so a null bundle or a bundle without the key still leaves a
    // non-null state.
    oneTimePaymentViewState = OneTimePaymentViewState()
    if (savedInstanceState != null && savedInstanceState.containsKey(BaseFragment.viewStateKey)) {
      // A saved state under viewStateKey replaces the fresh one, and isRestored marks that it came
      // from the bundle.
      oneTimePaymentViewState = savedInstanceState.getSerializable(BaseFragment.viewStateKey) as OneTimePaymentViewState
      oneTimePaymentViewState?.isRestored = true
    }
  }

  override fun setupViews() {
    presenter.attachView(this)
  }

  override fun onViewReady(view: View) {
    headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON

    headerLayout.leftTv.setOnClickListener {
      requireActivity().onBackPressed()
    }

    headerLayout.setHeaderTitle(getString(R.string.survey_add_payment_title))
    headerLayout.mode = HeaderLinearLayout.Mode.TOP

    // The ids given here are what the click handler matches on. Both entries use the same leading
    // icon and a trailing chevron.
    val paymentTypeAddOptions: MutableList<CommonButtonListAdapter.IconButtonData?> = ArrayList()
    paymentTypeAddOptions.add(
      CommonButtonListAdapter.IconButtonData(
        PAYMENT_TYPE_QUICK_PAYABLE,
        getString(R.string.payment_plan_payment_type_quickpay),
        R.drawable.ic_payment_type_quick_pay,
        R.drawable.ic_chevron_right
      )
    )

    paymentTypeAddOptions.add(
      CommonButtonListAdapter.IconButtonData(
        PAYMENT_TYPE_OTHER_COMPLETED,
        getString(R.string.payment_plan_payment_type_other_completed),
        R.drawable.ic_payment_type_quick_pay,
        R.drawable.ic_chevron_right
      )
    )

    binding.paymentPlanChooserRv.adapter = CommonButtonListAdapter(paymentTypeAddOptions.filterNotNull()) {
      // The clicked item's tag is cast to ButtonData, and its id picks the presenter call. Any id
      // other than the two constants does nothing.
      when ((it.tag as CommonButtonListAdapter.ButtonData).id) {
        PAYMENT_TYPE_QUICK_PAYABLE -> presenter.onQuickPaySelected()
        PAYMENT_TYPE_OTHER_COMPLETED -> presenter.onOtherCompletedSelected()
      }
    }
  }

  override fun showSecondaryDialog() {
    dialogCreator.showSimpleDialog(
      this.requireContext(),
      title = getString(R.string.OneTimePayment_edit_alert_dialog_title),
      description = getString(R.string.OneTimePayment_edit_alert_dialog_body),
      positiveText = getString(R.string.dialog_yes),
      negativeText = getString(R.string.dialog_no)
    ) { dialog, which ->
      when (which) {
        // Only the positive button reaches the presenter; the negative button does nothing here.
        DialogInterface.BUTTON_POSITIVE -> {
          presenter.onSecondaryDialogConfirmed()
        }
      }
    }
  }

  override fun showCancelDialog() {
    dialogCreator.showSimpleDialog(
      this.requireContext(),
      title = getString(R.string.OneTimePayment_cancel_alert_dialog_title),
      description = getString(R.string.OneTimePayment_cancel_alert_dialog_body),
      positiveText = getString(R.string.dialog_yes),
      negativeText = getString(R.string.dialog_no)
    ) { dialog, which ->
      when (which) {
        DialogInterface.BUTTON_POSITIVE -> presenter.onCancelConfirmed()
      }
    }
  }

  /**
   * Uses the same title and body strings as showCancelDialog, but confirming calls
   * onRemoveConfirmed instead of onCancelConfirmed.
   */
  override fun showRemoveDialog() {
    dialogCreator.showSimpleDialog(
      this.requireContext(),
      title = getString(R.string.OneTimePayment_cancel_alert_dialog_title),
      description = getString(R.string.OneTimePayment_cancel_alert_dialog_body),
      positiveText = getString(R.string.dialog_yes),
      negativeText = getString(R.string.dialog_no)
    ) { dialog, which ->
      when (which) {
        DialogInterface.BUTTON_POSITIVE -> presenter.onRemoveConfirmed()
      }
    }
  }

  override fun showError() {
    // Passes this fragment's destination id along with the action to fourGateFragment, so the move
    // is tied to this screen's destination.
    navigateIfCurrent(
      R.id.oneTimePaymentFragment,
      R.id.action_oneTimePaymentFragment_to_fourGateFragment
    )
  }

  override fun releaseViews() {
    // Ends the presenter's work when the base class releases the views; it pairs with attachView
    // in setupViews.
    presenter.onDestroy()
  }

  companion object {
    /**
     * The two values only need to differ, since the click handler tells the options apart by them
     * alone.
     */
    private const val PAYMENT_TYPE_QUICK_PAYABLE = 0
    private const val PAYMENT_TYPE_OTHER_COMPLETED = 1
  }
}
