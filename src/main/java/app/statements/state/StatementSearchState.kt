package app.statements.state

import app.presenter.BaseViewState
import app.presenter.model.NamedAmount

class StatementSearchState : BaseViewState() {

    /**
     * Only this class can assign it. Null until then.
     */
    var account: NamedAmount? = null
        private set

    var searchQuery = ""
    var sortOrder = ""

    /**
     * Set on a state restored from saved arguments.
     */
    var forceAnnounce = false
}
