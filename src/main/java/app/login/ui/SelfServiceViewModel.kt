/*
 * Holds the self-service URL, which is an empty string until it is set.
 */
package app.login.ui

import app.presenter.BaseViewState

class SelfServiceViewModel : BaseViewState() {
    var selfServiceUrl: String = ""
}
