/*
 * Runs the online-access settings screen, which has a switch and a description built from three
 * titled sections, both backed by a serializable view state kept in one field. onViewSetup creates
 * a fresh state, or swaps in the copy saved under viewStateKey and flags it restored. setupViews
 * attaches the presenter and releaseViews detaches it. Toggling the switch writes the flag into
 * the state first and then asks the presenter to update employee settings. The dialog, loading and
 * switch-binding callbacks all read back from that same state.
 */
package com.elrifen.ezreceipts.a_framework.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.FragmentOnlineAccessBinding
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import java.util.Locale
import javax.inject.Inject
import contract.OnlineAccessPresenter
import contract.OnlineAccessView
import contract.OnlineAccessViewState
import app.ui.image.SpannableTextUtil

class OnlineAccessFragment : BaseFragment<FragmentOnlineAccessBinding>(), OnlineAccessView {

    companion object {
    }

    @Inject
    lateinit var presenter: OnlineAccessPresenter
    private var onlineAccess: OnlineAccessViewState? = null

    /**
     * Stays null until onViewSetup has run.
     */
    override val viewState: OnlineAccessViewState? get() = onlineAccess

    override fun onViewSetup(savedInstanceState: Bundle?) {
        onlineAccess = OnlineAccessViewState()

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(viewStateKey)) {
                // The saved copy replaces the fresh state built just above.
                onlineAccess = savedInstanceState.getSerializable(viewStateKey) as OnlineAccessViewState?
                onlineAccess!!.setRestored(true)
            }
        }
    }

    override val layoutResId get() = ViewIds.fragmentOnlineAccess

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnlineAccessBinding
        get() = FragmentOnlineAccessBinding::inflate

    override val analyticsScreenName get() = "Online Access Screen"

    /**
     * Does nothing when there is no state or the state has no message. Otherwise it shows an error
     * dialog that closes through onMaintenanceModeDismissListener.
     */
    override fun showDialog() {
        val state = onlineAccess
        if (state == null) return

        val message = state.getDialogMessage()
        if (message == null) return

        dialogCreator.showErrorDialog(requireContext(), message, onMaintenanceModeDismissListener, null, null)
    }

    override fun updateLoadingState() {
        // A missing state counts as not loading, so the loading dialog gets hidden.
        toggleLoadingDialog(onlineAccess?.isLoading() == true)
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.setTitle(getString(ResourceIds2.onlineAccessTitle))
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)

        headerLayout.leftTv.setOnClickListener { requireActivity().onBackPressed() }

        viewBinding.onlineAccessSwitch.setOnCheckedChangeListener { _, isChecked ->
            onlineAccess?.setOnlineAccessEnabled(isChecked)
            presenter.updateEmployeeSettings()
        }

        // The sections are appended in order: intro, note, footer. Only the footer passes false as
        // the last argument. The note title is upper-cased with Locale.ROOT, so the result does
        // not depend on the device locale.
        val spannable = SpannableTextUtil.buildTitledText(
            requireContext(), getString(ResourceIds2.onlineAccessIntroTitle), getString(ResourceIds2.onlineAccessIntroText), true)
        spannable.append(
            SpannableTextUtil.buildTitledText(
                requireContext(), getString(ResourceIds2.onlineAccessNoteTitle).uppercase(Locale.ROOT), getString(ResourceIds2.onlineAccessNoteText), true))
        spannable.append(SpannableTextUtil.buildTitledText(
            requireContext(), getString(ResourceIds2.onlineAccessFooterTitle), getString(ResourceIds2.onlineAccessFooterText), false))
        viewBinding.onlineAccessDescription.text = spannable
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override fun bindSwitchState() {
        // A null state leaves the switch off. On a CompoundButton, changing isChecked also fires
        // the listener set in onViewReady, so a real change here calls the presenter again.
        viewBinding.onlineAccessSwitch.isChecked = onlineAccess?.getOnlineAccessEnabled() == true
    }

}
