/*
 * Holds two logo infos plus size and loading flags, and both sizes are -1 until they are set.
 */
package app.login.ui

import app.presenter.BaseViewState

class LogoViewModel : BaseViewState() {
    /**
     * Reading either lateinit logo info before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var erLogoInfo: LogoInfo
    lateinit var drLogoInfo: LogoInfo
    var maxLogoWidth: Int = -1
    var logoHeight: Int = -1
    var loading: Boolean = false

    var drLogoLoaded: Boolean = false
}
