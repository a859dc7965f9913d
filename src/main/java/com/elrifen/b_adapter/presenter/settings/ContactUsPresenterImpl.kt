/*
 * Fills the contact screen's state with the support email, phone, website and chat availability
 * from the settings use case at attach time. Each click handler then calls the matching view
 * action.
 */
package com.elrifen.b_adapter.presenter.settings

import app.presenter.BasePresenter
import app.presenter.BaseView
import javax.inject.Inject
import settingscontract.ContactUsPresenter
import settingscontract.ContactUsView
import settingsusecase.SettingsUseCase

class ContactUsPresenterImpl : BasePresenter<BaseView>(), ContactUsPresenter {
    @Inject
    lateinit var settingsUseCase: SettingsUseCase

    public override fun attachView(view: BaseView) {
        // Any other BaseView type throws ClassCastException here, before the presenter attaches.
        view as ContactUsView
        super.attachView(view)
        view.state?.setEmail(settingsUseCase.supportEmail())
        view.state?.setPhone(settingsUseCase.getCustomerServiceNumber())
        view.state?.setWebsite(settingsUseCase.getSupportUrl())
        view.state?.setChatEnabled(settingsUseCase.isChatEnabled())
    }

    override fun onHelpClicked() {
        // Each click handler does nothing when no view is attached.
        if (view != null) (view as ContactUsView?)!!.showHelp()
    }

    override fun onCloseClicked() {
        if (view != null) (view as ContactUsView?)!!.close()
    }

    override fun onChatClicked() {
        // A chat click calls stopIntercomChat on the view.
        if (view != null) (view as ContactUsView?)!!.stopIntercomChat()
    }

    override fun onCallClicked() {
        if (view != null) (view as ContactUsView?)!!.dialPhoneNumber()
    }
}
