package submitcontract

import app.presenter.UiPresenter

/**
 * The presenter AppInjector binds to ServiceDetailsPresenterImpl. No screen in the tree asks it for more than
 * attaching a view.
 */
interface ServiceDetailsPresenter : UiPresenter
