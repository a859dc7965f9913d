package com.elrifen.ezreceipts.a_framework.ui.login

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.SavedStateHandle
import model.IdvAction
import widget.SimpleTextWatcher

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

open class OnCreateCallbackError : RuntimeException()

open class LoginFragmentError : RuntimeException()

open class IdvActionError : RuntimeException()

open class DebugMenuError : RuntimeException()

open class BiometricsError : RuntimeException()

open class AddListenersError : RuntimeException()

open class BindingInflaterError : RuntimeException()
