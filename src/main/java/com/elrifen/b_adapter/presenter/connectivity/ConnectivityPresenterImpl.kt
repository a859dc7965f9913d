package com.elrifen.b_adapter.presenter.connectivity

import app.presenter.BasePresenter
import app.presenter.BaseView
import connectivitycontract.ConnectivityPresenter
import connectivityusecase.ConnectivityUseCase
import javax.inject.Inject

/**
 * Hands each network change to the connectivity use case, which stores it and tells the app's
 * receivers.
 */
class ConnectivityPresenterImpl @Inject constructor() : BasePresenter<BaseView>(), ConnectivityPresenter {

    @Inject
    lateinit var connectivityUseCase: ConnectivityUseCase

    override fun onConnectivityChanged(isConnected: Boolean) {
        connectivityUseCase.setConnected(isConnected)
    }
}
