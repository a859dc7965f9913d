package app.presenter

/**
 * The presenter of a form screen as the screen drives it: attached with the screen, detached when
 * its views are released.
 */
interface FormController : UiPresenter {

    fun attach(view: Any?) = attachView(view)

    fun detach() = onDestroy()
}
