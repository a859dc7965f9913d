package pickandprocesscontract

import app.presenter.UiPresenter

/**
 * The presenter AppInjector binds to ObtaRoSelectProviderPresenterImpl. No screen in the tree asks it for more than
 * attaching a view.
 */
interface ObtaRoSelectProviderPresenter : UiPresenter
