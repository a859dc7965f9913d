package app.login.ui;

import app.presenter.BaseView;

/**
 * A login-side screen as its presenter sees it; the MFA screen contracts (app.mfa.state) build on it.
 */
public interface LoginView extends BaseView {
}
