/*
 * Declares the claim chooser presenter's contract. attach and detachView bracket the screen, and
 * every other member is a user or paging event. None has a default body.
 */
package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoClaimChooserPresenterImpl).
 */
interface ObtaRoClaimChooserPresenter : UiPresenter {
    fun attach(view: Any)

    fun onViewReady()

    fun reloadRolloverClaims()

    fun onSelectionConfirmed()

    fun onProcessClicked()

    fun onHideClaims()

    fun onClaimSelectionChanged()

    fun onPrimaryFabClicked()

    fun onSecondaryFabClicked()

    fun onConfirmClicked()

    fun loadNextPage()

    fun detachView()
}
