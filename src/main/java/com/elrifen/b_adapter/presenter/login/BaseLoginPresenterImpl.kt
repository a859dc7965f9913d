package com.elrifen.b_adapter.presenter.login

import app.presenter.BasePresenter
import app.presenter.BaseView
import io.reactivex.rxjava3.core.Single
import result.Result
import schedulers.AppSchedulers

/**
 * Base of the presenters that finish a sign-in: the subclass names the sign-in call, and login()
 * runs it with its reply delivered on the main thread. Attaching a view goes through bindView.
 */
abstract class BaseLoginPresenterImpl<V : BaseView> : BasePresenter<V>() {

    protected abstract val mfaUseCaseSingle: Single<Result<*>>

    override fun attachView(view: V) {
        bindView(view)
    }

    open fun bindView(view: V) {
        super.attachView(view)
    }

    protected fun login(): Single<Result<*>> = mfaUseCaseSingle.observeOn(AppSchedulers.main())
}
