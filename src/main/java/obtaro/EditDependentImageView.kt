package obtaro

import app.presenter.BaseView

/**
 * The edit-dependent-image screen as its presenter (EditDependentImagePresenterImpl) sees it: the
 * state it flags, and the redraw of the screen from that state.
 */
interface EditDependentImageView : BaseView {

    val state: EditDependentImageState?

    override val viewState: EditDependentImageState?
        get() = state

    fun refresh()
}
