/*
 * Lists the calls a presenter makes on the home screen. Refresh methods redraw one section, show
 * methods switch the screen between loading, loaded, empty, error and card states, and other calls
 * open dialogs, other screens or the push permission request. The screen exposes its HomeViewState
 * twice, once as state and once as the viewState override from BaseView.
 */
package app.home.model

import app.presenter.BaseView

/**
 * The home screen as its presenter (UserHomePresenterImpl) sees it: the state it fills and the
 * screens and dialogs it asks for.
 */
interface UserHomeView : BaseView {

    val state: HomeViewState?

    override val viewState: HomeViewState?

    fun refresh()

    fun refreshRecentActivity()

    fun refreshNeedReceipts()

    fun refreshPushNotificationState()

    fun refreshBadge()

    fun setBadge(count: Int)

    fun showLoading()

    fun stopProgress()

    fun showSubmitting()

    fun showLoaded()

    fun showPending()

    fun showExpired()

    fun showEmpty()

    fun showActive()

    fun showInactive()

    fun showCard()

    fun showCardInfo()

    fun showCardDetails()

    fun showCommuterDetails()

    fun showLogo()

    fun showReceipts()

    fun showDirectPay()

    fun showOffline()

    fun retry()

    fun showError()

    fun dismissAlert()

    fun showFeedbackDone()

    fun showFeedbackError()

    fun showBarcode()

    fun showBarcodeError()

    fun onSso()

    fun openCommuterDeepLink()

    fun openFsaStore()

    fun showAppRatingPrompt()

    fun requestPushPermission()
}
