/*
 * Presenter for a provider form on a commuter-benefits view. On attach, it subscribes to the
 * states use case, keeps a loading indicator up until that finishes, and on the main thread either
 * hands the result to the form or shows a translated error. Without waiting for that, it fills the
 * address list from the provider entities in providersUseCase.types and shows the form. Form edits
 * rebuild a ProviderEntity and store it as the selection, while Next stores the mapped provider
 * and then shows default2's message if there is one, or reports the selection otherwise.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BasePresenter
import contract.BenefitCard
import contract.CommuterBenefits
import errors.ErrorTranslator
import app.billing.MessageInfo
import app.billing.ProviderMapper
import state.ExpenseTypes
import usecase.SubmitCurrentClaimUseCase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import usecase.StatesUseCase
import com.elrifen.d_entity.bean.AddressEntity
import com.elrifen.d_entity.bean.PhoneNumber as ProviderAddress2
import com.elrifen.d_entity.bean.ProviderEntity
import javax.inject.Inject
import javax.inject.Named

class AddProviderPresenterImpl : BasePresenter<CommuterBenefits>(), BenefitCard {

    @Inject @Named  lateinit var errorTranslator: ErrorTranslator
    @Inject lateinit var providersUseCase: ExpenseTypes
    @Inject lateinit var statesUseCase: StatesUseCase
    @Inject lateinit var submitCurrentClaimUseCase: SubmitCurrentClaimUseCase

    override fun attachView(view: CommuterBenefits) {
        super.attachView(view)
        // doOnSubscribe turns loading on and doFinally turns it off, and the disposable is
        // registered so the base presenter holds it.
        addDisposable(
            statesUseCase.get()
                .doOnSubscribe { view.setLoading(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { linkedHashMapResultEntity ->
                    if (linkedHashMapResultEntity.isSuccess) {
                        view.form?.setProviders(linkedHashMapResultEntity.value)
                        view.done()
                    } else {
                        view.form?.setError(
                            errorTranslator.translate(linkedHashMapResultEntity.error))
                        view.showErrorDialog()
                    }
                }
                .doFinally { hideLoadingIndicator(view) }
                .subscribe()
        )

        // filterIsInstance drops types that are not ProviderEntity, and filterNotNull drops
        // entries the mapper returned null for.
        view.form?.setAddressList(ProviderMapper.toProviderInfoList(providersUseCase.types.filterIsInstance<ProviderEntity>()).filterNotNull())
        view.showForm()
    }

    private fun hideLoadingIndicator(view: CommuterBenefits) {
        view.setLoading(false)
    }

    private fun buildProviderRequest(): ProviderEntity {
        // Needs an attached view; the !! throws if this is called after detach.
        val commuterAddProviderView = view!!
        val provider = commuterAddProviderView.form?.provider
        val entity = ProviderEntity()

        if (provider != null) {
            // Map the provider's address and phone onto the entity
            provider.address?.let { address ->
                val group = AddressEntity(
                    address.street1,
                    address.street2,
                    address.city,
                    address.state,
                    address.zip,
                    address.zip4,
                    address.countryCode
                )
                // Address fields go into group and the phone into address. Each is set
                // only when present.
                entity.group = group;
            }
            provider.phone?.let { phone ->
                entity.address = (ProviderAddress2(
                    phone.getAreaCode(),
                    phone.getPrefix(),
                    phone.getSuffix(),
                    phone.getPhoneExtension()
                ))
            }
            // With no provider on the form, an empty ProviderEntity is returned.
            entity.name = provider.providerName
        }
        return entity;
    }

    override fun onNextClicked() {
        view?.form?.provider?.let { provider ->
            val entity = ProviderMapper.toProviderEntity(provider)
            // The selection is left unchanged when the mapper gives null.
            if (entity != null) {
                providersUseCase.setSelected(entity)
            }
        }
        val message = providersUseCase.default2
        // With no default message, onProviderSelected is called only when the form holds a
        // provider.
        if (message == null) {
            view?.form?.provider?.let { provider ->
                ProviderMapper.toProviderEntity(provider)
                view?.onProviderSelected()
            }
        } else {
            view?.form?.setMessage(MessageInfo(message.title, message.messages?.firstOrNull() ?: ""))
            view?.showMessage()
        }
    }

    override fun onDataChanged() {
        // Called on every edit, so the stored selection is replaced with a fresh entity mirroring
        // the form.
        val entity = buildProviderRequest();
        providersUseCase.setSelected(entity)
    }

    override fun onAddNewProvider() {
        val newProvider  = ProviderEntity()
        // A blank entity replaces the selection before the view is asked to close; the !! requires
        // an attached view.
        providersUseCase.setSelected(newProvider)
        view!!.onCloseRequested();
    }

}
