package obtaro

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (EditDependentImagePresenterImpl).
 */
interface EditDependentImagePresenter : UiPresenter {
    fun onCancel()

    fun onDelete()

    fun onSave()

    fun onRetry()

    fun onRefresh()
}
