/*
 * Base for presenters that hold one view and the Rx subscriptions started for it. attachView
 * stores the view, runs one lifecycle hook, then tells the view it is attached; detachView and
 * onDestroy both drop the view, and onDestroy also disposes the subscriptions.
 */
package app.presenter

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BasePresenter<V : BaseView?> : UiPresenter {
	@JvmField
	protected var view: V? = null
	private var disposables: CompositeDisposable = CompositeDisposable()

	override fun onDestroy() {
		// Locks on this, as the @Synchronized helpers below do. A disposed CompositeDisposable
		// disposes anything added to it later, so a new one replaces it.
		synchronized(this) {
			disposables.dispose()
			disposables = CompositeDisposable()
		}
		view = null
	}

	override fun attachView(view: Any?) {
		attachView(view as V)
	}
	open fun attachView(view: V) {
		this.view = view
		// A restored view state picks onViewRestored; a missing or fresh state picks
		// onViewCreated.
		if (view!!.viewState != null) {
			if (view.viewState!!.isRestored) onViewRestored()
			else onViewCreated()
		} else onViewCreated()
		onViewAttached()
		view.onPresenterAttached()
	}

	/**
	 * Lets the view go without ending the presenter: its work in flight is cleared, the
	 * container stays for the next attach.
	 */
	open fun detachView() {
		clearDisposables()
		view = null
	}

	protected open fun onViewCreated() {
	}

	protected fun onViewRestored() {
	}

	protected open fun onViewAttached() {
	}

	protected fun getView(): V? {
		return view
	}

	@Synchronized
	protected fun addDisposable(event: Disposable?) {
		disposables.add(event!!)
	}

	@Synchronized
	protected fun clearDisposables() {
		disposables.clear()
	}

	@Synchronized
	protected fun removeDisposable(event: Disposable?) {
		disposables.remove(event!!)
	}
}
