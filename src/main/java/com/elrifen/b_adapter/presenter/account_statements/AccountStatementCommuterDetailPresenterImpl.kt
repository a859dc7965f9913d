/*
 * Fills a commuter detail view's search state from the injected ExpenseReportView. attachView and
 * bindView both cast the view and go through showCommuterDetails, which first registers the view
 * with the base presenter, then compares each attachment with the summary's timestamp and query.
 */
package com.elrifen.b_adapter.presenter.account_statements

import app.presenter.BasePresenter
import app.presenter.BaseView
import app.statements.state.CommuterDetailPresenter
import app.statements.state.CommuterDetailView
import state.ExpenseReportView
import javax.inject.Inject

class AccountStatementCommuterDetailPresenterImpl @Inject constructor() : BasePresenter<BaseView>(), CommuterDetailPresenter {

    @Inject lateinit var commuterUseCase: ExpenseReportView

    override fun attachView(view: BaseView) {
        showCommuterDetails(view as CommuterDetailView)
    }

    override fun bindView(view: Any) {
        showCommuterDetails(view as CommuterDetailView)
    }

    fun showCommuterDetails(view: CommuterDetailView) {
        super.attachView(view)
        val deepLink = commuterUseCase.summary
        val targetTimestamp = deepLink?.timestamp
        val expectedSource = deepLink?.query.orEmpty()

        commuterUseCase.attachments.forEach { attachment ->
            if (targetTimestamp != null && attachment.timestamp == targetTimestamp && expectedSource.contains(attachment.reference)) {
                view.searchState?.sortOrder = attachment.description
                // An account already on the search state wins over the attachment's amount; when
                // several attachments match, the last one's values remain.
                val amount = if (view.searchState?.account == null) attachment.amount else view.searchState?.account?.amount
                view.searchState?.searchQuery = amount?.toString().orEmpty()
            }
        }
    }
}
