package app.twofa.presenter

import app.presenter.BaseViewState

/**
 * Shared parts of the two-factor option screens.
 */
interface BaseTwoFaOptionsContract {

    /**
     * The options offered, in the order shown, and the one the user picked.
     */
    open class BaseTwoFaOptionsViewState : BaseViewState() {
        var options: List<TwoFaPinOptionUI> = emptyList()
        var selectedOption: TwoFaPinOptionUI? = null

        fun selectOption(option: TwoFaPinOptionUI) {
            selectedOption = option
        }
    }
}
