package app.presenter

/**
 * A view driven by a presenter. Its state is kept across recreation.
 */
interface BaseView {

    val viewState: BaseViewState?

    /**
     * The state to save; by default the view state.
     */
    fun getStateOrNull(): BaseViewState? = viewState

    /**
     * Called once the presenter has finished attaching this view.
     */
    fun onPresenterAttached() {
    }
}
