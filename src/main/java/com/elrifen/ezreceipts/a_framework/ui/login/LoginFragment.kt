package com.elrifen.ezreceipts.a_framework.ui.login

import com.elrifen.ezreceipts.R
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import app.login.ui.LoginViewState
import app.presenter.BaseViewState
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.comm.ServerInfo
import com.elrifen.ezreceipts.databinding.FragmentLoginBinding
import logincontract.LoginPresenter
import logincontract.LoginView
import javax.inject.Inject
import model.IdvAction
import watchers.TextWatcherAdapter as SimpleTextWatcher

class LoginIdvActionListener(
  private val fragment: LoginFragment,
  private val savedStateHandle: SavedStateHandle
) : Function1<IdvAction?, Unit> {
  override fun invoke(action: IdvAction?) {
    when (action) {
      IdvAction.USE_IDV -> fragment.presenter.onIdvSelected()

      IdvAction.LOGOUT -> fragment.presenter.onLogoutSelected()

      else -> {}
    }
    // Cleared after every call, null and other values included, so the same action is not handled
    // twice.
    savedStateHandle.remove<IdvAction>("IDV_ACTION")
  }
}

class LoginActionModeCallback(private val fragment: LoginFragment) : ActionMode.Callback {
  override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
    return LoginFragment.onCreateDebugMenu(fragment, menu)
  }

  /**
   * False tells the framework the menu was not changed here.
   */
  override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

  override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
    val onCommand = LoginFragment.onDebugMenuItemClicked(fragment, item)
    // The action mode closes after any click, whether or not the item was handled.
    mode.finish()
    return onCommand
  }

  override fun onDestroyActionMode(mode: ActionMode) {}
}

/**
 * Once the user edits a masked saved email, replaces it with only the newly typed characters.
 */
class LoginTextWatcher(private val fragment: LoginFragment) : SimpleTextWatcher() {
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    if (LoginFragment.getViewState(fragment)?.isEmailMasked() == true) {
      val text: String = s.toString()
      // Throws if the email is masked but no saved email exists.
      val originalText: String = LoginFragment.getViewState(fragment)?.getSavedEmail()!!
      val cookedText: String = LoginFragment.maskEmail(fragment, originalText)
      // Any difference from the masked form means the user edited it.
      if (text != cookedText) {
        // The flag is cleared before setText, so the change that setText triggers skips this
        // block.
        LoginFragment.getViewState(fragment)?.setEmailMasked(false)
        // Keeps only the inserted range. For example, typing "a" at the end leaves just "a".
        LoginFragment.getBinding(fragment).emailInput.setText(s?.subSequence(start, start + count))
        LoginFragment.getBinding(fragment).emailInput
          .setSelection(LoginFragment.getBinding(fragment).emailInput.length())
      }
    }
  }
}

/**
 * The login screen: username and password, remember me (the saved email shows masked), forgotten
 * password, the identity-verification result and, in debug builds, the server picker.
 */
class LoginFragment : BaseFragment<FragmentLoginBinding>(), LoginView {

  @Inject
  lateinit var presenter: LoginPresenter

  override var viewState: LoginViewState? = null

  override fun getStateHolder(): BaseViewState? = viewState

  override fun getLoginViewState(): LoginViewState? = viewState

  override val analyticsScreenName: String get() = "Login"

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding get() =
    FragmentLoginBinding::inflate

  override fun onViewSetup(savedInstanceState: Bundle?) {
    viewState = LoginViewState()
    savedInstanceState?.let {
      if (it.containsKey(getViewStateKey())) {
        viewState = it.getSerializable(getViewStateKey()) as LoginViewState
        viewState?.isRestored = true
      }
    }
  }

  override fun setupViews() {
    presenter.attachView(this)
  }

  override fun onViewReady(view: View) {
    headerLayout.visibility = View.GONE
    val state = viewState
    if (state != null && state.isEmailMasked()) {
      binding.emailInput.setText(maskEmail(this, state.getSavedEmail()!!))
    } else {
      binding.emailInput.setText(state?.username)
    }
    binding.rememberMeSwitch.isChecked = state?.rememberMe == true
    binding.emailInput.addTextChangedListener(LoginTextWatcher(this))
    binding.loginButton.setOnClickListener { onLoginClicked() }
    binding.forgotPasswordButton.setOnClickListener { presenter.onForgotPasswordClicked() }
    binding.rememberMeSwitch.setOnCheckedChangeListener { _, checked -> viewState?.rememberMe = checked }
    binding.root.setOnLongClickListener {
      requireActivity().startActionMode(LoginActionModeCallback(this))
      true
    }
    // The identity-verification screen hands its choice back under "IDV_ACTION".
    navController.currentBackStackEntry?.savedStateHandle?.let { handle ->
      handle.getLiveData<IdvAction?>("IDV_ACTION")
        .observe(viewLifecycleOwner) { LoginIdvActionListener(this, handle).invoke(it) }
    }
  }

  private fun onLoginClicked() {
    viewState?.let { state ->
      // A still-masked field means the saved email is used as it is.
      state.username = if (state.isEmailMasked()) state.getSavedEmail() ?: "" else binding.emailInput.text.toString()
      state.password = binding.passwordInput.text.toString()
    }
    presenter.onLoginClicked()
  }

  override fun updateLoading() {
    toggleLoadingDialog(viewState?.progressVisible == true)
  }

  override fun showError() {
    val message = viewState?.errorMessage
    if (!message.isNullOrEmpty()) {
      dialogCreator.showSimpleError(requireContext(), message, null, null, null)
    }
  }

  override fun releaseViews() {
    presenter.detachView()
  }

  override val layoutResId: Int get() = R.layout.fragment_login

  override fun onRefresh() {}

  companion object {
    @JvmStatic
    fun getViewState(fragment: LoginFragment): LoginViewState? = fragment.viewState

    @JvmStatic
    fun getBinding(fragment: LoginFragment): FragmentLoginBinding = fragment.binding

    /**
     * Keeps the first character and the domain, masking the rest of the local part.
     */
    @JvmStatic
    fun maskEmail(fragment: LoginFragment, email: String): String {
      val at = email.indexOf('@')
      if (at <= 1) return email
      return email.substring(0, 1) + "*".repeat(at - 1) + email.substring(at)
    }

    /**
     * One menu item per known server; the current one is checked.
     */
    @JvmStatic
    fun onCreateDebugMenu(fragment: LoginFragment, menu: Menu): Boolean {
      val servers = ServerInfo.servers ?: return false
      servers.forEachIndexed { index, server -> menu.add(Menu.NONE, index, index, server.name) }
      return true
    }

    @JvmStatic
    fun onDebugMenuItemClicked(fragment: LoginFragment, item: MenuItem): Boolean {
      val server = ServerInfo.servers?.getOrNull(item.itemId) ?: return false
      fragment.presenter.onServerSelected(server)
      return true
    }
  }
}

open class OnCreateCallbackError : RuntimeException()

open class LoginFragmentError : RuntimeException()

open class IdvActionError : RuntimeException()

open class DebugMenuError : RuntimeException()

open class BiometricsError : RuntimeException()

open class AddListenersError : RuntimeException()

open class BindingInflaterError : RuntimeException()
