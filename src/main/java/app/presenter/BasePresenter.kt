package app.presenter

import disposables.CompletionEvent
import disposables.DisposableContainer

/**
 * Stores a single view and a swappable disposable container, so onDestroy can reset the presenter
 * for another attach.
 */
abstract class BasePresenter : UiPresenter {
	private var view: BaseView? = null
	private var disposables: DisposableContainer = DisposableContainer()

	override fun onDestroy() {
		// The container is swapped under the same lock as add, remove and clear, so later calls
		// land in a fresh container.
		synchronized(this) {
			disposables.dispose()
			disposables = DisposableContainer()
		}
		view = null
	}

	override fun attachView(view: Any?) {
		attachView(view as BaseView?)
	}
	open fun attachView(view: BaseView?) {
		this.view = view
		// A null view throws here. Restored state routes to onViewRestored, otherwise
		// onViewCreated, and both run before onViewAttached and the view callback.
		if (view!!.viewState != null) {
			if (view.viewState!!.isRestored) onViewRestored()
			else onViewCreated()
		} else onViewCreated()
		onViewAttached()
		view.onPresenterAttached()
	}

	protected open fun onViewCreated() {
	}

	protected fun onViewRestored() {
	}

	protected open fun onViewAttached() {
	}

	protected fun getView(): BaseView? {
		return view
	}

	@Synchronized
	protected fun addDisposable(event: CompletionEvent?) {
		disposables.add(event!!)
	}

	@Synchronized
	protected fun clearDisposables() {
		disposables.clear()
	}

	@Synchronized
	protected fun removeDisposable(event: CompletionEvent?) {
		disposables.remove(event!!)
	}
}
