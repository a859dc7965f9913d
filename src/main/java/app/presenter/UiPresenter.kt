package app.presenter

/**
 * A presenter as its view sees it: the view attaches itself and destroys the presenter with it.
 */
interface UiPresenter {

    fun attachView(view: Any?)

    fun onDestroy()
}
