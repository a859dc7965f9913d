/*
 * Shows a read-only detail screen for a statement search: it restores a StatementSearchState from
 * the fragment arguments, or starts from a fresh one, and puts its search query and sort order
 * into two text fields. The presenter is attached in setupViews and detached in releaseViews, so
 * it is linked to the view only between those two calls. The header title and back icon are set on
 * headerLayout, while the binding's own header view is hidden.
 */
package com.elrifen.ezreceipts.a_framework.ui.account_statements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.ui.binding.HeaderBinding as AccountCommuterDetailsBinding
import javax.inject.Inject
import app.statements.state.StatementSearchState as AccountStatementCommuterDetailViewState
import app.statements.state.CommuterDetailPresenter
import app.statements.state.CommuterDetailView

class AccountStatementCommuterDetailFragment : BaseFragment<AccountCommuterDetailsBinding>(), CommuterDetailView {

    companion object {

    }

    /**
     * Only this fragment can replace the state; outside code reads it through the
     * CommuterDetailView contract.
     */
    override var viewState: AccountStatementCommuterDetailViewState? = null
        private set

    @Inject
    lateinit var presenter: CommuterDetailPresenter

    override val layoutResId: Int
        get() = R.layout.account_statement_commuter_detail_screen

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AccountCommuterDetailsBinding
        get() = AccountCommuterDetailsBinding::inflate

    override fun onViewSetup(arguments: Bundle?) {
        // A default state is created first so viewState is non-null even when there are no
        // arguments or the key is absent.
        viewState = AccountStatementCommuterDetailViewState()
        arguments?.let {
            if (it.containsKey(viewStateKey)) {
                // The saved value must be a StatementSearchState; any other type under
                // viewStateKey throws ClassCastException here.
                viewState = it.getSerializable(viewStateKey) as AccountStatementCommuterDetailViewState
                // forceAnnounce is set only on a state restored from arguments, never on the fresh
                // default.
                viewState!!.forceAnnounce = true
            }
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.leftTv.setOnClickListener(::onBackClicked)
        headerLayout.setHeaderTitle(getString(R.string.account_statement_commuter_detail_title))
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP)

        viewBinding.header.visibility = View.GONE

        // Both fields take their text straight from the state, so a fresh default state shows
        // whatever its defaults hold.
        viewBinding.contentBinding.searchQueryText.text = viewState?.searchQuery
        viewBinding.contentBinding.sortOrderText.text = viewState?.sortOrder
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override val analyticsScreenName: String
        get() = "Account Statement Commuter Detail"
}
