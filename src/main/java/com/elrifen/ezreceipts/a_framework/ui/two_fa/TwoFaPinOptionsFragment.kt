/*
 * Runs the PIN options screen of two-factor settings. It binds an injected presenter to this view
 * and keeps a view state that is created fresh or restored from a saved bundle. It turns presenter
 * callbacks into navigation actions, dialogs and a loading indicator. showDialog reads the state
 * with non-null assertions, so onViewSetup must have run before it is called.
 */
package com.elrifen.ezreceipts.a_framework.ui.two_fa

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import app.twofa.ui.TwoFaPinOptionsFragment as PresenterFragment
import twofa.TwoFaPinOptionsPresenter
import twofa.TwoFaPinOptionsView
import twofa.TwoFaPinOptionsViewState
import app.presenter.BaseViewState
import javax.inject.Inject

class TwoFaPinOptionsFragment : PresenterFragment(), TwoFaPinOptionsView {
    /**
     * Null until onViewSetup assigns it, and returned as viewState.
     */
    private var currentState: TwoFaPinOptionsViewState? = null

    @Inject
    override lateinit var presenter: TwoFaPinOptionsPresenter

    override val viewState: BaseViewState?
        get() {
            return try {
                currentState
            } catch (ignore: NullPointerException) {
                null
            }
        }

    override val analyticsScreenName: String get() {
        return "PIN Options"
    }

    override fun onChangePinClicked() {
        try {
            navigateIfCurrent(
                IdRes.pinOptionsDestination,
                IdRes.actionChangePin
            )
        } catch (ignore: NullPointerException) {
        }
    }

    override fun onSetPinClicked() {
        try {
            navigateIfCurrent(
                IdRes.pinOptionsDestination,
                IdRes.actionSetPin
            )
        } catch (ignore: NullPointerException) {
        }
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        requireActivity().setTitle(ResourceIds2.pinOptionsTitle)
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A default state is set first, so a bundle that is null or lacks the key still leaves a
        // usable state.
        currentState = TwoFaPinOptionsViewState()
        // Restore the saved view state, if there is one
        if (savedInstanceState != null && savedInstanceState.containsKey(BaseFragment.getViewStateKey())) {
            currentState =
                savedInstanceState.getSerializable(BaseFragment.getViewStateKey()) as TwoFaPinOptionsViewState
            // The restored flag is set only on this path, never on a fresh state.
            currentState!!.setRestored(true)
        }
    }

    override fun releaseViews() {
        try {
            presenter.detachView()
        } catch (ignore: NullPointerException) {
        }
    }

    override fun setupViews() {
        try {
            presenter.attachView(this)
        } catch (ignore: NullPointerException) {
        }
    }

    override fun showDialog() {
        // Both the state and its dialogData must be non-null, or the assertions throw.
        dialogCreator.showDialog(
            requireContext(),
            currentState!!.dialogData!!,
            null,
            null,
            null
        )
    }

    override fun showDisablePinConfirmation() {
        try {
            dialogCreator.showMessageDialog(
                requireContext(),
                null,
                getString(ResourceIds2.disablePinMessage),
                null,
                DialogInterface.OnClickListener { _, _ -> onConfirmDisable() },
                false
            )
        } catch (ignore: NullPointerException) {
        }
    }

    override fun updatePinState() {
        try {
            // A null state or a null isLoading compares unequal to true, so the loading dialog is
            // turned off.
            toggleLoadingDialog(currentState?.isLoading == true)
        } catch (ignore: NullPointerException) {
        }
    }

    private fun onConfirmDisable() {
        try {
            // Leaving the screen is the only action taken once disabling is confirmed.
            navController.popBackStack()
        } catch (ignore: NullPointerException) {
        }
    }

    companion object
}
