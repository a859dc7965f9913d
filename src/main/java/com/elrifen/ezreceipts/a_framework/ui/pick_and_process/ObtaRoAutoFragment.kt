/*
 * Fragment for one pick-and-process wizard step that shows a summary of pay options and hands user
 * actions to an injected presenter. It creates or restores a serializable state, attaches the
 * presenter when the views are set up and detaches it on release, and forwards the next and cancel
 * clicks to it. When the connection is restored, it renders that state: it toggles the loading
 * dialog, builds three texts from the pay options' effective dates, and fills the labels and
 * accessibility descriptions. It then runs any pending navigation or claims opening and clears
 * each flag afterwards.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.format.DateFormatter
import app.obtaro.claims.ObtaRoPresenter
import app.obtaro.claims.ObtaRoState
import app.obtaro.claims.ObtaRoView
import com.elrifen.ezreceipts.R
import app.ui.binding.FragmentObtaRoAutoBinding
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject

class ObtaRoAutoFragment : HeaderWizardFragment<FragmentObtaRoAutoBinding>(),
    ObtaRoView {
    
    @Inject
    lateinit var presenter: ObtaRoPresenter
    /**
     * Null until onViewSetup runs; onConnectionRestored dereferences it with !!, so it must not
     * run before onViewSetup.
     */
    private var state: ObtaRoState? = null

    /**
     * Returns the field itself, so it is null before onViewSetup, and flag changes made here show
     * through it.
     */
    override val viewState: ObtaRoState?
        get() = state

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentObtaRoAutoBinding
        get() = FragmentObtaRoAutoBinding::inflate

    override fun onViewSetup(savedInstanceState: Bundle?) {
        //create the state
        state = ObtaRoState()

        //get the state if restored
        savedInstanceState?.let {
            if (it.containsKey(BaseFragment.viewStateKey)) {
                // The restored object replaces the fresh one. The cast allows null, but the next
                // line's !! throws if the stored value is null.
                state = savedInstanceState.getSerializable(BaseFragment.viewStateKey) as ObtaRoState?
                state!!.isRestored = true
            }
        }
    }

    override fun setupViews() {
        //setup the presenter
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
       
        //set title and mode for layout
        headerLayout.setTitle(getString(R.string.sportsbook_pick_and_process))
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP)

        //add listeners to buttons
        viewBinding.nextButton.setOnClickListener { presenter.onNextClick() }
        viewBinding.cancelButton.setOnClickListener { presenter.onCancelClick() }
       
    }

    override fun releaseViews() {
        //stop the presenter
        presenter.detachView()
    }

    override fun onConnectionRestored() {
        var newFirstString = ""
        var newSecondString = ""
        var newThirdString = ""

        //show hide the loading dialog
        toggleLoadingDialog(state != null && state!!.isLoading)

       // This only ever makes the two views visible and never hides them, so a false flag leaves
       // their current visibility unchanged.
       if (state!!.showSummary) {
           viewBinding.messageContainer.visibility = View.VISIBLE
           viewBinding.cancelButton.visibility = View.VISIBLE
       }

        // Effective dates are parsed as year-month-day with a time, then shown as month/day/year.
        var formatter = DateFormatter.ConfigHolder

        //add data if its in first section
        if (state!!.showFirstSection) {
            var firstTimeString = ""
            
            //set the labels
            for (item in state!!.payOptions) {
                firstTimeString = formatter.formatDate(item.effectiveDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy")
                newFirstString = String.format (getString(R.string.sportsbook_bet_on_confirm_summary_middle), getString(R.string.sportsbook_bet_on_confirm_summary_first), firstTimeString)
                newSecondString = String.format (getString(R.string.sportsbook_bet_on_confirm_summary_result), firstTimeString)
                newThirdString = String.format (getString(R.string.sportsbook_bet_on_confirm_summary_please), firstTimeString)
            }
        }

        //add data if its in second section
        if (state!!.showSecondSection) {
            var firstTimeString = ""

           for (item in state!!.payOptions) {
               firstTimeString = formatter.formatDate(item.effectiveDate, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy")
               newFirstString = String.format (getString(R.string.sportsbook_bet_on_confirm_summary_middle), getString(R.string.sportsbook_bet_on_confirm_summary_second), firstTimeString)
               newSecondString = String.format (getString(R.string.sportsbook_bet_on_confirm_summary_do_want), firstTimeString)
               newThirdString = String.format (getString(R.string.sportsbook_bet_on_confirm_summary_this), firstTimeString)
           }
        }

        //set them
        viewBinding.summaryText.text = newFirstString
        viewBinding.detailText.text = newSecondString
        // trimIndent strips the shared indentation and the blank edge lines, so the description is
        // the two strings separated by one newline.
        viewBinding.summaryContainer.contentDescription = (
            """
            $newFirstString
            $newSecondString
            """.trimIndent())
        viewBinding.messageText.text = newThirdString
        // The message title's current text is read here and placed above the third string in the
        // spoken description.
        viewBinding.messageContainer.contentDescription = (
            """
            ${viewBinding.messageTitleText.text}
            $newThirdString
            """.trimIndent())
       
        //handle if should navigate
        if (state!!.shouldNavigate) {
            navigateIfCurrent(R.id.sportsbookPlaceBet, R.id.actionSportsbookPlaceBet)
            state!!.shouldNavigate = false
        }
        
        //handle if should open claims
        if (state!!.shouldOpenClaims) {
            // The flag is reset in the same way, so claims open only once for each time it is set.
            openClaimsAndActivity()
            state!!.shouldOpenClaims = false
        }
    }
    
    override val layoutResId: Int
        get() = R.layout.fragment_pick_and_process_auto

    override val analyticsScreenName: String
        get() = "Pick And Process Health Plan Claims"

    companion object
}
