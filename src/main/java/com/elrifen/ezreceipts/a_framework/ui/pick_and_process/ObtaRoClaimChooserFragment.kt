/*
 * Renders a paginated, selectable claim list as a passive view driven by an injected presenter.
 * The fragment owns a ClaimViewState that the presenter reads through getClaimState, and the
 * presenter calls back showClaims, onDataChanged, updateButtonAnimations and the dialog and
 * navigation methods to draw it. setupViews attaches the presenter and releaseViews detaches it.
 * claimState is created in onViewSetup and then read with !!, so onViewSetup has to run before
 * onViewReady or any presenter callback. Toggling a row updates the item in place and notifies the
 * presenter, and scrolling near the end asks it for the next page.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.format.AccessibilityText
import app.obtaro.claims.ClaimChooserView
import app.obtaro.claims.ClaimItem2 as ClaimItem
import app.obtaro.claims.ClaimViewState
import app.obtaro.claims.ObtaRoClaimChooserPresenter
import app.ui.binding.FragmentClaimChooserPnpBinding
import com.elrifen.ezreceipts.AnimIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.StringIds
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import listeners.PaginationListener
import listeners.SimpleAnimationListener
import javax.inject.Inject

class ObtaRoClaimChooserFragment : HeaderWizardFragment<FragmentClaimChooserPnpBinding>(), ClaimChooserView {

    @Inject
    lateinit var presenter: ObtaRoClaimChooserPresenter

    /**
     * Stays null until onViewReady creates it, so showClaims (which uses !!) throws if called
     * earlier.
     */
    private var adapter: HiddenClaimsAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Shared with the presenter via getClaimState: the presenter fills it and the fragment renders
     * from it, so both always look at the same instance.
     */
    private var claimState: ClaimViewState? = null

    override val analyticsScreenName: String
        get() = "Pick And Process Select Claims"

    override fun getClaimState(): ClaimViewState? {
        return claimState
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentClaimChooserPnpBinding
        get() = FragmentClaimChooserPnpBinding::inflate

    override val layoutResId: Int
        get() = ViewIds.fragmentClaimChooserPnp

    override fun onViewSetup(savedInstanceState: Bundle?) {
        claimState = ClaimViewState()
        // A saved state replaces the fresh default only when the bundle holds the view-state key;
        // otherwise the new empty ClaimViewState stays.
        if (savedInstanceState != null && savedInstanceState.containsKey(BaseFragment.getViewStateKey())) {
            claimState = savedInstanceState.getSerializable(BaseFragment.getViewStateKey()) as ClaimViewState?
            claimState!!.setRestored(true)
        }
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)

        layoutManager = LinearLayoutManager(context)
        viewBinding.claimsList.setLayoutManager(layoutManager)

        adapter = HiddenClaimsAdapter()
        // The factory is set before the adapter is attached to the list, so the first layout pass
        // can already create holders.
        adapter!!.setViewHolderFactory(ClaimsAdapter.ClaimViewHolderFactory())
        viewBinding.claimsList.setAdapter(adapter)

        headerLayout.setTitle(getString(StringIds.claimChooserTitle))
        headerLayout.setSubtitle(getString(StringIds.claimChooserSubtitle))
        headerLayout.setSteps(3, 1)
        headerLayout.setBottomRightBtnMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.bottomRightTv.setOnClickListener { view2 ->
            dialogCreator.createDialogWithOk(context, getString(StringIds.claimChooserInfoTitle), getString(StringIds.claimChooserInfoMessage), null, null)
        }
        headerLayout.bottomRightTv.contentDescription = AccessibilityText.toAccessibleText(getString(StringIds.claimChooserInfoTitle))

        // The toggled item is changed in place rather than replaced, so the presenter sees the new
        // selection through the same objects it put in claimState.claims.
        adapter!!.setSelectionHandler(object : ClaimsAdapter.ClaimSelectionHandler() {
            override fun onClaimToggled(pnpClaimInfo: ClaimItem, selected: Boolean) {
                pnpClaimInfo.isSelected = selected
                presenter.onClaimSelectionChanged()
            }
        })
        // Read once when the view is built, so later changes to showHint are not shown until the
        // view is recreated.
        viewBinding.hintView.setVisibility(if (claimState!!.showHint) View.VISIBLE else View.GONE)
        viewBinding.secondaryFab.setOnClickListener { view2 ->
            presenter.onSecondaryFabClicked()
        }
        viewBinding.primaryFab.setOnClickListener { view2 ->
            presenter.onPrimaryFabClicked()
        }
        viewBinding.confirmButton.setOnClickListener { view2 ->
            presenter.onConfirmClicked()
        }
        viewBinding.headerText.setText(claimState!!.headerText)

        viewBinding.footerLink.setOnClickListener { view2 -> navigateIfCurrent(ResourceIds.obtaRoClaimChooser, ResourceIds.claimChooserLinkAction) }
    }

    override fun onDataChanged() {
        // The null-safe comparison treats a missing state as not loading, so the dialog is hidden
        // rather than crashing.
        toggleLoadingDialog(claimState?.isLoading == true)
    }

    override fun showClaims() {
        adapter!!.setItems(claimState!!.claims)
        // The count comes from claimCount, not from the list size, so it can differ from the
        // number of rows loaded so far.
        viewBinding.claimCountText.text = getString(StringIds.claimCountFormat, claimState!!.claimCount)

        // Both conditions are needed: with selectionMode on but zero claims, the confirm button
        // stays hidden.
        if (claimState!!.claimCount > 0 && claimState!!.selectionMode) {
            viewBinding.confirmButton.setVisibility(View.VISIBLE)
        } else {
            viewBinding.confirmButton.setVisibility(View.GONE)
        }

        // An empty list also hides the footer even when more pages remain, e.g. a first page with
        // no claims shows no loading row.
        if (claimState!!.isLastPage || claimState!!.claims.isEmpty()) {
            adapter!!.setFooterVisible(false)
        } else {
            adapter!!.showFooter()
        }
        // Each showClaims call adds a new listener, so clearing first keeps exactly one; without
        // it, every refresh would stack another listener and one scroll could call loadNextPage
        // several times.
        viewBinding.claimsList.clearOnScrollListeners()

        viewBinding.claimsList.addOnScrollListener(object : PaginationListener(layoutManager) {
            override val totalPageCount: Int
                get() = 25

            // These getters read claimState on every scroll event, so later state changes take
            // effect without re-adding the listener.
            override val isLastPage: Boolean
                get() = claimState!!.isLastPage

            override val isLoading: Boolean
                get() = claimState!!.isLoadingMore

            override fun loadMoreItems() {
                presenter.loadNextPage()
            }
        })

        updateButtonAnimations()
    }

    // In selection mode the two floating buttons are hidden and the confirm button is shown; otherwise the reverse.
    override fun updateButtonAnimations() {
        val hideAnimation: Animation
        val showAnimation: Animation
        // Fresh Animation objects per call keep listeners from an earlier call from firing again.
        hideAnimation = AnimationUtils.loadAnimation(context, AnimIds.hide)
        showAnimation = AnimationUtils.loadAnimation(context, AnimIds.show)

        val vs = claimState!!

        if (vs.selectionMode) {
            // Hiding changes visibility only at animation end and showing at animation start, so
            // views stay visible while fading out and are visible before fading in.
            hideAnimation.setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    viewBinding.primaryFab.setVisibility(View.GONE)
                    viewBinding.secondaryFab.setVisibility(View.GONE)
                }
            })
            if (claimState!!.claimCount > 0) {
                showAnimation.setAnimationListener(object : SimpleAnimationListener() {
                    override fun onAnimationStart(animation: Animation) {
                        viewBinding.confirmButton.setVisibility(View.VISIBLE)
                    }
                })

                viewBinding.confirmButton.startAnimation(showAnimation)
            }
            // One animation instance drives both buttons, and its single listener hides both.
            viewBinding.primaryFab.startAnimation(hideAnimation)
            viewBinding.secondaryFab.startAnimation(hideAnimation)
        } else if (viewBinding.primaryFab.visibility == View.GONE && viewBinding.secondaryFab.visibility == View.GONE) {
            showAnimation.setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationStart(animation: Animation) {
                    viewBinding.primaryFab.setVisibility(View.VISIBLE)
                    viewBinding.secondaryFab.setVisibility(View.VISIBLE)
                }
            })

            // The confirm button is hidden only when claimCount is above zero, matching the only
            // case in which it was shown.
            if (claimState!!.claimCount > 0) {
                hideAnimation.setAnimationListener(object : SimpleAnimationListener() {
                    override fun onAnimationEnd(animation: Animation) {
                        viewBinding.confirmButton.setVisibility(View.GONE)
                    }
                })

                viewBinding.confirmButton.startAnimation(hideAnimation)
            }
            viewBinding.primaryFab.startAnimation(showAnimation)
            viewBinding.secondaryFab.startAnimation(showAnimation)
        }
    }

    override fun showPendingDialog() {
        // The error is cleared after it is shown, so a later call does not show it again.
        if (claimState!!.pendingError != null) {
            dialogCreator.showSimpleError(requireContext(), claimState!!.pendingError!!, onMaintenanceModeDismissListener, null, null)
            claimState!!.pendingError = null
        }
    }

    override fun showToast() {
        navigateIfCurrent(ResourceIds.obtaRoClaimChooser, ResourceIds.claimChooserToastAction)
    }

    override fun showError() {
        navigateIfCurrent(ResourceIds.obtaRoClaimChooser, ResourceIds.claimChooserErrorAction)
    }

    override fun setupViews() {
        // Pairs with releaseViews; the presenter holds this fragment only between these two calls.
        presenter.attachView(this)
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    companion object {}
}
