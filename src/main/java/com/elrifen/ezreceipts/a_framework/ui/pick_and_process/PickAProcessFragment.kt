/*
 * Shows the pick-a-process step of a wizard: the currently selected claims, one button per
 * supported claim type, and navigation to the next screen chosen from the presenter's state. The
 * presenter is attached in setupViews and detached in releaseViews, and in between it changes
 * PickAProcessState and triggers onStateChanged. Button clicks go back to the presenter by button
 * id. The one-shot flags shouldNavigate, shouldShowAlert and isProviderFlow are cleared here once
 * they have been acted on.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.buttonlist.CommonButtonListAdapter as ButtonListAdapter
import com.elrifen.d_entity.bean.ClaimType3 as ClaimType
import com.elrifen.ezreceipts.DrawableIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import databinding.FragmentPickAProcessBinding
import app.format.UiHelper
import javax.inject.Inject
import app.obtaro.claims.PickAProcessPresenter
import app.obtaro.claims.PickAProcessState
import app.obtaro.claims.PickAProcessView
import recycler.ProvidersAdapter

class PickAProcessFragment : HeaderWizardFragment<FragmentPickAProcessBinding>(), PickAProcessView {
    /**
     * Created or restored in onViewSetup. Every check in onStateChanged uses !!, so it must exist
     * before the first render.
     */
    private var state: PickAProcessState? = null

    @Inject
    lateinit var presenter: PickAProcessPresenter
    /**
     * Replaced by a new instance each time claimTypes is non-null in onStateChanged.
     */
    private var adapter: ProvidersAdapter? = null

    override val viewState: PickAProcessState?
        get() = state

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPickAProcessBinding
        get() = FragmentPickAProcessBinding::inflate

    override val analyticsScreenName: String
        get() = "Pick And Process Pick A Process"

    override fun onStateChanged() {
        toggleLoadingDialog(state?.isLoading == true)
        if (state!!.selectedClaims != null) {
            binding.selectedClaimsView.bindClaims(state!!.selectedClaims!!, state!!.selectedClaimsInfo, false)
        }
        if (state!!.claimTypes != null) {
            // Each listed claim type maps to a fixed button. Types without a case are skipped, and
            // a repeated type adds a repeated button.
            val pickAProcessButtons = ArrayList<ButtonListAdapter.ExtendedButtonData>()
            state!!.claimTypes?.forEach {
                when (it as ClaimType) {
                    // Both provider-based types ask the state to load provider options before
                    // their button is added, so with PMP and HEALTH_CARE_CLAIM both present,
                    // loadProviderOptions runs twice in one render.
                    ClaimType.PMP -> {
                        state!!.loadProviderOptions()
                        pickAProcessButtons
                            .add(
                                ButtonListAdapter.ExtendedButtonData(
                                    1,
                                    1,
                                    getString(ResourceIds2.pmpButtonLabel)!!,
                                    0, DrawableIds.pickAProcessButtonDrawable
                                )
                            )
                    }
                    ClaimType.HEALTH_CARE_CLAIM -> {
                        state!!.loadProviderOptions()
                        pickAProcessButtons.add(
                            ButtonListAdapter.ExtendedButtonData(
                                2,
                                2,
                                UiHelper.impl.claimButtonLabel()!!,
                                0, DrawableIds.pickAProcessButtonDrawable
                            )
                        )
                    }
                    ClaimType.HEALTH_CARE_CARD_RECEIPT -> {
                        pickAProcessButtons.add(
                            ButtonListAdapter.ExtendedButtonData(
                                0,
                                0,
                                state!!.cardReceiptPrefix + " " + getString(ResourceIds2.cardReceiptButtonLabel),
                                0, DrawableIds.pickAProcessButtonDrawable
                            )
                        )
                    }
                    else -> Unit
                }
            }
            // Buttons are ordered by extra rather than by the order of claimTypes. Each case
            // passes one number twice (0 for card receipt, 1 for PMP, 2 for health care claim),
            // and the click handler below routes on that same set of ids.
            pickAProcessButtons.sortWith { o1, o2 -> o1.extra.compareTo(o2.extra) }
            adapter = ProvidersAdapter()
            adapter!!.setViewHolderFactory(ObtaRoItemViewHolder.ObtaRoItemViewHolderFactory())
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
            adapter!!.setItemListener(object : ObtaRoItemViewHolder.ObtaRoItemListener {
                override fun onItemClick(
                    pickAProcessButtonData: ButtonListAdapter.ButtonData?
                ) {
                    // Routes by button id to the matching presenter call. A null item or any other
                    // id does nothing.
                    when (pickAProcessButtonData?.id) {
                        2 -> {
                            presenter.onHealthCareClaimSelected()
                        }
                        1 -> {
                            presenter.onPmpSelected()
                        }
                        0 -> {
                            presenter.onHealthCareCardReceiptSelected()
                        }
                    }
                }
            })
            adapter!!.setItems(pickAProcessButtons)
            adapter!!.notifyDataSetChanged()
        }
        if (state!!.shouldNavigate) {
            // The flag is cleared before navigating, so a later re-render cannot fire the
            // navigation twice. Card receipt takes priority over the provider flow, and
            // isProviderFlow is reset only on the provider branch.
            state!!.shouldNavigate = false
            if (state!!.selectedClaimType == ClaimType.HEALTH_CARE_CARD_RECEIPT) {
                navigateIfCurrent(ResourceIds.pickAProcessDestination, ResourceIds.pickAProcessToCardReceiptAction)
            } else if (state!!.isProviderFlow) {
                navigateIfCurrent(ResourceIds.pickAProcessDestination, ResourceIds.pickAProcessToProviderAction)
                state!!.isProviderFlow = false
            } else {
                navigateIfCurrent(ResourceIds.pickAProcessDestination, ResourceIds.pickAProcessDefaultAction)
            }
        }
        if (state!!.shouldShowAlert) {
            // Cleared before the dialog is built, so the alert appears once per request.
            state!!.shouldShowAlert = false
            dialogCreator.showDialogWithButton(
                requireContext(),
                getString(ResourceIds2.pickAProcessAlertTitle),
                getString(ResourceIds2.pickAProcessAlertMessage),
                android.R.attr.alertDialogIcon,
                null,
                null,
                true
            )
        }
    }

    override val layoutResId: Int
        get() = ViewIds.pickAProcessLayout

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // Starts from a fresh state. A saved bundle holding the view-state key replaces it with
        // the serialized one and marks it restored.
        state = PickAProcessState()
        savedInstanceState?.let {
            if (it.containsKey(BaseFragment.Companion.viewStateKey)) {
                state = it.getSerializable(BaseFragment.Companion.viewStateKey) as PickAProcessState?
                state!!.isRestored = true
            }
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(root: View) {
        // The header title, subtitle and steps are set here after super.onViewReady, while the
        // recycler's layout manager is set in onStateChanged together with each new adapter.
        super.onViewReady(root)
        headerLayout.setTitle(getString(ResourceIds2.pickAProcessTitle))
        headerLayout.setSubtitle(getString(ResourceIds2.pickAProcessSubtitle))
        headerLayout.setSteps(3, 2)
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    companion object
}
