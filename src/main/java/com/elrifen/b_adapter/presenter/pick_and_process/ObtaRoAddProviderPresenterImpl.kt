/*
 * Drives a provider-entry screen whose state lives in the attached AddProviderStateHolder. Binding
 * loads selectable options from statesUseCase and fills the form from submitObtaRoUseCase's
 * primary type, while edits, submit and reset write provider entities back into that use case.
 * Each asynchronous call raises the state's image-attach flag when it subscribes, clears it when
 * the call ends, and delivers results on the main scheduler. After binding, every method reads the
 * view through getView(), so attachView or onAttach must run first. Most steps change the state
 * and then call refresh().
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import schedulers.AppSchedulers
import app.presenter.BasePresenter
import app.presenter.BaseView
import com.elrifen.d_entity.bean.AddressEntity
import com.elrifen.d_entity.bean.PhoneNumber
import com.elrifen.d_entity.bean.ProviderEntity
import errors.ErrorTranslator
import app.billing.MessageInfo
import app.billing.ProviderMapper
import app.obtaro.claims.AddPmpPresenter
import app.obtaro.claims.AddProviderStateHolder
import usecase.StatesUseCase
import state.PayrollSummary
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import result.Result
import javax.inject.Named

class ObtaRoAddProviderPresenterImpl : BasePresenter<BaseView>(), AddPmpPresenter {
    @Inject
    lateinit var statesUseCase: StatesUseCase

    @Inject
    lateinit var submitObtaRoUseCase: PayrollSummary

    /**
     * Turns a failed Result's error into the text that bindView and submit show.
     */
    @Inject
    @field:Named
    lateinit var errorTranslator: ErrorTranslator

    /**
     * Each of these four nested types is caught by one callback: the subscribe and then the
     * success callback of bindView, followed by the same two callbacks of submit.
     */
    class AttachView1ParseException : RuntimeException()

    class AttachView2ParseException : RuntimeException()

    class OnDataEnterCompleted3ParseException : RuntimeException()

    class OnDataEnterCompleted4ParseException : RuntimeException()

    /**
     * Inside this class the name Exception resolves to this nested type, so every catch
     * (exception: Exception) here catches only it, and ClassCastException, NullPointerException
     * and other runtime errors pass through.
     */
    class Exception : RuntimeException()

    /**
     * A view that does not implement AddProviderStateHolder makes the cast throw a
     * ClassCastException, which this catch does not take.
     */
    override fun attachView(view: BaseView) {
        try {
            bindView(view as AddProviderStateHolder)
        } catch (exception: Exception) {

        }
    }

    /**
     * Registers the view with the base presenter and starts the options load. It then fills the
     * provider and default-selection flags at once, without waiting for that load.
     */
    fun bindView(view: AddProviderStateHolder) {
        try {
            super.attachView(view)
            // The cast fixes the result type, so isSuccess, getData and getError can be called on
            // the emitted value.
            val disposable = (statesUseCase.get() as Single<Result<*>>)
                .doOnSubscribe {
                    try {
                        val mState = view.getState()!!
                        mState.setImageAttach(true)
                        view.refresh()
                    } catch (exception: AttachView1ParseException) {

                    }
                }.observeOn(
                    AppSchedulers.main()
                )
                .doOnSuccess {
                    // On success the options come from getData() and verified is set. On failure
                    // only the translated error is shown, and verified keeps its earlier value.
                    try {
                        if (it.isSuccess()) {
                            val mState = view.getState()!!
                            mState.setOptions(it.getData())
                            val mState1 = view.getState()!!
                            mState1.setVerified(true)
                        } else {
                            val mState2 = view.getState()!!
                            mState2.showMessage(
                          errorTranslator.translate(
                          it.getError())
                          )
                        }
                    } catch (exception: AttachView2ParseException) {

                    }
                }.doAfterTerminate {
                    // Runs after success or error but not on disposal, and it uses the view
                    // captured by bindView.
                    dismissLoading(view)
                }.subscribe()
            addDisposable(disposable)
            val mState3 = view.getState()!!
            // Maps the use case's primary type through ProviderMapper to fill in the provider
            // shown in the form.
            mState3.setProvider(ProviderMapper.converter.toProviderInfo(submitObtaRoUseCase.getPrimaryType()))
            val mState4 = view.getState()!!
            mState4.setDefaultSelected(true)
            view.refresh()
        } catch (exception: Exception) {

        }
    }

    /**
     * Resolves the view at call time, so callbacks that fire later use whichever view is attached
     * then. Returns null when no view is attached.
     */
    private fun currentView(presenter: ObtaRoAddProviderPresenterImpl): AddProviderStateHolder? {
        try {
            return presenter.getView() as AddProviderStateHolder?
        } catch (exception: Exception) {

        }
        return null
    }

    /**
     * Rebuilds the provider from the current form on each change and replaces the type held by
     * submitObtaRoUseCase.
     */
    override fun onDataChanged() {
        try {
            submitObtaRoUseCase.setType(buildProviderRequest())
        } catch (exception: Exception) {

        }
    }

    override fun onAttach(view: Any?) {
        try {
            bindView(view as AddProviderStateHolder)
        } catch (exception: Exception) {

        }
    }

    /**
     * Needs an attached view with non-null state, because the casts and !! throw otherwise. It
     * stores the form as the type, then either starts the export or shows the owner's message, and
     * refreshes in both cases.
     */
    override fun submit() {
        val mSubmit = submitObtaRoUseCase
        val mView = getView() as AddProviderStateHolder
        val mData = mView.getState()!!
        val mSubmit1 = mData.getFormValue()
        // A null form value stores a null type, not a blank entity.
        val mSubmit2 = mSubmit1?.let {
            ProviderMapper.converter.toProviderEntity(it)
        }
        mSubmit.setType(mSubmit2)
        val mOwner = submitObtaRoUseCase.getOwner()
        // Without a pending message the provider is submitted, otherwise the message is shown.
        if (mOwner == null) {
            val mData1 = submitObtaRoUseCase
            val mData2 = getView() as AddProviderStateHolder
            val mForm = mData2.getState()!!
            val mFormValue = mForm.getFormValue()
            // The form is converted again here, so the export gets the same values that setType
            // just stored.
            addDisposable(mData1.getExportFor(mFormValue?.let {
                ProviderMapper.converter.toProviderEntity(it)
            }).doOnSubscribe {
                try {
                    val mParam1 = currentView(this)!!
                    val mState = mParam1.getState()!!
                    mState.setImageAttach(true)
                    val mParam12 = currentView(this)!!
                    mParam12.refresh()
                } catch (exception: OnDataEnterCompleted3ParseException) {

                }
            }.observeOn(AppSchedulers.main()).doOnSuccess {
                try {
                    if (it.isSuccess()) {
                        // Only a successful result with null data records the secondary type and
                        // allows a retry. A result that carries data changes nothing.
                        if (it.getData() == null) {
                            val mSubmit3 = submitObtaRoUseCase
                            val mForm1 = currentView(this)!!
                            val mState1 = mForm1.getState()!!
                            // The form is read again when the result arrives, so edits made during
                            // the request become the secondary type.
                            val mFormValue1 = mState1.getFormValue()
                            mSubmit3.setSecondaryType(mFormValue1?.let { formValue ->
                                ProviderMapper.converter.toProviderEntity(formValue)
                            })
                            val mForm2 = currentView(this)!!
                            val mState2 = mForm2.getState()!!
                            mState2.setCanRetry(true)
                        }
                    } else {
                        val mForm3 = currentView(this)!!
                        val mState3 = mForm3.getState()!!
                        mState3.showMessage(
                          errorTranslator.translate(
                          it.getError())
                          )
                    }
                } catch (exception: OnDataEnterCompleted4ParseException) {

                }
            }.doFinally {
                // doFinally runs on success, error or disposal, and lowers the flag through
                // whichever view is attached at that moment.
                dismissLoadingForPresenter(this)
            }.subscribe())
        } else {
            val mError5 = getView() as AddProviderStateHolder
            val mData4 = mError5.getState()!!
            val mTitle = mOwner.title
            val mMessages = mOwner.messages
            val mFirstOrNull = mMessages?.firstOrNull()
            // Keeps only the first message, and a null or empty list gives empty text. For
            // example, title T with null messages yields MessageInfo(T, "").
            val mMessage = MessageInfo(mTitle, mFirstOrNull ?: "")
            mData4.setMessage(mMessage)
        }
        val mView4 = getView() as AddProviderStateHolder
        mView4.refresh()
    }

    override fun reset() {
        // The stored type is reset to a blank entity even with no view attached. The auto-submit
        // flag and the refresh happen only when a view is attached.
        submitObtaRoUseCase.setType(ProviderEntity())
        val mView = getView() as AddProviderStateHolder?
        mView?.let {
            val mState = mView.getState()!!
            mState.setAutoSubmit(true)
            mView.refresh()
        }
    }

    /**
     * Resolves the view through getView() when called, not the view captured at bind time.
     */
    private fun dismissLoadingForPresenter(presenter: ObtaRoAddProviderPresenterImpl) {
        try {
            val mView = presenter.getView() as AddProviderStateHolder
            val mState = mView.getState()!!
            mState.setImageAttach(false)
            val mView1 = presenter.getView() as AddProviderStateHolder
            mView1.refresh()
        } catch (exception: Exception) {

        }
    }

    private fun dismissLoading(view: AddProviderStateHolder) {
        try {
            val mState = view.getState()!!
            mState.setImageAttach(false)
            view.refresh()
        } catch (exception: Exception) {

        }
    }

    // Copies the entered form values into a new provider entity.
    private fun buildProviderRequest(): ProviderEntity {
        // Needs an attached view with state. A null form value returns an entity with no fields
        // set.
        val formValue = (getView() as AddProviderStateHolder).getState()!!.getFormValue()
        val providerEntity = ProviderEntity()
        if (formValue != null) {
            providerEntity.name = formValue.providerName
            if (formValue.address != null) {
                // The address parts are copied one to one into an AddressEntity stored in the
                // entity's group field.
                providerEntity.group = (
                    AddressEntity(
                        formValue.address!!.street1,
                        formValue.address!!.street2,
                        formValue.address!!.city,
                        formValue.address!!.zip,
                        formValue.address!!.zip4,
                        formValue.address!!.countryCode
                    )
                )
            }
            if (formValue.phone != null) {
                // The phone parts are copied into a PhoneNumber stored in the entity's address
                // field.
                providerEntity.address = (
                    PhoneNumber(
                        formValue.phone!!.getAreaCode(),
                        formValue.phone!!.getPrefix(),
                        formValue.phone!!.getSuffix(),
                        formValue.phone!!.getPhoneExtension()
                    )
                )
            }
        }
        return providerEntity
    }
}
