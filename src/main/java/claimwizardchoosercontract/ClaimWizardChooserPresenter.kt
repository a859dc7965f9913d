package claimwizardchoosercontract

import app.presenter.UiPresenter

/**
 * The presenter AppInjector binds to ClaimWizardChooserPresenterImpl. No screen in the tree asks it for more than
 * attaching a view.
 */
interface ClaimWizardChooserPresenter : UiPresenter
