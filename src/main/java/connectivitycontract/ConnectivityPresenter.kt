package connectivitycontract

import app.presenter.UiPresenter

/**
 * What a screen's connectivity monitoring asks of its presenter (ConnectivityPresenterImpl): pass
 * on each change of the network state.
 */
interface ConnectivityPresenter : UiPresenter {

    fun onConnectivityChanged(isConnected: Boolean)
}
