package app.presenter

/**
 * A presenter of a claim form (ObtaRoPresenter2): started and stopped with its screen, and marking
 * the form to be sent, reviewed, deleted or cancelled.
 */
interface ClaimsPresenter : UiPresenter {
    fun onStart()

    fun onStop()

    fun onPause()

    fun onDestroyView()

    fun markSent()

    fun markReviewed()

    fun markDeleted()

    fun markCancelled()
}
