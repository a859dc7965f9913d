/*
 * Shows a loading screen that asks the presenter to load and then moves on through
 * navigateIfCurrent, using a success or an error action. A LoadingViewState is created during
 * setup or restored from the saved bundle and marked as restored. onResume calls load only when
 * that state asks for it. When connectivity returns and a reload is pending, the pending flag is
 * cleared and load runs either at once or, if the reload is delayed, 1500 ms later. The header is
 * hidden and the loading message is announced for accessibility.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import com.elrifen.ezreceipts.a_framework.ui.connectivity.ConnectivityController
import app.format.AccessibilityText
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import contract.LoadingPresenter
import contract.LoadingView
import contract.LoadingViewState
import app.ui.binding.LoadingBinding as FragmentLoadingBinding
import javax.inject.Inject

class LoadingFragment : BaseFragment<FragmentLoadingBinding>(), LoadingView, ConnectivityController.ConnectionListener {
  companion object {}

  @Inject
  lateinit var presenter: LoadingPresenter
  override var viewState: LoadingViewState? = null

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoadingBinding
    get() = FragmentLoadingBinding::inflate

  override fun getPresenterView(): LoadingViewState? = viewState

  override val analyticsScreenName: String get() = "Loading Screen"

  override val layoutResId: Int get() = ViewIds.fragmentLoading

  override fun isConnectivityMonitored(): Boolean = false

  override fun onViewSetup(savedInstanceState: Bundle?) {
    viewState = LoadingViewState()
    // True only when a bundle exists and holds the view-state key; a null bundle gives null, which
    // does not equal true.
    val isRetainingOperation =
      savedInstanceState?.containsKey(BaseFragment.getViewStateKey()) == true
    if (isRetainingOperation) {
      val retainedViewState =
        savedInstanceState?.getSerializable(BaseFragment.getViewStateKey()) as LoadingViewState

      viewState = retainedViewState
      viewState?.setRestored(true)
    }
  }

  override fun setupViews() {
    presenter.attachView(this)
  }

  override fun onViewReady(view: View) {
    headerLayout.visibility = View.GONE

    AccessibilityText.announce(
      requireActivity(),
      getString(ResourceIds2.loadingMessage),
    )
  }

  override fun onRefresh() {}

  override fun releaseViews() {
    presenter.detachView()
  }

  override fun onResume() {
    super.onResume()
    // viewState is assigned in onViewSetup, so this relies on setup having run before the fragment
    // resumes.
    if (viewState!!.shouldLoadOnResume()) {
      presenter.load()
    }
  }

  override fun showSuccess() {
    // Passes this screen's own destination id together with the action so that navigation is tied
    // to the loading destination.
    navigateIfCurrent(ResourceIds.loadingFragment, ResourceIds.actionLoadingSuccess)
  }

  override fun onConnectionRestored() {
    // Clearing the pending flag before loading means a repeated connection-restored event does not
    // start a second load.
    if (viewState!!.isReloadPending()) {
      viewState!!.setReloadPending(false)
      if (viewState!!.isReloadDelayed()) {
        val delay = 1500 // milliseconds value
        // Posting on a view runs the callback on the main thread. For example, if the connection
        // returns at t=0, the reload starts at t=1.5 s.
        headerLayout!!.postDelayed({ onDelayedNavigate() }, delay.toLong())
      } else {
        presenter.load()
      }
    }
  }

  private fun onDelayedNavigate() {
    // Marks the reload as started before load is called, so the flag is already set when the
    // presenter runs.
    viewState!!.setReloadStarted(true)
    presenter!!.load()
  }

  override fun showError() {
    navigateIfCurrent(ResourceIds.loadingFragment, ResourceIds.actionLoadingError)
  }
}
