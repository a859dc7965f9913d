/*
 * Presents the profile preferences screen and keeps the view's claimItem up to date from the
 * injected use cases. On attach it fills claimItem with headers, token, login status and bank
 * visibility. The two load methods each subscribe to one use-case call: they mark claimItem as
 * loading and render, handle the result on the main scheduler, then clear loading and render
 * again. Each view access goes through getView()?., so a null view makes that step do nothing.
 */
package com.elrifen.b_adapter.presenter.profile_preferences

import com.elrifen.c_business.login.LoginUseCase
import errors.ErrorTranslator
import fcm.FcmTokenUseCase
import notifications.PreferenceItem
import notifications.ProfilePreferencesPresenter
import notifications.ProfilePreferencesView
import usecase.ProfilePreferencesUseCase
import usecase.ReimbursementUseCase
import app.presenter.BasePresenter
import com.elrifen.d_entity.bean.EntryRecord
import notifications.PushNotificationsUseCase
import javax.inject.Inject
import javax.inject.Named

class ProfilePreferencesPresenterImpl : BasePresenter<ProfilePreferencesView>(), ProfilePreferencesPresenter {
	@Inject
	@field:Named
	lateinit var errorTranslator: ErrorTranslator

	@Inject
	lateinit var pushNotificationsUseCase: PushNotificationsUseCase

	@Inject
	lateinit var loginUseCase: LoginUseCase

	@Inject
	lateinit var fcmTokenUseCase: FcmTokenUseCase

	@Inject
	lateinit var reimbursementUseCase: ReimbursementUseCase

	@Inject
	lateinit var profilePreferencesUseCase: ProfilePreferencesUseCase

	/**
	 * The fields are copied once here, so they reflect the use cases at attach time; if claimItem
	 * is null, nothing is set.
	 */
	override fun attachView(view: ProfilePreferencesView) {
		super.attachView(view)
		view.claimItem?.apply {
			headers = reimbursementUseCase.getHeaders()
			fcmToken = fcmTokenUseCase.getFcmToken()
			loginStatus = profilePreferencesUseCase.getLoginStatus()
			showBank = !loginUseCase.isBankHidden()
		}
	}

	override fun retry() {
		getView()?.showRetry()
	}

	override fun onBackPressed() {
		getView()?.showConfirmation()
	}

	/**
	 * The subscription is registered with addDisposable so BasePresenter holds it alongside its
	 * other disposables.
	 */
	override fun loadPreferences() {
		addDisposable(profilePreferencesUseCase.getTextPreferences()
				.doOnSubscribe {
					getView()?.claimItem?.isLoading = true
					getView()?.render()
				}
				.observeOn(schedulers.AppSchedulers.main())
				.doOnSuccess {
					// A failed result is handled here as data, with isSuccess false; it sets the
					// error text and shows the error state.
					if (it.isSuccess) {
						getView()?.claimItem?.entry = TextOptionsMapper.toPhoneNumbersList(it.data as EntryRecord)
						// The choice between list and empty state uses getPreferenceList(), not
						// the entry that was just mapped.
						if (profilePreferencesUseCase.getPreferenceList().isNotEmpty()) {
							getView()?.showPreferences()
						} else {
							getView()?.showEmptyState()
						}
					} else {
						getView()?.claimItem?.error = errorTranslator.translate(it.error)
						getView()?.showError()
					}
				}
				.doFinally {
					getView()?.claimItem?.isLoading = false
					getView()?.render()
				}
				.subscribe()
		)
	}

	override fun onPushNotificationsToggled() {
		pushNotificationsUseCase.setPushEnabled(false)

		getView()?.showPushNotifications()
	}

	override fun onReimbursementMethodClicked() {
		getView()?.showReimbursementMethods()
	}

	override fun loadReimbursementMethod() {
		addDisposable(profilePreferencesUseCase.getReimbursementMethods()
				.doOnSubscribe {
					getView()?.claimItem?.isLoading = true
					getView()?.render()
				}
				.observeOn(schedulers.AppSchedulers.main())
				.doOnSuccess { result ->
					if (result.isSuccess) {
						if (profilePreferencesUseCase.isReimbursementEnabled()) {
							// Methods are appended to the existing list, and only when
							// reimbursement is enabled; if reimbursementMethods is null, nothing
							// is added.
							result.data.methods.forEach { entity ->
								getView()?.claimItem?.reimbursementMethods?.add(PreferenceItem(entity.name, entity.id))
							}
							getView()?.showHeaders()
						} else {
							getView()?.showEmptyHeaders()
						}
					} else {
						getView()?.claimItem?.error = errorTranslator.translate(result.error)
						getView()?.showError()
					}
				}
				.doFinally {
					getView()?.claimItem?.isLoading = false
					getView()?.render()
				}
				.subscribe()
		)
	}

	override fun onNoPreferences() {
		getView()?.showEmpty()
	}

	override fun onLanguageChoiceClicked() {
		getView()?.showLanguageChange()
	}

	override fun onEmailPreferencesClicked() {
		getView()?.showEmailPreferences()
	}

	override fun onPrivacyPolicyClicked() {
		getView()?.showPrivacyPolicy()
	}

	override fun onDeleteAccountClicked() {
		getView()?.showDeleteAccount()
	}

	override fun onAboutClicked() {
		getView()?.showAboutScreen()
	}

	override fun onLogoutClicked() {
		getView()?.showLogoutConfirm()
	}

	/**
	 * The paycycle choice row leads to the reimbursement method.
	 */
	override fun onPaycycleChoiceClicked() = onReimbursementMethodClicked()
}
