package com.elrifen.ezreceipts.a_framework.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import app.presenter.BaseViewState
import app.presenter.FormController
import app.presenter.FormViewModel

/**
 * A form for entering a provider (pay-my-bill, pay-my-provider): the form's state, the presenter
 * it reports to, and the way back to the screen that opened it. Back goes through onBackPressed.
 */
abstract class BaseProviderFormFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /** The form's state: the provider entered so far. */
    abstract val formViewModel: FormViewModel?

    abstract val controller: FormController

    abstract fun getProviderStateSnapshot(): BaseViewState?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        })
    }

    open fun onBackPressed() {
        closeForm()
    }

    protected fun navController(): NavController = navController

    /** Leaves the form on back; what was picked in it stays with the form's state. */
    protected fun syncDropdownSelection() {
        closeForm()
    }

    /** The presenter asked to close the form: the opening screen shows its own fields again. */
    protected fun populateFields() {
        closeForm()
    }

    private fun closeForm() {
        hideKeyboard()
        navController.popBackStack()
    }
}
