/*
 * Gives callers a screen's AddProviderState and a refresh hook.
 */
package app.obtaro.claims;

import app.presenter.BaseView;

public interface AddProviderStateHolder extends BaseView {
    AddProviderState getState();

    void refresh();
}
