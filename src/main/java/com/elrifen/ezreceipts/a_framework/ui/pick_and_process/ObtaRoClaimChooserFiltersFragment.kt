/*
 * Lets the user choose how a claim list is sorted and filtered, keeping the choice in a
 * ClaimFilterState whose string codes the radio-group listeners write directly. The state is
 * created or restored from the saved bundle in onViewSetup. The presenter is attached in
 * setupViews and detached in releaseViews. Tapping the header's Apply text asks the presenter to
 * apply the filters. When the connection returns, flags on the state decide whether to pop back or
 * to re-check both radio groups from the stored codes.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import app.obtaro.claims.ClaimFilterState
import app.obtaro.claims.FilterPresenter
import app.obtaro.claims.FilterView
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import databinding.FragmentClaimChooserFiltersPnpBinding
import javax.inject.Inject

class ObtaRoClaimChooserFiltersFragment :
    HeaderWizardFragment<FragmentClaimChooserFiltersPnpBinding>(),
    FilterView {

    @Inject
    lateinit var presenter: FilterPresenter

    /**
     * Readable from outside but replaced only here; the listeners change its fields in place
     * rather than swapping the object.
     */
    override var filterState: ClaimFilterState? = null
        private set

    override fun isSessionActive(): Boolean = false

    override fun onViewSetup(savedInstanceState: Bundle?) {
        filterState = ClaimFilterState()
        // A state saved under the shared view-state key replaces the fresh one and is flagged
        // isRestored. With no bundle or no key, the fresh default state stays.
        if (savedInstanceState != null && savedInstanceState.containsKey(BaseFragment.viewStateKey)) {
            val claimFilterState = savedInstanceState.getSerializable(BaseFragment.viewStateKey) as ClaimFilterState?
            filterState = claimFilterState
            claimFilterState!!.isRestored = true
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        // Local handler that turns the checked sort radio id into a sort code. An id not listed
        // leaves sortBy unchanged, and the submission-date radio stores POSTED_DATE rather than a
        // name matching its id.
        fun onSortChanged(group: RadioGroup, checkedId: Int) {

            run {
                when (checkedId) {
                    R.id.sort_by_claim_number_radio -> filterState!!.sortBy = "CLAIM_NUMBER"
                    R.id.sort_by_health_plan_radio -> filterState!!.sortBy = "HEALTH_PLAN"
                    R.id.sort_by_out_of_pocket_cost_radio -> filterState!!.sortBy = "OUT_OF_POCKET"
                    R.id.sort_by_provider_name_radio -> filterState!!.sortBy = "PROVIDER_NAME"
                    R.id.sort_by_service_date_radio -> filterState!!.sortBy = "SERVICE_DATE"
                    R.id.sort_by_submission_date_radio -> filterState!!.sortBy = "POSTED_DATE"
                }
            }
        }


        // Same mapping for the filter group; the default radio stores the DEFAULT code.
        fun onGroupChanged(group: RadioGroup, checkedId: Int) {

            run {
                when (checkedId) {
                    R.id.filter_by_claim_number_radio -> filterState!!.filter = "CLAIM_NUMBER"
                    R.id.filter_by_date_and_provider_radio -> filterState!!.filter = "DATE_AND_PROVIDER"
                    R.id.filter_by_health_plan_radio -> filterState!!.filter = "HEALTH_PLAN"
                    R.id.filter_by_provider_name_radio -> filterState!!.filter = "PROVIDER_NAME"
                    R.id.filter_by_service_date_radio -> filterState!!.filter = "SERVICE_DATE"
                    R.id.filter_by_default_radio -> filterState!!.filter = "DEFAULT"
                }
            }
        }


        // Apply only hands off to the presenter, since the state was already updated as each radio
        // changed.
        fun onApplyClicked(v: View) {
            presenter.applyFilters()
        }


        // The header puts the title on top with a white Apply text button on the right, and the
        // click listener set below is bound to that text view.
        headerLayout.mode = HeaderLinearLayout.Mode.TOP
        headerLayout.rightButtonMode = HeaderLinearLayout.BtnMode.TEXT
        headerLayout.rightText = getString(R.string.apply)
        headerLayout.rightTv.setTextColor(resources.getColor(android.R.color.white, requireContext().theme))
        headerLayout.setHeaderTitle(getString(R.string.filter))

        // Function references adapt the local handlers to the RadioGroup listener type.
        viewBinding.sortByRadioGroup.setOnCheckedChangeListener(::onSortChanged)
        viewBinding.filterByRadioGroup.setOnCheckedChangeListener(::onGroupChanged)

        headerLayout.rightTv.setOnClickListener(::onApplyClicked)
    }

    override fun onConnectionRestored() {
        // A pending date filter is consumed once: the flag is cleared before popping, so a later
        // restore does not pop again.
        if (filterState!!.hasDateFilter) {
            filterState!!.hasDateFilter = false
            navController.popBackStack()
        }

        // Acts as a one-shot resync flag, cleared before the groups are re-checked.
        if (filterState!!.isAscending) {
            filterState!!.isAscending = false

            // Bring both radio groups back in line with the stored filter state
            when (filterState!!.filter) {
                "SERVICE_DATE" -> viewBinding.filterByRadioGroup.check(R.id.filter_by_service_date_radio)
                "PROVIDER_NAME" -> viewBinding.filterByRadioGroup.check(R.id.filter_by_provider_name_radio)
                "DATE_AND_PROVIDER" -> viewBinding.filterByRadioGroup.check(R.id.filter_by_date_and_provider_radio)
                "CLAIM_NUMBER" -> viewBinding.filterByRadioGroup.check(R.id.filter_by_claim_number_radio)
                "HEALTH_PLAN" -> viewBinding.filterByRadioGroup.check(R.id.filter_by_health_plan_radio)
                else -> viewBinding.filterByRadioGroup.check(R.id.filter_by_default_radio)
            }

            // For example, sortBy POSTED_DATE matches no case, so the else branch checks the
            // submission-date radio. If that radio was not already checked, its listener writes
            // POSTED_DATE back, so the code survives the round trip. The filter group's else
            // branch does the same with DEFAULT.
            when (filterState!!.sortBy) {
                "SERVICE_DATE" -> viewBinding.sortByRadioGroup.check(R.id.sort_by_service_date_radio)
                "PROVIDER_NAME" -> viewBinding.sortByRadioGroup.check(R.id.sort_by_provider_name_radio)
                "CLAIM_NUMBER" -> viewBinding.sortByRadioGroup.check(R.id.sort_by_claim_number_radio)
                "OUT_OF_POCKET" -> viewBinding.sortByRadioGroup.check(R.id.sort_by_out_of_pocket_cost_radio)
                "HEALTH_PLAN" -> viewBinding.sortByRadioGroup.check(R.id.sort_by_health_plan_radio)
                else -> viewBinding.sortByRadioGroup.check(R.id.sort_by_submission_date_radio)
            }
        }
    }

    override fun releaseViews() {
        // Pairs with attachView in setupViews, so the presenter holds the view only between these
        // two calls.
        presenter.detachView()
    }

    override val analyticsScreenName: String
        get() = "Pick And Process Filter"

    override val layoutResId: Int
        get() = R.layout.app_claim_filter_form

    companion object {}

    /**
     * The binding is produced by the generated inflate function, referenced rather than called
     * here.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentClaimChooserFiltersPnpBinding
        get() = FragmentClaimChooserFiltersPnpBinding::inflate
}
