package com.elrifen.b_adapter.presenter.pick_and_process

/**
 * Base of the dependent photo-option chooser presenters; holds the failure that their subclasses
 * (ObtaRoPresenter2) swallow while marking a form.
 */
abstract class DpPhotoOptionChooserBasePresenterImpl {
    class IOException : RuntimeException()
}
