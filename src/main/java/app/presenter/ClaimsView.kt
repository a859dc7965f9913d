package app.presenter

/**
 * A claim form screen as ObtaRoPresenter2 sees it: the form data it flags and the redraw from it.
 */
interface ClaimsView : BaseView {
    fun getFormData(): ClaimsFormState?

    fun refresh()
}
