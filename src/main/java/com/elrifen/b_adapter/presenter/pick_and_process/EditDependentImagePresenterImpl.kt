/*
 * Turns cancel, delete and save actions from the attached image-editing view into true flags on
 * the view's state, then asks the view to redraw from that state. Retry and refresh only redraw.
 * Each handler does nothing when no view is attached or the view has no state, so such calls are
 * dropped without error.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import obtaro.EditDependentImagePresenter
import obtaro.EditDependentImageView
import app.presenter.BasePresenter
import javax.inject.Inject

class EditDependentImagePresenterImpl @Inject constructor() : BasePresenter<EditDependentImageView>(), EditDependentImagePresenter {

    /**
     * Flags are only ever set to true; nothing in this presenter clears them, so a reused state
     * keeps earlier cancelled, deleted or saved values.
     */
    override fun onCancel() {
        view?.let {
            val state = (view as EditDependentImageView).state
            state?.let {
                (view as EditDependentImageView).state!!.cancelled = true
                (view as EditDependentImageView).refresh()
            }
        }
    }

    override fun onDelete() {
        view?.let {
            val state = (view as EditDependentImageView).state
            state?.let {
                (view as EditDependentImageView).state!!.deleted = true
                (view as EditDependentImageView).refresh()
            }
        }
    }

    override fun onSave() {
        view?.let {
            val state = (view as EditDependentImageView).state
            state?.let {
                (view as EditDependentImageView).state!!.saved = true
                (view as EditDependentImageView).refresh()
            }
        }
    }

    /**
     * The catch matches only the nested ParseException; any other exception from refresh
     * propagates to the caller.
     */
    override fun onRetry() {
        try {
            view?.let {
                val state = (view as EditDependentImageView).state
                state?.let {

                    (view as EditDependentImageView).refresh()
                }
            }
        } catch (ignoreFailure: ParseException) {
            // do nothing
        }
    }

    override fun onRefresh() {
        view?.let {
            val state = (view as EditDependentImageView).state
            state?.let {

                (view as EditDependentImageView).refresh()
            }
        }
    }

    /**
     * Declared here so onRetry can name it in its catch clause.
     */
    class ParseException : RuntimeException()
}
