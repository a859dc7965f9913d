/*
 * Shows a list of account statements and lets the user switch between current and past statements.
 * A state restored from arguments, or a fresh one, supplies the statement list and the active
 * filter; renderItems pushes the list into a ProvidersAdapter and updateStatementLabels rewrites
 * the header texts from the filter. Taps on a row or on the filter label go to the presenter,
 * which is attached in setupViews and detached in releaseViews. The nested adapter picks a view
 * type per row and hides the divider before category rows and after the last row.
 */
package com.elrifen.ezreceipts.a_framework.ui.account_statements

import recycler.BaseViewHolder
import recycler.ProvidersAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import databinding.FragmentAccountStatementsBinding
import javax.inject.Inject
import app.statements.state.AccountStatementInfo
import app.statements.state.AccountStatementsState as AccountStatementViewState
import app.statements.state.AccountStatementsPresenter
import app.statements.state.AccountStatementsView
import app.statements.state.BenefitType
import app.statements.state.StatementFilter

class AccountStatementsFragment : BaseFragment<FragmentAccountStatementsBinding>(), AccountStatementsView {

    companion object {

    }

    override var viewState: AccountStatementViewState? = null
        private set

    @Inject
    lateinit var presenter: AccountStatementsPresenter

    override val layoutResId: Int
        get() = R.layout.account_statements_screen

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountStatementsBinding
        get() = FragmentAccountStatementsBinding::inflate

    /**
     * Assigned only in onViewReady; renderItems called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountStatementsAdapter: ProvidersAdapter

    override fun onViewSetup(arguments: Bundle?) {
        viewState = AccountStatementViewState()
        arguments?.let {
            if (it.containsKey(viewStateKey)) {
                viewState = it.getSerializable(viewStateKey) as AccountStatementViewState
                // Marks only a state restored from arguments; the fresh default keeps its own
                // value.
                viewState?.forceAnnounce = true
            }
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        accountStatementsAdapter = StatementAdapter()

        // Clears every compound drawable on the filter label, so it shows text only.
        viewBinding.header.filterLabel.setCompoundDrawables(null, null, null, null)

        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.leftTv.setOnClickListener(::onBackClicked)
        headerLayout.setHeaderTitle(getString(R.string.account_statements_title))
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP)

        accountStatementsAdapter.setViewHolderFactory(AccountStatementViewHolder.ViewHolderFactory())
        accountStatementsAdapter.setItemClickListener(object : AccountStatementViewHolder.ItemClickListener {
            override fun onItemSelected(selectedItem: AccountStatementInfo) {
                // The clicked item is not passed on; the presenter only learns that a row was
                // selected.
                presenter.onStatementSelected()
            }
        })

        viewBinding.list.adapter = accountStatementsAdapter
        viewBinding.list.layoutManager = LinearLayoutManager(requireContext())

        // Tapping the filter label asks the presenter to toggle between the current and past
        // filters.
        viewBinding.header.filterLabel.setOnClickListener(::onRetryClicked)
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onRetryClicked(view: View) {
        presenter.toggleFilter()
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override val analyticsScreenName: String
        get() = "Account Statements"

    override fun renderItems() {
        // A null state or null list becomes an empty list, which clears the adapter instead of
        // leaving old rows.
        val statements = viewState?.statements ?: listOf()
        accountStatementsAdapter.setItems(statements)
    }

    override fun updateStatementLabels() {
        val filter = viewState?.filter

        // Any filter other than CURRENT, including a null state or filter, falls through to the
        // past labels.
        if (filter == StatementFilter.CURRENT) {
            viewBinding.header.filterLabel.text = getString(R.string.account_statements_current)
            viewBinding.header.filterDescription.text = getString(R.string.account_statements_current_description)
        } else {
            viewBinding.header.filterLabel.text = getString(R.string.account_statements_past)
            viewBinding.header.filterDescription.text = getString(R.string.account_statements_past_description)
        }
    }

    /**
     * Both bind entry points route through bindItem so data binding and divider handling always
     * happen together.
     */
    class StatementAdapter: ProvidersAdapter() {
        override fun bindViewHolder(holder: BaseViewHolder, position: Int) {
            bindItem(holder as AccountStatementViewHolder, position)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            bindItem(holder as AccountStatementViewHolder, position)
        }

        override fun getItemViewType(position: Int): Int {
            val itemType = (getItem(position) as AccountStatementInfo).type

            // For example, a category row returns 1 and any other benefit type returns 0, so the
            // view holder factory can build two layouts.
            return if (itemType == BenefitType.BENEFIT_CATEGORY) 1 else 0
        }

        fun bindItem(holder: AccountStatementViewHolder, position: Int) {
            // Binds the row's data before the divider is adjusted.
            super.bindViewHolder(holder, position)

            // The last row and rows followed by a category header show no divider
            if (position < itemCount - 1) {
                val model = getItem(position + 1) as AccountStatementInfo

                if (model.type == BenefitType.BENEFIT_CATEGORY) {
                    holder.hideDivider()
                }
            } else {
                holder.hideDivider()
            }
        }
    }
}
