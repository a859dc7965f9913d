package twofacontract

import app.presenter.UiPresenter

/**
 * The presenter AppInjector binds to SelfIdPresenterImpl. No screen in the tree asks it for more than
 * attaching a view.
 */
interface SelfIdPresenter : UiPresenter
