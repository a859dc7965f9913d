/*
 * Declares the events a home screen passes to its presenter: lifecycle calls, taps, refresh
 * requests and setAppRatingResponse, which hands over the user's RatingResponse to the rating
 * prompt. It holds only signatures, and the behaviour lives in the presenter that implements it.
 */
package app.home.model

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (UserHomePresenterImpl).
 */
interface UserHomeContract : UiPresenter {
    fun detachView()

    fun onUserInteraction()

    fun onAlertDismissed()

    fun onSsoReady()

    fun onBadgeCountChanged(i: Int)

    fun onPause()

    fun loadPlanLogo()

    fun onCommuterDeepLink()

    fun onEnrolledPlanTapped()

    fun onBarcodeRequested()

    fun onRetryRequested()

    fun checkAppRatingPrompt()

    fun onSettingsChanged()

    fun refreshHomeState()

    fun updateNotificationsState()

    fun onSessionRefresh()

    fun onFsaStore()

    fun onTeldaBex()

    fun onSubmitFeedback()

    fun setAppRatingResponse(responseType: RatingResponse)
}
