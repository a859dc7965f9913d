/*
 * Loads one employee setting into the view's switch control when a view attaches, and sends the
 * switch's current value back on request. Both requests are RxJava chains that show loading on
 * subscribe, move to the main scheduler, apply the result or a translated error, and then clear
 * loading.
 */
package com.elrifen.b_adapter.presenter.settings

import com.elrifen.d_entity.bean.FourToggles
import contract.OnlineAccessPresenter
import contract.OnlineAccessView
import errors.ErrorTranslator
import app.presenter.BasePresenter
import settingsusecase.SettingsUseCase
import javax.inject.Inject
import javax.inject.Named

class OnlineAccessPresenterImpl : BasePresenter<OnlineAccessView>(), OnlineAccessPresenter {

    /**
     * Injected under a qualifier; used only to turn a failed result's error into text shown on the
     * switch.
     */
    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    @Inject
    lateinit var settingsUseCase: SettingsUseCase

    override fun attachView(view: OnlineAccessView) {
        super.attachView(view)
        // Called after super.attachView so getView() already returns this view when loading is
        // first shown.
        getEmployeeSettings()
    }

    private fun getEmployeeSettings() {
        addDisposable(settingsUseCase.fetchEmployeeSettings()
            .doOnSubscribe {
                // This runs on the subscribing thread, because observeOn only affects the steps
                // after it.
                getView()?.switches?.setLoading(true)
                getView()?.render()
            }
            .observeOn(schedulers.AppSchedulers.main())
            .doOnSuccess { settingsEmployeeEntityResult ->
                if (settingsEmployeeEntityResult.isSuccess) {
                    // Only the first of the four toggles drives the switch; for example, isFirst =
                    // false leaves isEnabled false.
                    getView()?.switches?.isEnabled = (settingsEmployeeEntityResult.data as FourToggles).isFirst
                    getView()?.showSuccess()
                } else {
                    getView()?.switches?.setError(errorTranslator.translate(settingsEmployeeEntityResult.error))
                    getView()?.showError()
                }
            }
            .doAfterTerminate {
                // This runs whether the call succeeded or failed, so the loading state is cleared
                // in both cases.
                getView()?.switches?.setLoading(false)
                getView()?.render()
            }
            .subscribe())
    }

    override fun updateEmployeeSettings() {
        val onlineAccessView = getView()
        val switches = onlineAccessView?.switches
        // The value sent is whatever the switch holds now, read once before the request starts.
        val switchValue = switches?.isEnabled
        // Without a current switch value nothing is sent and no disposable is tracked.
        addDisposable(switchValue?.let {
            settingsUseCase.updateEmployeeSettings(it)
                .doOnSubscribe {
                    getView()?.switches?.setLoading(true)
                    getView()?.render()
                }
                .observeOn(schedulers.AppSchedulers.main())
                .doOnSuccess { voidResultEntity ->
                    if (!voidResultEntity.isSuccess) {
                        getView()?.switches?.setError(errorTranslator.translate(voidResultEntity.error))
                        getView()?.showError()
                    }
                }
                .doAfterTerminate {
                    getView()?.switches?.setLoading(false)
                    getView()?.render()
                }
                .subscribe()
        })
    }
}
