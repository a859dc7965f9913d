package com.elrifen.b_adapter.presenter.submit_flow

import submitcontract.ServiceDetailsPresenter
import app.presenter.BasePresenter
import app.presenter.BaseView
import javax.inject.Inject

/**
 * Bound by AppInjector for ServiceDetailsPresenter; no screen in the tree calls anything on it beyond attaching.
 */
class ServiceDetailsPresenterImpl @Inject constructor() : BasePresenter<BaseView>(), ServiceDetailsPresenter
