/*
 * Shows a screen offering two choices, logging out or using identity verification, and passes the
 * choice back to the screen beneath it on the navigation back stack. Button taps go to the
 * injected presenter, which answers through onLogoutAction or onUseIdvAction. Each answer stores
 * an IdvAction in the previous back stack entry's saved state under "IDV_ACTION" and then pops
 * this screen. The header's left button and the system back button only pop, so no action is
 * stored. The presenter is attached in setupViews and detached in releaseViews.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import contract.IdVerificationPresenter
import contract.IdVerificationView
import databinding.FragmentIdVerificationBinding
import javax.inject.Inject
import model.IdvAction

class IdVerificationFragment : BaseFragment<FragmentIdVerificationBinding>(), IdVerificationView {
  @Inject
  lateinit var presenter: IdVerificationPresenter
  private lateinit var logoutButton: Button
  private lateinit var useIdVerificationBtn: Button

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentIdVerificationBinding
    get() = FragmentIdVerificationBinding::inflate

  /**
   * Returns null, as this screen keeps no view state for the presenter.
   */
  override fun getPresenterView(): Nothing? = null

  override val analyticsScreenName: String get() = "Id Verification"

  override val layoutResId: Int get() = ViewIds.fragmentIdVerification

  override fun setupViews() = presenter.attachView(this)

  override fun onViewReady(view: View) {
    logoutButton = viewBinding.logoutBtn
    useIdVerificationBtn = viewBinding.useIdVerificationBtn

    logoutButton.setOnClickListener(
      View.OnClickListener { obj: View -> onLogoutClicked(obj) })
    useIdVerificationBtn.setOnClickListener(
      View.OnClickListener { obj: View -> onIdvClicked(obj) })

    headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
    headerLayout.getLeftTv().setOnClickListener { view1: View -> onBackClicked(view1) }
  }

  override fun onRefresh() {}

  override fun releaseViews() {
    presenter.detachView()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Registered with the fragment as lifecycle owner, so the callback is active only while the
    // fragment is started and is dropped when it is destroyed. Because it is enabled from the
    // start, system back becomes a plain pop.
    requireActivity().onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          onBackClicked(null)
        }
      }
    )
  }

  private fun onLogoutClicked(v: View?) {
    presenter.logout()
  }

  private fun onIdvClicked(v: View?) {
    presenter.useIdVerification()
  }

  private fun onBackClicked(v: View?) {
    navController.popBackStack()
  }

  // Hands the chosen action back to the previous screen and leaves this one.
  private fun dispatchIdvAction(action: IdvAction?) {
    val navBackStackEntry = navController.previousBackStackEntry
    // With no previous entry there is nobody to receive the action, so the value is not stored and
    // the screen stays.
    if (navBackStackEntry != null) {
      // Stored before popping so the previous screen finds the value when it becomes current
      // again; LoginFragment observes this key.
      navBackStackEntry.savedStateHandle.set("IDV_ACTION", action)
      navController.popBackStack()
    }
  }

  override fun onLogoutAction() {
    dispatchIdvAction(IdvAction.LOGOUT)
  }

  override fun onUseIdvAction() {
    dispatchIdvAction(IdvAction.USE_IDV)
  }
}
