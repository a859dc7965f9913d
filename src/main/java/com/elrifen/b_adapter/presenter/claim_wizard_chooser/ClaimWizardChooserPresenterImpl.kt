package com.elrifen.b_adapter.presenter.claim_wizard_chooser

import claimwizardchoosercontract.ClaimWizardChooserPresenter
import app.presenter.BasePresenter
import app.presenter.BaseView
import javax.inject.Inject

/**
 * Bound by AppInjector for ClaimWizardChooserPresenter; no screen in the tree calls anything on it beyond attaching.
 */
class ClaimWizardChooserPresenterImpl @Inject constructor() : BasePresenter<BaseView>(), ClaimWizardChooserPresenter
