/*
 * Shows the login settings list: a biometric-login toggle, which appears only when the state
 * reports biometrics as available, and a forgot-password row, which always appears. Toggle changes
 * and row clicks go through shared listeners to the presenter, matched by the button id that
 * setupList gives each row. The presenter answers through showConfirmDialog and onDismissed.
 * onViewSetup creates or restores the state first. onViewReady then builds the listeners before
 * setupList passes them to the adapter. setupViews and releaseViews attach and detach the
 * presenter as a pair.
 */
package com.elrifen.ezreceipts.a_framework.ui.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.ui.binding.PreferencesListBinding
import app.ui.buttonlist.CommonButtonListAdapter as ButtonListAdapter
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import javax.inject.Inject
import app.presenter.BaseViewState
import notifications.BankAccountDetail
import notifications.LoginPreferencesPresenter
import notifications.LoginPreferencesView

class LoginPreferencesSettingsFragment :
    BaseFragment<PreferencesListBinding>(),
    LoginPreferencesView {
    companion object LoginPreferencesCompanion

    private lateinit var adapter:ButtonListAdapter
    override var state:BankAccountDetail? = null
    @Inject
    lateinit var presenter: LoginPreferencesPresenter
    private lateinit var onClickListener: View.OnClickListener
    private lateinit var checkedChangeListener: CompoundButton.OnCheckedChangeListener

    override fun setupViews() { presenter.attachView(this) }

    private fun onPrefChecked(button: CompoundButton, isChecked: Boolean) {
        // The tag must hold the ButtonData that the adapter set; any other tag throws
        // ClassCastException.
        val prefData = button.tag as ButtonListAdapter.ButtonData
        // Ids match those given in setupList: 0 is the biometric toggle and 1 is the
        // forgot-password row. Any other id is ignored.
        when (prefData.id) {
            // biometric login toggle
            0 -> when  {
                isChecked -> presenter.onLoginEnabled()
                else -> presenter.onLoginDisabled()
            }
        }
    }
    private fun onOptionClicked(view:View) {
        val btnData = view.tag as ButtonListAdapter.ButtonData
        when (btnData.id) {
            // forgot password entry
            1 -> presenter.onRetry()
        }
    }
    private fun onBackClicked(view:View) { requireActivity().onBackPressed() }

    /**
     * Only the positive button acts. Cancel or any other result closes the dialog without calling
     * the presenter.
     */
    private fun onDialogButtonClick(di: DialogInterface, resultCode: Int) {
        when (resultCode) {
            DialogInterface.BUTTON_POSITIVE -> presenter.onLogout()
        }
    }

    override fun getStateOrNull(): BaseViewState? {
        return state
    }

    override fun onStart() {
        super.onStart()
        presenter.onViewStarted()
    }

    override val analyticsScreenName get() = "Login Preferences Settings Screen"

    override val layoutResId get() = R.layout.view_list_prefs

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PreferencesListBinding get() = PreferencesListBinding::inflate

    override fun onViewReady(view: View) {
        // Both listeners are lateinit and must be set here, before setupList reads them; otherwise
        // the adapter constructor throws UninitializedPropertyAccessException.
        checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onPrefChecked(buttonView, isChecked)
        }
        onClickListener = View.OnClickListener { v ->
            onOptionClicked(v)
        }
        headerLayout.setHeaderTitle(getString(R.string.biometric_login))
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.leftTv.setOnClickListener { v ->
            onBackClicked(v)
        }
        setupList()
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    private fun setupList() {
        val listItems: MutableList<ButtonListAdapter.ButtonData> = ArrayList()
        state?.let {
            // A null availability counts as unavailable, so the list then holds only the
            // forgot-password row.
            if (it.isBiometricAvailable() == true) {
                // The toggle starts checked only when isBiometricEnabled() is exactly true; false
                // or null start it unchecked.
                listItems.add(ButtonListAdapter.ToggleButtonData(0, getString(R.string.enable_biometric_login), (state?.isBiometricEnabled() == true)))
            }
        }
        listItems.add(ButtonListAdapter.IconButtonData(1, getString(R.string.forgot_password), R.drawable.ic_chevron_right))
        adapter = ButtonListAdapter(onClickListener, checkedChangeListener)
        viewBinding.list.adapter = adapter
        // Rows react through their own click and checked listeners, not through whole-row list
        // clicks.
        viewBinding.list.onItemClickListener = null
        adapter.setButtons(listItems)
        adapter.notifyDataSetChanged()
    }

    override fun showConfirmDialog() {
        // The title is the forgot-password text with a question mark appended. The reset label
        // goes on the positive button, which leads to logout.
        dialogCreator.showDialogWithDismiss(
            requireContext(),
            getString(R.string.forgot_password) + "?",
            getString(R.string.biometric_login_reset),
            getString(R.string.reset_bio_login_data),
            getString(R.string.cancel),
            { dialog, which -> onDialogButtonClick(dialog, which) },
            null
        )
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A fresh default state is used unless the saved bundle holds the view-state key. In that
        // case the restored object replaces it and is marked as restored.
        state = BankAccountDetail()
        savedInstanceState?.let {
            if (it.containsKey(BaseFragment.viewStateKey)) {
                // Throws if the saved value is not a BankAccountDetail.
                state = savedInstanceState.getSerializable(BaseFragment.viewStateKey) as BankAccountDetail
                state?.setRestored(true)
            }
        }
    }

    override fun onDismissed() {
        startLoginScreen(false)
    }
}
