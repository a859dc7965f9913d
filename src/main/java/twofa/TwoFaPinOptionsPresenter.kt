package twofa

/**
 * What the PIN-options screen asks of its presenter (TwoFaPinOptionsPresenterImpl).
 */
interface TwoFaPinOptionsPresenter : TwoFaPresenter {

    fun detachView()
}
