package app.presenter.model

import app.presenter.BaseView
import app.presenter.BaseViewState

/**
 * The SSN entry dialog as its presenter (PatientSSNPresenterImpl) sees it.
 */
interface PatientSSNView : BaseView {

    fun getState(): SsnState?

    override val viewState: BaseViewState?
        get() = getState()

    fun showSsnError()

    fun showFormatError()

    fun returnResult()
}
