/*
 * Extends LoginListView with a dialog trigger, an EnterCodeState accessor, refresh and a destroy
 * callback.
 */
package app.mfa.state;

import app.login.ui.LoginListView;

public abstract interface ListScreen
    extends LoginListView {
  public abstract void showDialog();

  public abstract EnterCodeState getPresenter();

  public abstract void onDestroy();

  public abstract void refresh();
}
