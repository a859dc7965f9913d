/*
 * Extends UiPresenter with methods to reload and show settings and to detach the view.
 */
package app.mfa.state;

import app.presenter.UiPresenter;

public abstract interface SettingsScreen
    extends UiPresenter {

  public abstract void reloadSettings();

  public abstract void showSettings();

  public abstract void detachView();
}
