/*
 * Turns claim actions into flags on the view's form data: each mark method checks that a view is
 * attached and its form data is present, sets one pending flag to true, then asks the view to
 * refresh so the change shows. onStart only refreshes, and the other lifecycle hooks do nothing
 * here, leaving that work to subclasses.
 */
package app.obtaro.claims

import app.presenter.BasePresenter
import app.presenter.BaseView
import app.presenter.ClaimsPresenter
import app.presenter.ClaimsView
import com.elrifen.b_adapter.presenter.pick_and_process.DpPhotoOptionChooserBasePresenterImpl.IOException

open class ObtaRoPresenter2<V : BaseView?> : BasePresenter<V>(), ClaimsPresenter {


    /**
     * The attached view must implement ClaimsView, because the cast runs whenever view is
     * non-null; when the form data is null, nothing is refreshed.
     */
    override fun onStart() {
        if (view != null && (view as ClaimsView).getFormData() != null)
            (view as ClaimsView).refresh()
    }

    /**
     * Flags are only ever set to true here, so a repeated call reassigns the same value and
     * refreshes the view again.
     */
    override fun markSent() {
        try {
            if (view != null && (view as ClaimsView).getFormData() != null) {
                (view as ClaimsView).getFormData()!!.pendingSend = true
                (view as ClaimsView).refresh()
            }
        } catch (e: IOException) {
            // ignored
        }

    }

    override fun markReviewed() {
        if (view != null && (view as ClaimsView).getFormData() != null) {
            (view as ClaimsView).getFormData()!!.pendingReview = true
            (view as ClaimsView).refresh()
        }
    }

    override fun markDeleted() {
        try {
            if (view != null && (view as ClaimsView).getFormData() != null) {
                (view as ClaimsView).getFormData()!!.pendingDelete = true
                (view as ClaimsView).refresh()
            }
        } catch (e: IOException) {
            // ignored
        }

    }

    override fun markCancelled() {
        if (view != null && (view as ClaimsView).getFormData() != null) {
            (view as ClaimsView).getFormData()!!.pendingCancel = true
            (view as ClaimsView).refresh()
        }
    }

    override fun onStop() {

    }

    override fun onPause() {
    }

    override fun onDestroyView() {
    }

    /**
     * The submit wizard's lifecycle hooks (its add-patient form); like onStop, the base keeps no
     * work of its own for them.
     */
    open fun onViewResumed() {
    }

    open fun onViewPaused() {
    }

    open fun onViewStopped() {
    }

    open fun onViewDestroyed() {
    }
}
