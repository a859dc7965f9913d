/*
 * Shows a paged list of claims that the user can select, with a bottom action bar that can slide
 * in or out. onViewSetup creates or restores the ObtaRoState2, and setupViews attaches the
 * presenter. onViewReady wires the list, the header, claim selection and the bottom-bar click to
 * presenter calls, and releaseViews detaches the presenter. onStateChanged reads the same state
 * object exposed through viewState and renders it.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrifen.ezreceipts.AnimIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.ui.binding.FragmentHiddenClaimsPnpBinding
import javax.inject.Inject
import listener.PaginationListener
import listeners.SimpleAnimationListener
import app.obtaro.claims.ClaimItem2
import app.obtaro.claims.HiddenClaimsPresenter
import app.obtaro.claims.ObtaRoState2
import app.obtaro.claims.ObtaRoView2

class ObtaRoHiddenClaimsFragment : HeaderWizardFragment<FragmentHiddenClaimsPnpBinding>(),
    ObtaRoView2 {

    companion object

    @Inject
    lateinit var presenter: HiddenClaimsPresenter

    private lateinit var pnpClaimsAdapter: HiddenClaimsAdapter

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * This one state object is shared with the presenter through viewState. It is null until
     * onViewSetup runs, and the !! reads in onStateChanged depend on that having happened.
     */
    private var state: ObtaRoState2? = null

    override val viewState: ObtaRoState2?
        get() = state

    /**
     * Each one-shot flag (dialogMessage, isClaimsChanged, isAnimateVisibility, isExitScreen) is
     * reset once handled. A repeated call with no new flags therefore only re-applies the loading
     * dialog.
     */
    override fun onStateChanged() {
        toggleLoadingDialog(state?.showLoading == true)
        if (state!!.dialogMessage != null) {
            dialogCreator.showSimpleError(
                requireContext(), state!!.dialogMessage!!,
                onMaintenanceModeDismissListener,
                null,
                null
            )
            // Cleared after showing so the same error dialog is not raised again on the next state
            // change.
            state!!.dialogMessage = null
        }
        if (state!!.isClaimsChanged) {
            state!!.isClaimsChanged = false
            pnpClaimsAdapter.setItems(
                state!!.claims)
            // Claims are shown only when loading has finished and the list is non-empty. Otherwise
            // the empty state is shown, including while a load is still running.
            if (!state!!.isLoading && state!!.claims.isNotEmpty()) {
                pnpClaimsAdapter.showClaims()
            } else {
                pnpClaimsAdapter.showEmptyState(false)
            }
            // Dropping the previous listener first keeps a single pagination listener on the list,
            // so repeated claim changes don't stack duplicate loadMore triggers.
            viewBinding.recyclerView.clearOnScrollListeners()
            // Loads the next page once the list is scrolled near its end
            viewBinding.recyclerView.addOnScrollListener(object :
                PaginationListener(linearLayoutManager) {
                override fun getVisibleThreshold(): Int {
                    return 25
                }

                // Read from the state on every access rather than captured, so the listener sees
                // later changes made to the same state object.
                override val isLoading: Boolean
                    get() = state!!.isLoading

                override val hasMoreItems: Boolean
                    get() = state!!.hasMoreItems

                override fun loadNextPage() {
                    presenter.loadMore()
                }
            })
        }
        if (state!!.isAnimateVisibility) {
            state!!.isAnimateVisibility = false
            val animHideBottomBar = AnimationUtils.loadAnimation(context, AnimIds.hideBottomBar)
            val animShowActionBar = AnimationUtils.loadAnimation(context, AnimIds.showBottomBar)
            // Hiding plays the animation and sets GONE only when it ends. Showing runs only if the
            // bar is currently GONE, so an already visible bar is not re-animated. The bar becomes
            // VISIBLE at animation start so the slide-in is seen.
            if (state!!.isHideView) {
                animHideBottomBar.setAnimationListener(object : SimpleAnimationListener() {
                    override fun onAnimationEnd(animation: Animation) {
                        viewBinding.bottomBar.visibility = View.GONE
                    }
                })
                viewBinding.bottomBar.startAnimation(animHideBottomBar)
            } else if (viewBinding.bottomBar.visibility == View.GONE) {
                animShowActionBar.setAnimationListener(object : SimpleAnimationListener() {
                    override fun onAnimationStart(animation: Animation) {
                        viewBinding.bottomBar.visibility = View.VISIBLE
                    }
                })
                viewBinding.bottomBar.startAnimation(animShowActionBar)
            }
        }
        if (state!!.isExitScreen) {
            requireActivity().onBackPressed()
            state!!.isExitScreen = false
        }
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        state =
            ObtaRoState2()
        // A saved state found under viewStateKey replaces the fresh one and is marked as restored.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(BaseFragment.viewStateKey)) {
                state = savedInstanceState.getSerializable(
                    BaseFragment.viewStateKey) as ObtaRoState2?
                state!!.setRestored(true)
            }
        }
    }

    override fun setupViews() {
        // Attaching here pairs with detachView in releaseViews.
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        linearLayoutManager = LinearLayoutManager(context)
        viewBinding.recyclerView.layoutManager = linearLayoutManager
        pnpClaimsAdapter =
            HiddenClaimsAdapter()
        pnpClaimsAdapter.setViewHolderFactory(
            ClaimViewHolder.ClaimViewHolderFactory()
        )
        viewBinding.recyclerView.adapter = pnpClaimsAdapter
        headerLayout.setTitleText(getString(ResourceIds2.hiddenClaimsTitle))
        headerLayout.setSubtitleText(getString(ResourceIds2.hiddenClaimsSubtitle))
        headerLayout.bottomRightBtnMode = HeaderLinearLayout.BtnMode.GONE
        headerLayout.mode = HeaderLinearLayout.Mode.TOP_BOTTOM_SUBTITLE
        // The handler sets selection directly on the ClaimItem2 instance held in the state's
        // claims, then asks the presenter to react to the change.
        pnpClaimsAdapter.setSelectionHandler(object :
            ClaimViewHolder.ClaimSelectionHandler {
            override fun onClaimSelected(
                pnpClaimInfo: ClaimItem2?, selected: Boolean
            ) {
                pnpClaimInfo!!.selected = selected
                presenter.onClaimsChanged()
            }
        })
        viewBinding.bottomBar
            .setOnClickListener {
                presenter.onActionClicked()
            }
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    /**
     * Fixed name reported for analytics for this screen.
     */
    override val analyticsScreenName: String
        get() = "Pick And Process Hidden Claims"

    override val layoutResId: Int
        get() = ViewIds.hiddenClaimsLayout

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHiddenClaimsPnpBinding
        get() = FragmentHiddenClaimsPnpBinding::inflate
}
