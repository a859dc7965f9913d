package com.elrifen.b_adapter.presenter.two_fa

import twofacontract.SelfIdPresenter
import app.presenter.BasePresenter
import app.presenter.BaseView
import javax.inject.Inject

/**
 * Bound by AppInjector for SelfIdPresenter; no screen in the tree calls anything on it beyond attaching.
 */
class SelfIdPresenterImpl @Inject constructor() : BasePresenter<BaseView>(), SelfIdPresenter
