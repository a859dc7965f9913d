/*
 * The screen's life runs in a set order. onViewSetup creates or restores the view state, and
 * setupViews attaches the presenter. onViewReady builds every widget in code and draws once.
 * releaseViews detaches the presenter. Most presenter callbacks only call refresh, which redraws
 * the greeting, plan and activity rows from the shared state. Loading, error and offline callbacks
 * toggle the loading dialog or open dialogs whose buttons report back to the presenter.
 */
package com.elrifen.ezreceipts.a_framework.ui.home

import android.Manifest
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.home.model.BenefitTransaction
import app.home.model.HomeViewState
import app.home.model.RatingResponse
import app.home.model.UserHomeContract
import app.home.model.UserHomeView
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.LoggedInHostActivity
import com.elrifen.ezreceipts.databinding.FragmentUserHomeBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import plan.view.EnrolledPlanView
import javax.inject.Inject

/**
 * The home screen at loggedInStart: greeting, the enrolled plan, the recent activity and the ways
 * into the claims list and the claim wizard. Everything it shows comes from its presenter's view
 * state; its buttons and dialogs go back to the presenter.
 */
class UserHomeFragment : BaseFragment<FragmentUserHomeBinding>(), UserHomeView {

    /**
     * Attached in setupViews and detached in releaseViews, so presenter callbacks reach this view
     * only between those two calls.
     */
    @Inject
    lateinit var presenter: UserHomeContract

    /**
     * Null until onViewSetup runs; while it is null, refresh and refreshRecentActivity return
     * without drawing anything.
     */
    override var state: HomeViewState? = null
        private set

    /**
     * Changed only by setBadge and shown only by refreshBadge, so a new count stays hidden until
     * refreshBadge is called.
     */
    private var badgeCount = 0
    private lateinit var greetingTv: TextView
    private lateinit var statusTv: TextView
    private lateinit var planView: EnrolledPlanView
    private lateinit var recentActivityLayout: LinearLayout

    override val viewState: HomeViewState?
        get() = state

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserHomeBinding
        get() = UserHomeBindingInflater

    override val layoutResId: Int
        get() = R.layout.fragment_user_home

