/*
 * Presenter contract with calls to bind, refresh and detach a view.
 */
package app.obtaro.claims;

import app.presenter.UiPresenter;

public interface AddProviderView extends UiPresenter {
    void refreshView();

    void bindView(Object o);

    void detachView();
}
