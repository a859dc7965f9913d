package com.elrifen.b_adapter.presenter.pick_and_process

import app.billing.ProviderInfo
import app.billing.ProviderMapper
import app.presenter.BasePresenter
import com.elrifen.d_entity.bean.ProviderEntity
import pickandprocesscontract.ObtaRoSelectProviderPresenter
import pickandprocesscontract.ObtaRoSelectProviderView
import state.ExpenseTypes
import state.PayrollSummary
import javax.inject.Inject

/**
 * Lists the member's providers (the providers use case) with the chosen one marked; a chosen
 * provider is kept on the pick-and-process claim as its provider, as the add-provider step keeps a
 * new one once it is verified.
 */
class ObtaRoSelectProviderPresenterImpl @Inject constructor() : BasePresenter<ObtaRoSelectProviderView>(), ObtaRoSelectProviderPresenter {

    @Inject
    lateinit var providersUseCase: ExpenseTypes

    @Inject
    lateinit var submitObtaRoUseCase: PayrollSummary

    override fun attachView(view: ObtaRoSelectProviderView) {
        super.attachView(view)
        val selectedId = providersUseCase.selected?.providerId
        val providers = ProviderMapper.converter.toProviderInfoList(providersUseCase.types.filterIsInstance<ProviderEntity>())
            .filterNotNull()
        providers.forEach { it.selected = it.providerId == selectedId }
        view.state?.providers = providers
        view.showProviders()
    }

    override fun onProviderSelected(provider: ProviderInfo) {
        val entity = ProviderMapper.converter.toProviderEntity(provider)
        providersUseCase.selected = entity
        submitObtaRoUseCase.setSecondaryType(entity)
        view?.onProviderChosen()
    }

    override fun onAddProvider() {
        // The add-provider form starts from an empty provider.
        submitObtaRoUseCase.setType(ProviderEntity())
        view?.openAddProvider()
    }
}