    override val analyticsScreenName: String
        get() = "Home"

    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = HomeViewState()
        // A saved bundle that holds the state key replaces the fresh state and is flagged as
        // restored; otherwise the empty HomeViewState stays.
        if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
            state = savedInstanceState.getSerializable(viewStateKey) as HomeViewState
            state!!.setRestored(true)
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP)
        headerLayout.setHeaderTitle(getString(R.string.app_name))

        val context = requireContext()
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        greetingTv = TextView(context)
        statusTv = TextView(context)
        planView = EnrolledPlanView(context)
        // The plan view's store, cardless-pay and tap actions are not handled here; each one goes
        // straight to the presenter.
        planView.fsaStoreListener = { presenter.onFsaStore() }
        planView.fsaCardlessPayListener = { presenter.onTeldaBex() }
        planView.setOnClickListener { presenter.onEnrolledPlanTapped() }
        recentActivityLayout = LinearLayout(context)
        recentActivityLayout.orientation = LinearLayout.VERTICAL
        val claimsAndActivityTv = TextView(context)
        claimsAndActivityTv.text = "Claims & Activity"
        claimsAndActivityTv.setOnClickListener { openClaimsAndActivity() }
        val submitClaimTv = TextView(context)
        submitClaimTv.text = getString(R.string.submit)
        submitClaimTv.setOnClickListener { openClaimWizard() }
        content.addView(greetingTv)
        content.addView(statusTv)
        content.addView(planView)
        content.addView(submitClaimTv)
        content.addView(claimsAndActivityTv)
        content.addView(recentActivityLayout)
        val scrollView = ScrollView(context)
        scrollView.addView(content)
        // The scroll view holding every widget is added to the binding root and fills it in both
        // directions.
        viewBinding.root.addView(scrollView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Draws at once from whatever state exists; the text views are lateinit, so refresh must
        // not run before this method has built them.
        refresh()
    }

    override fun onResume() {
        super.onResume()
        presenter.checkAppRatingPrompt()
    }

    override fun onPause() {
        // The presenter is told before the framework's own pause handling runs.
        presenter.onPause()
        super.onPause()
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    private fun openClaimWizard() {
        val bundle = Bundle()
        bundle.putBoolean("isNavigateToClaimWizardChooser", true)
        navigateTo(LoggedInHostActivity::class.java, bundle)
    }

    /**
     * Shows the state as it stands: the user's name, the first plan and the recent activity.
     */
    override fun refresh() {
        val homeState = state ?: return
        // Null name parts are dropped before joining: first "Ana" with last null gives "Ana", and
        // both null give an empty greeting.
        greetingTv.text = listOfNotNull(homeState.userProfile.firstName, homeState.userProfile.lastName)
            .joinToString(" ")
        val plan = homeState.owner
        if (plan != null) {
            planView.visibility = View.VISIBLE
            // A selectedIndex of 0 or more passes true to bind, and -1 passes false.
            planView.bind(plan, false, homeState.selectedIndex >= 0, 0L)
        } else {
            planView.visibility = View.GONE
        }
        // The status line shows the state's message and is rewritten on every refresh.
        statusTv.text = homeState.message
        refreshRecentActivity()
    }

    /**
     * Each recent transaction opens the claim details screen, in the old transaction form that it
     * reads.
     */
    override fun refreshRecentActivity() {
        val homeState = state ?: return
        // Rows are rebuilt from scratch each time, so repeated refreshes do not stack duplicate
        // rows.
        recentActivityLayout.removeAllViews()
        // Only BenefitTransaction items get a row; any other item in the list is skipped.
        for (transaction in homeState.items.filterIsInstance<BenefitTransaction>()) {
            val row = TextView(requireContext())
            row.text = listOf(transaction.transactionDescription, transaction.amount.toString()).joinToString("  ")
            // The transaction is translated when the row is tapped, not when the row is built.
            row.setOnClickListener { openClaimDetails(TransactionTranslatorHolder.translate(transaction)) }
            recentActivityLayout.addView(row)
        }
    }

    override fun refreshNeedReceipts() {
        refresh()
    }

    override fun refreshPushNotificationState() {
        refresh()
    }

    override fun refreshBadge() {
        // A count of 0 or less clears the subtitle; a count of 3 shows "3".
        headerLayout.setSubtitle(if (badgeCount > 0) badgeCount.toString() else "")
    }

    override fun setBadge(count: Int) {
        badgeCount = count
    }

    override fun showLoading() {
        toggleLoadingDialog(true)
    }

    override fun stopProgress() {
        toggleLoadingDialog(false)
    }

    override fun showSubmitting() {
        toggleLoadingDialog(true)
    }

    override fun showLoaded() {
        toggleLoadingDialog(false)
        refresh()
    }

    /**
     * These status callbacks carry no data; each one redraws the whole screen from the current
     * state.
     */
    override fun showPending() {
        refresh()
    }

    override fun showExpired() {
        refresh()
    }

    override fun showEmpty() {
        refresh()
    }

    override fun showActive() {
        refresh()
    }

    override fun showInactive() {
        refresh()
    }

    override fun showCard() {
        refresh()
    }

    override fun showCardInfo() {
        refresh()
    }

    override fun showCardDetails() {
        refresh()
    }

    override fun showCommuterDetails() {
        refresh()
    }

    override fun showLogo() {
        refresh()
    }

    override fun showReceipts() {
        refresh()
    }

    override fun showDirectPay() {
        refresh()
    }

    override fun showOffline() {
        toggleLoadingDialog(false)
        // Only the positive button asks the presenter to retry; the cancel button sends nothing
        // back.
        dialogCreator.showSimpleDialog(
            requireContext(),
            title = getString(R.string.no_connection),
            description = getString(R.string.no_connection_details),
            positiveText = getString(R.string.retry_label),
            negativeText = getString(R.string.cancel)
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) presenter.onRetryRequested()
        }
    }

    override fun retry() {
        // Goes to refreshHomeState, not to the onRetryRequested call that the offline dialog
        // makes.
        presenter.refreshHomeState()
    }

    override fun showError() {
        toggleLoadingDialog(false)
        // The message text is the state's lastMessage, or an empty string when the state or the
        // message is null; either way, closing the dialog reports onAlertDismissed.
        dialogCreator.showSimpleDialog(
            requireContext(),
            title = getString(R.string.offline_network_error_title),
            description = state?.lastMessage ?: "",
            positiveText = getString(R.string.ok),
            negativeText = null
        ) { _, _ -> presenter.onAlertDismissed() }
    }

    override fun dismissAlert() {
        toggleLoadingDialog(false)
    }

    override fun showFeedbackDone() {
        toggleLoadingDialog(false)
    }

    override fun showFeedbackError() {
        showError()
    }

    override fun showBarcode() {
        presenter.onBarcodeRequested()
    }

    override fun showBarcodeError() {
        showError()
    }

    override fun onSso() {
        presenter.onSsoReady()
    }

    override fun openCommuterDeepLink() {
        // The deep link and the store both open the state's searchText, which is passed on as null
        // when there is no state.
        openUrlInBrowser(state?.searchText)
    }

    override fun openFsaStore() {
        openUrlInBrowser(state?.searchText)
    }

    /**
     * Positive rates the app, any other answer dismisses the prompt; both go to the presenter.
     */
    override fun showAppRatingPrompt() {
        dialogCreator.showSimpleDialog(
            requireContext(),
            title = getString(R.string.app_name),
            description = "",
            positiveText = getString(R.string.ok),
            negativeText = getString(R.string.cancel)
        ) { _, which ->
            presenter.setAppRatingResponse(
                if (which == DialogInterface.BUTTON_POSITIVE) RatingResponse.RESPONSE_RATED
                else RatingResponse.RESPONSE_DISMISSED
            )
        }
    }

    override fun requestPushPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API level 33, so on older devices
        // nothing is requested; 0 is the request code.
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }

    companion object
}
