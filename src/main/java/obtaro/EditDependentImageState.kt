package obtaro

import app.presenter.BaseViewState

/**
 * State of the edit-dependent-image screen: whether the user cancelled, deleted or saved the image.
 */
class EditDependentImageState : BaseViewState() {
    var cancelled: Boolean = false
    var deleted: Boolean = false
    var saved: Boolean = false
}
