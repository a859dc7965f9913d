package twofacontract

import twofa.TwoFaPresenter

/**
 * What the account-verification options screen asks of its presenter
 * (AccountVerificationOptionsPresenterImpl).
 */
interface AccountVerificationOptionsPresenter : TwoFaPresenter {

    fun detachView()
}
