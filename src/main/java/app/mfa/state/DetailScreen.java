/*
 * Extends UiPresenter with methods to show or hide details and to detach the view.
 */
package app.mfa.state;

import app.presenter.UiPresenter;

public abstract interface DetailScreen
    extends UiPresenter {

  public abstract void showDetails();

  public abstract void hideDetails();

  public abstract void detachView();
}
