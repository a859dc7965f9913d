/*
 * Lets the presenter read the description state and drive the dialog's filter, confirm, discard
 * and save steps.
 */
package app.presenter.model

import app.presenter.BaseView

/**
 * The expense-description dialog as its presenter (SelectDescriptionPresenterImpl) sees it.
 */
interface SelectDescriptionView : BaseView {

    /**
     * Abstract here, so viewState and descriptionState both come from it, the reverse of
     * BaseView's default.
     */
    override fun getStateOrNull(): SelectDescriptionState?

    override val viewState: SelectDescriptionState?
        get() = getStateOrNull()

    fun descriptionState(): SelectDescriptionState? = getStateOrNull()

    fun showConfirmDialog()

    fun filterExpenses()

    fun saveDescriptionAndDismiss()

    fun showDiscardDialog()
}
