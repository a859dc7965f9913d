/*
 * Loads, shows and saves push-notification settings for a view, keeping all view state in the
 * view's model. On attach it passes the app-level enabled flag to the model, then either fetches
 * settings through SettingsUseCase or renders the items already held. The fetch and the save on
 * back both set syncEnabled and show loading when subscribed, and clear the flag in doFinally. On
 * failure they store a translated error in selectedOption and call showError. The item with id -1
 * mirrors the app-level enabled state and is updated on save, resume, sync and permission refresh.
 * Every view access goes through a nullable getter, so view updates are skipped while no view is
 * attached.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import errors.ErrorTranslator
import fcm.FcmTokenUseCase
import javax.inject.Inject
import javax.inject.Named
import notifications.NotificationSettingMapper
import notifications.NotificationSettingsPresenter
import notifications.NotificationSettingsView
import app.presenter.BasePresenter
import com.elrifen.d_entity.bean.NotificationSettingEntity
import notifications.PushNotificationsUseCase
import schedulers.AppSchedulers
import settingsusecase.SettingsUseCase

class NotificationsSettingsPresenterImpl : BasePresenter<NotificationSettingsView>(), NotificationSettingsPresenter {

    @Inject
    @Named
    lateinit var errorTranslator: ErrorTranslator

    @Inject
    lateinit var settingsUseCase: SettingsUseCase

    @Inject
    lateinit var pushNotificationsUseCase: PushNotificationsUseCase

    @Inject
    lateinit var fcmTokenUseCase: FcmTokenUseCase

    /**
     * Returns the attached view, which may be null, so callers chain with ?. and simply skip the
     * update when there is none.
     */
    private fun getViewSafely() = view

    private fun loadNotificationSettings() {
        addDisposable(
            settingsUseCase.getPushNotificationSettings()
                .doOnSubscribe { getViewSafely()?.getViewModel()?.syncEnabled = true; getViewSafely()?.showLoading() }
                .subscribeOn(AppSchedulers.io())
                .doFinally { resetLoadingState() }
                .subscribe { it ->
                    if (it.isSuccess) {
                        // Built from three inputs: the fetched entities, the push-enabled flag and
                        // the app-level flag. The cast assumes data holds a list of
                        // NotificationSettingEntity.
                        getViewSafely()?.getViewModel()?.items = (
                            NotificationSettingMapper.toInfos(
                                it.data as List<NotificationSettingEntity?>,
                                pushNotificationsUseCase.getEnabled(),
                                settingsUseCase.isNotificationsEnabled()
                            )
                        )
                        getViewSafely()?.render()
                    } else {
                        getViewSafely()?.getViewModel()?.selectedOption = (errorTranslator.translate(it.error))
                        getViewSafely()?.showError()
                    }
                }
        )
    }

    /**
     * Clears syncEnabled and calls showLoading again, so the view redraws with the flag off. It
     * does the same as resetLoadingStateOnBack.
     */
    private fun resetLoadingState() {
        getViewSafely()?.getViewModel()?.syncEnabled = false
        getViewSafely()?.showLoading()
    }

    override fun onSaveSettings() {
        getViewSafely()?.getViewModel()?.let {
            // Only a dirty model is handled. The dirty flag is reset even when app-level
            // notifications are off and no item is changed.
            if (it.dirty) {
                if (settingsUseCase.isNotificationsEnabled()) {
                    getViewSafely()?.getViewModel()?.items?.forEach {
                        if (it?.id == -1L) {
                            it.isEnabled = settingsUseCase.isNotificationsEnabled()
                        }
                    }
                    getViewSafely()?.render()
                }
                getViewSafely()?.getViewModel()?.dirty = false
            }
        }
    }

    override fun onBack() {
        val items = getViewSafely()?.getViewModel()?.items

        // With null or empty items there is nothing to save, so the screen closes without calling
        // the use case.
        if (items.isNullOrEmpty()) {
            getViewSafely()?.close()
            return
        }

        val list = getViewSafely()?.getViewModel()?.items ?: emptyList()
        // Null entities produced by the mapper are dropped before the update is sent. On failure
        // the screen stays open and shows the error.
        settingsUseCase.updatePushNotificationSettings(NotificationSettingMapper.toEntities(list).filterNotNull())
            .doOnSubscribe { getViewSafely()?.getViewModel()?.syncEnabled = true; getViewSafely()?.showLoading() }
            .subscribeOn(AppSchedulers.io())
            .doFinally { resetLoadingStateOnBack() }
            .subscribe { it ->
                if (it.isSuccess) {
                    fcmTokenUseCase.setSyncNeeded(false)
                    getViewSafely()?.close()
                } else {
                    getViewSafely()?.getViewModel()?.selectedOption = (errorTranslator.translate(it.error))
                    getViewSafely()?.showError()
                }
            }
            .apply(::addDisposable)
    }

    private fun resetLoadingStateOnBack() {
        getViewSafely()?.getViewModel()?.syncEnabled = false
        getViewSafely()?.showLoading()
    }

    override fun attachView(view: NotificationSettingsView) {
        super.attachView(view)
        view.getViewModel()?.setNotificationsEnabled(settingsUseCase.isNotificationsEnabled())
        // A null model or null items does not count as empty here, so render is called instead of
        // a load.
        if (view.getViewModel()?.items?.isEmpty() == true) {
            loadNotificationSettings()
        } else {
            view.render()
        }
    }

    override fun onResume() {
        // The model says all are enabled but the app-level setting is now off. The model is reset
        // from isPushEnabled, the -1 item is switched off, and the view is refreshed before
        // rendering.
        if (getViewSafely()?.getViewModel()?.allEnabled == true
            && !settingsUseCase.isNotificationsEnabled()
        ) {
            getViewSafely()?.getViewModel()?.setEnabled(settingsUseCase.isPushEnabled())
            getViewSafely()?.getViewModel()?.items?.find {
                it?.id == -1L
            }?.isEnabled = false
            getViewSafely()?.refresh()
        } else {
            getViewSafely()?.getViewModel()?.items?.find {
                it?.id == -1L
            }?.isEnabled = getViewSafely()?.getViewModel()?.allEnabled
        }

        getViewSafely()?.render()
    }


    override fun syncItemsWithSettings() {
        // sync is called before isNotificationsEnabled is read for the -1 item.
        settingsUseCase.sync()
        getViewSafely()?.getViewModel()?.items?.forEach {
            if (it?.id == -1L) {
                it.isEnabled = settingsUseCase.isNotificationsEnabled()
            }
        }
        getViewSafely()?.render()
    }

    override fun onPushEnabledChanged(enabled: Boolean) {
        // Only forwards the choice to fcmTokenUseCase; the view model is not changed.
        fcmTokenUseCase.setEnabled(enabled)
    }

    /**
     * The permission answer may have changed the app-level setting, so the items are synced again.
     */
    override fun refreshPermissionState() {
        syncItemsWithSettings()
    }

    override fun onViewResumed() {
        onResume()
    }
}
