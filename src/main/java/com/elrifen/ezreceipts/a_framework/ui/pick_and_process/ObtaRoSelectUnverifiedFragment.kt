/*
 * Shows a list of card transactions under a wizard header and forwards card taps and Continue taps
 * to an injected presenter. A SelectionState holds the screen state. onViewSetup either creates it
 * fresh or restores it from the saved bundle. The presenter is attached in setupViews and detached
 * in releaseViews. When the connection returns, onConnectionRestored reads the state's flags,
 * clears each one, and replays the matching navigation, list refresh and Continue-button
 * visibility.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import recycler.ProvidersAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import app.ui.binding.FragmentPnpSelectUnverifiedBinding
import javax.inject.Inject
import app.obtaro.claims.ObtaRoSelectUnverifiedPresenter
import app.obtaro.claims.ObtaRoSelectUnverifiedView
import app.obtaro.claims.SelectionState

class ObtaRoSelectUnverifiedFragment : HeaderWizardFragment<FragmentPnpSelectUnverifiedBinding>(),
    ObtaRoSelectUnverifiedView {
    @Inject
    lateinit var presenter: ObtaRoSelectUnverifiedPresenter
    /**
     * Only this fragment can replace the state. Later code dereferences it with !!, so onViewSetup
     * must run before any of it.
     */
    override var viewState: SelectionState? = null
        private set
    private val adapter = ProvidersAdapter()
    override val analyticsScreenName: String
        get() = "Pick And Process HCCR Select Unverified"
    override val layoutResId: Int
        get() = ViewIds.fragment_pnp_select_unverified

    override fun onConnectionRestored() {
        // This throws if onViewSetup has not yet created the state.
        viewState!!.also { s ->
            if (s.isChecked) {
                s.isChecked = false
            }
            if (s.isEnabled) {
                // Each flag is cleared before it is acted on, so a repeated call does not navigate
                // or refill the list again unless the flag is set once more.
                s.isEnabled = false
                // isHidden picks the target. When true it goes to obtaRoSelectFragment, and when
                // false it goes to obtaRoSummaryFragment. Both go through navigateIfCurrent with
                // obtaRoSelectMissingCardFragment as the first argument.
                if (s.isHidden) {
                    s.isHidden = false
                    navigateIfCurrent(ResourceIds.obtaRoSelectMissingCardFragment, ResourceIds.obtaRoSelectFragment)
                } else {
                    navigateIfCurrent(ResourceIds.obtaRoSelectMissingCardFragment, ResourceIds.obtaRoSummaryFragment)
                }
            }
            if (s.isExpanded) {
                s.isExpanded = false
                // The adapter's contents are replaced wholesale with the items held in the state.
                adapter.items = s.items
            }
            // The mapping is inverted: isVisible true hides the button (GONE), and false shows it.
            viewBinding.continueButton.visibility = if (s.isVisible) View.GONE else View.VISIBLE
        }
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = SelectionState()
        // The fresh state is kept unless the bundle holds viewStateKey. A stored value that is not
        // a SelectionState makes the cast throw.
        savedInstanceState?.takeIf { savedState -> savedState.containsKey(viewStateKey) }?.also { savedState ->
            val state = savedState.getSerializable(viewStateKey) as SelectionState
            viewState = state
            state.setRestored(true)
        }
    }

    override fun setupViews() {
        presenter.attach(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        headerLayout.also { h ->
            h.setTitle(getString(ResourceIds2.pick_and_process_title))
            h.setSubtitle(getString(ResourceIds2.pick_and_process_select_unverified_subtitle))
            h.setSteps(3, 2)
        }
        adapter.also { a ->
            a.setFactory(CardTransactionViewHolder.CardTransactionViewHolderFactory())
            a.setListener(object : CardTransactionViewHolder.CardTransactionListener {
                // The tap passes no card data, so the presenter must work out the selection on its
                // own.
                override fun onCardClicked() = presenter.onCardSelected()
            })
        }
        viewBinding.also { v ->
            v.recyclerView.also { rv ->
                rv.layoutManager = LinearLayoutManager(context)
                rv.adapter = adapter
            }
            v.continueButton.setOnClickListener(::onContinueClick)
        }
    }

    /**
     * The clicked View is ignored; only the presenter call matters.
     */
    private fun onContinueClick(v: View) = presenter.onContinueClicked()

    override fun releaseViews() {
        presenter.detach()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPnpSelectUnverifiedBinding
        get() = FragmentPnpSelectUnverifiedBinding::inflate

    companion object
}
