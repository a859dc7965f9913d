/*
 * Adds an onResume callback to LoginView.
 */
package app.mfa.state;

import app.login.ui.LoginView;

public abstract interface ScreenView
    extends LoginView {
  public abstract void onResume();
}
