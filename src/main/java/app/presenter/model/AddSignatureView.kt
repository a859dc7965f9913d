package app.presenter.model

import app.presenter.BaseView

/**
 * The signature pad as its presenter (AddSignaturePresenterImpl) sees it.
 */
interface AddSignatureView : BaseView {

    override val viewState: AddSignatureViewState?

    val state: AddSignatureViewState?
        get() = viewState

    fun updateSaveState()

    fun onSignatureCleared()

    fun onNavigateBack()

    fun onSaveComplete()

    fun showPreview()

    fun showError()
}
