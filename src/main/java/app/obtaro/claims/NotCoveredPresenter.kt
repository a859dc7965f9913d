package app.obtaro.claims

import app.presenter.UiPresenter

/**
 * What the screen asks of its presenter (ObtaRoNotCoveredPresenterImpl).
 */
interface NotCoveredPresenter : UiPresenter {
    fun revalidate()

    fun onFlush()

    fun onSecondOptionSelected()

    fun onFirstOptionSelected()

    fun detachView()

    /**
     * The screen's names for the steps above: continue revalidates, the policies and claims
     * actions are the first and second options, leaving drops the claim.
     */
    fun onContinue() = revalidate()

    fun onPoliciesAction() = onFirstOptionSelected()

    fun onClaimsAction() = onSecondOptionSelected()

    fun onBackPressed() = onFlush()
}
