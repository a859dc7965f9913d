/*
 * Runs the pick-and-process add-provider form over an AddProviderState that the fragment owns. The
 * presenter reads that state through getState. onViewSetup creates the state or restores it,
 * setupViews attaches the presenter, and onViewReady sets up the header buttons and one text
 * watcher for all eight inputs, then draws once. refresh reads three flags: one for the loading
 * dialog, one that enables submit, and one that closes the screen.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.obtaro.claims.AddPmpPresenter
import app.obtaro.claims.AddProviderState
import app.obtaro.claims.AddProviderStateHolder
import app.ui.binding.AddProviderBinding
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment
import watchers.TextWatcherAdapter
import javax.inject.Inject

/**
 * Pick-and-process add-provider form. Every edit is handed to the presenter, which keeps the
 * provider on the claim; the header's right button submits it and the left one drops it.
 * refresh() shows the state the presenter leaves: a busy form while the provider is sent, and the
 * screen closes once it is sent or dropped.
 */
class ObtaRoAddProviderFragment : HeaderWizardFragment<AddProviderBinding>(), AddProviderStateHolder {

    @Inject
    lateinit var presenter: AddPmpPresenter

    /**
     * Created in onViewSetup. getState and viewState both return this same object.
     */
    private var addProviderState: AddProviderState? = null

    override fun getState(): AddProviderState? = addProviderState

    override val viewState: AddProviderState?
        get() = addProviderState

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AddProviderBinding
        get() = AddProviderBinding::inflate

    override val layoutResId: Int
        get() = R.layout.fragment_add_provider

    override val analyticsScreenName: String
        get() = "Pick And Process Add Provider"

    override fun onViewSetup(savedInstanceState: Bundle?) {
        addProviderState = AddProviderState()
        // The restored state replaces the fresh one only when the bundle holds the view-state key.
        if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
            addProviderState = savedInstanceState.getSerializable(viewStateKey) as AddProviderState
            addProviderState!!.setRestored(true)
        }
    }

    override fun setupViews() {
        presenter.onAttach(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        headerLayout.setTitle(getString(ResourceIds2.pick_and_process_title))
        // The back button calls presenter.reset. Leaving the screen happens only through refresh.
        headerLayout.leftTv.setOnClickListener { presenter.reset() }
        headerLayout.rightTv.setOnClickListener { presenter.submit() }
        // One watcher is shared by every input. It does not look at the text and only tells the
        // presenter that something changed.
        val onEdited = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                presenter.onDataChanged()
            }
        }
        viewBinding.nameInput.addTextChangedListener(onEdited)
        viewBinding.addressInput.addTextChangedListener(onEdited)
        viewBinding.cityInput.addTextChangedListener(onEdited)
        viewBinding.zipInput.addTextChangedListener(onEdited)
        viewBinding.phoneInput.addTextChangedListener(onEdited)
        viewBinding.emailInput.addTextChangedListener(onEdited)
        viewBinding.taxIdInput.addTextChangedListener(onEdited)
        viewBinding.noteInput.addTextChangedListener(onEdited)
        refresh()
    }

    override fun refresh() {
        val state = addProviderState ?: return
        // The loading dialog follows isImageAttach.
        toggleLoadingDialog(state.isImageAttach)
        // Submit stays disabled until the state is marked verified.
        headerLayout.rightTv.isEnabled = state.isVerified
        if (state.isAutoSubmit) {
            // The flag is cleared before the screen is popped, so a refresh that comes later does
            // not pop a second time.
            state.setAutoSubmit(false)
            navController.popBackStack()
        }
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    companion object
}
