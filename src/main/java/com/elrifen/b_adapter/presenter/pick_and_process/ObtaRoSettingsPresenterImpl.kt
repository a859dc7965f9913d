/*
 * Loads provider and default auto-pay settings into a settings view's state. Attaching or binding
 * runs loadSettings, which performs the base attach and, only when the view has a state,
 * subscribes to the use case's validator Single on the IO scheduler. On subscribe the state is
 * made visible and the view refreshed. On success the first result entity becomes the provider
 * settings and a second one, if present, the default settings, while an error is translated into
 * the state's detail. Finally the state is hidden and the view refreshed.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import io.reactivex.rxjava3.functions.Consumer
import errors.ErrorTranslator
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import app.obtaro.claims.AddProviderView
import app.obtaro.claims.PnpAutoPayOptionsMapper
import app.obtaro.claims.SettingsStateHolder
import app.presenter.BasePresenter
import app.presenter.BaseView
import app.wage.form.WageFormView
import com.elrifen.d_entity.bean.PnpAutoPayOptionsEntity
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

class ObtaRoSettingsPresenterImpl @Inject constructor() : BasePresenter<BaseView?>(),
    AddProviderView {

    @Inject
    lateinit var autoPayUseCase: WageFormView

    @Inject
    @Named
    lateinit var errorTranslator: ErrorTranslator

    override fun attachView(view: BaseView?) {
        try {
            loadSettings(view as SettingsStateHolder)
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    /**
     * Without a state nothing is subscribed and no settings load; the subscription is registered
     * through addDisposable.
     */
    fun loadSettings(view: SettingsStateHolder) {
        super.attachView(view)
        if (view.getState() != null) {

            var accountsResult = (autoPayUseCase.validator as Single<Result<*>>).doOnSubscribe(
                EnableAndRefreshAction(view)
            ).subscribeOn(Schedulers.io())

            val disposable = accountsResult.doOnSuccess(AccountListResultHandler(view, this))
                .doFinally { hideLoadingAndRefresh(view) }
                .subscribe()

            addDisposable(disposable)
        }
    }

    override fun bindView(o: Any?) {
        try {
            loadSettings(o as SettingsStateHolder)
        } catch (e: ArrayOutOfBoundsException) {
        }
    }

    /**
     * Needs an attached view whose state has a non-null label, since the label is passed with !!;
     * the state is then marked ready.
     */
    override fun refreshView() {
        autoPayUseCase.showMessage((getView() as SettingsStateHolder?)?.getState()?.getLabel()!!)
        (getView() as SettingsStateHolder?)?.getState()?.setReady(true)
        (getView() as SettingsStateHolder?)?.refresh()
    }

    /**
     * Runs at subscription time, on the IO thread, because subscribeOn comes after it in the
     * chain.
     */
    private class EnableAndRefreshAction constructor(val view: SettingsStateHolder) : Consumer<Disposable> {
        override fun accept(it: Disposable) {
            try {
                view.getState()?.setVisible(true)
                view.refresh()
            } catch (e: AttachViewException1) {
            }
        }
    }

    private class AccountListResultHandler(
        val view: SettingsStateHolder,
        val presenter: ObtaRoSettingsPresenterImpl
    ) : Consumer<Result<*>> {
        override fun accept(resultEntity: Result<*>) {
            try {
                when {
                    resultEntity.isSuccess() -> {
                        val list = resultEntity.data as List<PnpAutoPayOptionsEntity>
                        view.getState()?.setProviderSettings(
                            PnpAutoPayOptionsMapper.mapEntity(list[0])
                        )
                        // Example: a two-element list sets provider settings from index 0 and
                        // default settings from index 1; a one-element list leaves the default
                        // settings untouched.
                        if (list.size > 1) {
                            view.getState()?.setDefaultSettings(
                                PnpAutoPayOptionsMapper.mapEntity(list[1])
                            )
                        }
                    }

                    else -> {
                        view.getState()?.setDetail(
                            presenter.errorTranslator.translate(
                                resultEntity.error as ErrorEntity?
                            )
                        )
                    }
                }
            } catch (e: AttachViewException2) {
            }
        }
    }

    class ArrayOutOfBoundsException : RuntimeException()
    class AttachViewException1 : RuntimeException()
    class AttachViewException2 : RuntimeException()

    companion object {
        /**
         * Called from doFinally after success, error or disposal, undoing the visibility set by
         * EnableAndRefreshAction.
         */
        private fun hideLoadingAndRefresh(view: SettingsStateHolder) {
            try {
                view.getState()?.setVisible(false)
                view.refresh()
            } catch (e: ArrayOutOfBoundsException) {
            }
        }
    }
}
