package com.elrifen.b_adapter.presenter.pick_and_process

import pickandprocesscontract.ObtaRoSelectProviderPresenter
import app.presenter.BasePresenter
import app.presenter.BaseView
import javax.inject.Inject

/**
 * Bound by AppInjector for ObtaRoSelectProviderPresenter; no screen in the tree calls anything on it beyond attaching.
 */
class ObtaRoSelectProviderPresenterImpl @Inject constructor() : BasePresenter<BaseView>(), ObtaRoSelectProviderPresenter
