package contract

import app.presenter.UiPresenter

/**
 * What the start-up loading screen asks of its presenter (LoadingPresenterImpl).
 */
interface LoadingPresenter : UiPresenter {

    fun detachView()

    fun load()
}
