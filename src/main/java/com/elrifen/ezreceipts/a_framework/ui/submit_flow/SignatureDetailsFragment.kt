/*
 * Displays a captured signature together with a read-only list of claim items, and forwards user
 * input to SignatureDetailsPresenter. onViewSetup creates or restores the view state, setupViews
 * attaches the presenter and releaseViews calls its onDestroy. The header back icon, the system
 * back press and a forward swipe on the root view all go to the presenter. The presenter answers
 * through onDone, which pops back, or showError, which opens the generic error dialog. The
 * activity is switched to landscape each time the screen resumes.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import recycler.ProvidersAdapter
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.presenter.model.SignatureDetailsPresenter
import com.elrifen.b_adapter.presenter.submit_flow.SignatureDetailsPresenterContract.SignatureDetailsViewState
import app.presenter.model.SignatureDetailsView
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import app.ui.binding.SignatureDetailsLayoutBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.ui.image.SwipeTouchListener
import javax.inject.Inject
import app.presenter.BaseViewState

class SignatureDetailsFragment : BaseFragment<SignatureDetailsLayoutBinding>(), SignatureDetailsView {

    companion object {}

    override var viewState: SignatureDetailsViewState? = null
    /**
     * The getter reads the current field, so the base class sees a restored state once onViewSetup
     * has replaced it.
     */
    override val viewStateContract: BaseViewState?
        get() = viewState
    override val analyticsScreenName = "Signature Details Screen"
    override val layoutResId = R.layout.fragment_signature_details
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SignatureDetailsLayoutBinding
        get() = SignatureDetailsLayoutBinding::inflate
    override fun shouldClearTaskOnLogout(): Boolean = true

    @Inject
    lateinit var presenter: SignatureDetailsPresenter

    private lateinit var claimItemsAdapter: ProvidersAdapter

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A fresh state is used unless the bundle carries a saved one, which then replaces it and
        // is flagged as restored.
        viewState = SignatureDetailsViewState()
        savedInstanceState?.let { bundle ->
            if (bundle.containsKey(BaseFragment.viewStateKey)) {
                viewState = bundle.getSerializable(BaseFragment.viewStateKey) as SignatureDetailsViewState
                viewState!!.isRestored = true
            }
        }
    }

    override fun onDone() {
        // Called by the presenter when the step is complete, returning to the previous
        // destination.
        navController.popBackStack()
    }

    override fun showError() {
        // Both the destination id and the submit-flow action id are handed to navigateIfCurrent to
        // open the generic error dialog.
        navigateIfCurrent(
            R.id.popUpGenericErrorDialogFragment, R.id.action_popup_generic_dialog_on_submit_flow
        )
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.setTitle(getString(R.string.signature_details_title))
        headerLayout.setMode(HeaderLinearLayout.Mode.TOP)

        // Routed to the same presenter call as the system back press, so both paths behave the
        // same.
        headerLayout.leftTv.setOnClickListener(this::onBackClicked)

        //List of claim items
        setupClaimItemsList()

        // Draws the signature kept in viewState, which after a restore is the saved one.
        viewBinding.signatureView.showSignature(viewState?.signature, true)

        //Swipes on the root view are reported to the presenter
        (layoutBindingUi.root as View).setOnTouchListener(object: SwipeTouchListener(requireContext()) {
            override fun onSwipeForward() {
                presenter.onSwiped()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner and enabled, so it takes over back
        // presses while the fragment is started and is removed with its lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            //the system back press is handed to the presenter
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Applied in onResume so that landscape is requested again every time the screen comes
        // back to the foreground.
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun onBackClicked(view: View) {
        presenter.onBackPressed()
    }

    private fun setupClaimItemsList() {
        // A new adapter is made each time the view is set up, so a recreated view does not reuse
        // an old one.
        claimItemsAdapter = ProvidersAdapter()

        claimItemsAdapter.setViewHolderFactory(ReceiptItemViewHolder.ReceiptItemViewHolderFactory())

        // If the claim details, the items info or its items are null, the adapter gets no items
        // and the list stays empty.
        viewState?.claimDetails?.claimItemsInfo?.getItems()?.let {
            claimItemsAdapter.setItems(it)
        }

        viewBinding.claimItemsList.let { list ->
            list.isClickable = false
            list.isLongClickable = false
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = claimItemsAdapter
        }
    }

}
