/*
 * Screen in the claims wizard that lists claims which are not covered, with a header title and
 * three action buttons. The fragment owns a NotCoveredState, which starts fresh or is restored
 * from the saved bundle in onViewSetup, and exposes it through getState and viewState. The
 * presenter is attached in setupViews and detached in releaseViews, and every button tap goes
 * straight to it. onConnectionRestored renders the current state: the loading dialog, the error
 * dialog, the list, and the empty-state texts. It also acts on one-shot navigation flags, clearing
 * each after use. A back press notifies the presenter, then pops the stack.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.BaseViewState
import app.obtaro.claims.NotCoveredPresenter
import app.obtaro.claims.NotCoveredState
import app.obtaro.claims.NotCoveredView
import app.ui.binding.ObtaRoNotCoveredBinding
import com.elrifen.d_entity.bean.ClaimType3
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import androidx.navigation.NavController as Navigator
import javax.inject.Inject
import recycler.ProvidersAdapter

class ObtaRoNotCoveredFragment : HeaderWizardFragment<ObtaRoNotCoveredBinding>(), NotCoveredView {
    @Inject
    lateinit var presenter: NotCoveredPresenter
    /**
     * Null until onViewSetup runs, and null after a restore if the bundle held null under the key.
     */
    private var notCoveredState: NotCoveredState? = null
    private var adapter: ProvidersAdapter? = null

    override val layoutResId: Int
        get() = LayoutIds.fragmentObtaRoNotCovered

    /**
     * Same object as getState, so the base class and the view interface see one state.
     */
    override val viewState: BaseViewState?
        get() = getState()

    override val analyticsScreenName: String
        get() = "Pick And Process Not Covered Claims"

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A fresh state is made on every setup and replaced only when the bundle has the
        // view-state key.
        notCoveredState = NotCoveredState()
        if (savedInstanceState != null && savedInstanceState.containsKey(BaseFragment.viewStateKey)) {
            // The nullable cast lets a stored null through, so setRestored is skipped and later
            // renders have no state to work from.
            notCoveredState = savedInstanceState.getSerializable(BaseFragment.viewStateKey) as NotCoveredState?
            notCoveredState?.setRestored(true)
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        viewBinding.list.layoutManager = LinearLayoutManager(context)
        adapter = ProvidersAdapter()
        adapter?.setViewHolderFactory(ClaimViewHolder.ClaimViewHolderFactory())
        // Claims from a restored state appear at once instead of waiting for the next render.
        notCoveredState?.claims?.let { adapter?.setItems(it) }
        viewBinding.list.adapter = adapter
        val title = getString(ResourceIds2.obtaRoNotCoveredTitle)
        headerLayout.showSubtitle(title)
        headerLayout.mode = HeaderLinearLayout.Mode.TOP_BOTTOM_BOLD_SUBTITLE
        viewBinding.continueButton.setOnClickListener { view: View -> onContinueClick(view) }
        viewBinding.policiesActionButton.setOnClickListener { view: View -> onPoliciesClick(view) }
        viewBinding.claimsActionButton.setOnClickListener { view: View -> onClaimsClick(view) }
    }

    private fun onContinueClick(view: View) {
        presenter.onContinue()
    }

    private fun onPoliciesClick(view: View) {
        presenter.onPoliciesAction()
    }

    private fun onClaimsClick(view: View) {
        presenter.onClaimsAction()
    }

    override fun getState(): NotCoveredState? {
        return notCoveredState
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ObtaRoNotCoveredBinding
        get() = ObtaRoNotCoveredBindingInflater

    override fun onConnectionRestored() {
        val state = notCoveredState
        // The dialog shows only when loading is exactly true, so a null state hides it.
        toggleLoadingDialog(state?.loading == true)
        if (state?.dialogMessage != null) {
            dialogCreator.showSimpleError(requireContext(), state.dialogMessage!!, onMaintenanceModeDismissListener, null, null)
            // Cleared after showing so the next render does not raise the same error again.
            state.dialogMessage = null
        }
        state?.claims?.let { adapter?.setItems(it) }
        // If both flags are true, noClaims wins; if neither is, title and button visibility stay
        // as they were.
        if (state?.noClaims == true) {
            headerLayout.showTitle(getString(ResourceIds2.noClaimsTitle))
            viewBinding.title.setText(ResourceIds2.noClaimsMessage)
            viewBinding.claimsActionButton.visibility = View.VISIBLE
            viewBinding.policiesActionButton.visibility = View.GONE
        } else if (state?.noPolicies == true) {
            headerLayout.showTitle(getString(ResourceIds2.noPoliciesTitle))
            viewBinding.title.setText(ResourceIds2.noPoliciesMessage)
            viewBinding.claimsActionButton.visibility = View.GONE
            viewBinding.policiesActionButton.visibility = View.VISIBLE
        }
        if (state?.navigateToDetails == true) {
            // PMP claims take the PMP details action; any other type, including null, takes the
            // generic details action.
            if (state.claimType == ClaimType3.PMP) {
                navigateIfCurrent(ResourceIds.obtaRoNotCoveredFragment, ResourceIds.actionNotCoveredToPmpDetails)
            } else {
                navigateIfCurrent(ResourceIds.obtaRoNotCoveredFragment, ResourceIds.actionNotCoveredToDetails)
            }
            // Reset so one flag set leads to one navigation, not one per render.
            state.navigateToDetails = false
        }
        if (state?.needsLoggedInHost == true) {
            navigateToLoggedInHost()
            state.needsLoggedInHost = false
        }
        if (state?.navigateToHome == true) {
            // With inclusive false, the home destination stays on the stack and everything above
            // it is popped.
            navController.popBackStack(ResourceIds.obtaRoHomeFragment, false)
            state.navigateToHome = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner ties the callback to it, so it is removed when
        // the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, ObtaRoNotCoveredBackPressedCallback(this))
    }

    companion object {
        // Gives the back-press callback access to the fragment's navigator.
        fun navigatorFor(fragment: ObtaRoNotCoveredFragment): Navigator {
            return fragment.navController
        }
    }
}
