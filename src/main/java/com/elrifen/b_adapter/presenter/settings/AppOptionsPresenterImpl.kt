/*
 * Drives the app options screen: on attach it loads the employee settings through the use case and
 * fills the view state with the crash-report and notification flags, and it sends crash-report
 * changes back. Each request sets the loading flag on subscribe and clears it in doFinally,
 * refreshing the view both times. Success and error handling run on the Android main thread. The
 * view is cast to AppOptionsView at each use and reached with safe calls, so a null view skips the
 * update.
 */
package com.elrifen.b_adapter.presenter.settings

import app.presenter.BasePresenter
import app.presenter.BaseView
import com.elrifen.d_entity.bean.FourFlags as MemberPlan
import errors.ErrorTranslator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import javax.inject.Named
import settingscontract.AppOptionsPresenter
import settingscontract.AppOptionsView
import settingsusecase.SettingsUseCase

class AppOptionsPresenterImpl : BasePresenter<BaseView>(), AppOptionsPresenter {
    @Inject
    lateinit var settingsUseCase: SettingsUseCase

    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    private fun getAppEmployeeSettings() {
        addDisposable(settingsUseCase.getAppEmployeeSettings()
            .doOnSubscribe {
                (view as AppOptionsView?)?.state?.setLoading(true)
                (view as AppOptionsView?)?.refresh()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // A successful result is cast to MemberPlan, and its isFirst value sets the member
                // plan flag; a failure passes its error through the translator to the shown
                // message.
                if (it.isSuccess()) {
                    (view as AppOptionsView?)?.state?.setMemberPlanEnabled((it.value as MemberPlan).isFirst)
                    (view as AppOptionsView?)?.showCrashReportsEnabled()
                } else {
                    (view as AppOptionsView?)?.state?.setErrorMessage(errorTranslator.translate(it.error))
                    (view as AppOptionsView?)?.showError()
                }
            }
            .doFinally {
                (view as AppOptionsView?)?.state?.setLoading(false)
                (view as AppOptionsView?)?.refresh()
            }
            .subscribe())
    }

    override fun onCrashReportsChanged() {
        // Falls back to false when there is no view or no state; otherwise the checked state of
        // the crash-report option is what gets saved.
        val enabled = view != null && (view as AppOptionsView?)!!.state != null &&
                (view as AppOptionsView?)!!.state!!.isCrashReportsChecked
        addDisposable(settingsUseCase.updateAppEmployeeSettings(enabled)
            .doOnSubscribe {
                (view as AppOptionsView?)?.state?.setLoading(true)
                (view as AppOptionsView?)?.refresh()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                // Only failures reach the view here; on success the state is left as the user set
                // it.
                if (!it.isSuccess()) {
                    (view as AppOptionsView?)?.state?.setErrorMessage(errorTranslator.translate(it.error))
                    (view as AppOptionsView?)?.showError()
                }
            }
            .doFinally {
                (view as AppOptionsView?)?.state?.setLoading(false)
                (view as AppOptionsView?)?.refresh()
            }
            .subscribe())
    }

    public override fun attachView(view: BaseView) {
        // Throws ClassCastException before attaching if the view is not an AppOptionsView; after
        // this line the view is smart-cast.
        view as AppOptionsView
        super.attachView(view)
        getAppEmployeeSettings()

        // The crash-report and notification flags are read directly from the use case, outside the
        // request started above.
        view.state?.setCrashReportsEnabled(settingsUseCase.crashReportsEnabled())

        view.state?.setNotificationsEnabled(settingsUseCase.isNotificationsEnabled())
    }

    override fun onCloseClicked() {
        (view as AppOptionsView?)?.close()
    }

    override fun onActionClicked() {
        (view as AppOptionsView?)?.openThemeSelection()
    }
}
