package pickandprocesscontract

import app.billing.ProviderInfo
import app.presenter.BaseViewState

/**
 * State of the pick-and-process select-provider screen: the providers to choose from.
 */
class ObtaRoSelectProviderViewState : BaseViewState() {
    var providers: List<ProviderInfo>? = null
}
