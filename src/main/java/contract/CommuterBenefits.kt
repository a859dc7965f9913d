package contract

import addprovider.ProviderState
import app.presenter.BaseView

/**
 * The add-provider form as its presenter (AddProviderPresenterImpl) sees it: the form state it
 * fills and reads, and the steps it moves the screen through.
 */
interface CommuterBenefits : BaseView {

    var state: ProviderState?

    val form: ProviderState?
        get() = state

    override val viewState: ProviderState?
        get() = state

    fun setLoading(loading: Boolean)

    fun showErrorDialog()

    fun showCreationError()

    fun onProviderSelected()

    fun onCloseRequested()

    fun clearProviderNameError()

    /** The states for the form have loaded. */
    fun done()

    /** Shows the provider form. */
    fun showForm()

    /** Shows the form's pending message. */
    fun showMessage()
}
