package pickandprocesscontract

import app.billing.ProviderInfo
import app.presenter.UiPresenter

/**
 * What the select-provider screen asks of its presenter (ObtaRoSelectProviderPresenterImpl): a
 * provider from the list becomes the claim's provider, or a new one is to be added.
 */
interface ObtaRoSelectProviderPresenter : UiPresenter {
    fun onProviderSelected(provider: ProviderInfo)

    fun onAddProvider()
}
