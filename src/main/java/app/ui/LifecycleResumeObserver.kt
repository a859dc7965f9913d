/*
 * Turns a lifecycle owner's resume and pause events into onActivate and onDeactivate hooks for
 * subclasses, and tracks whether it is resumed. Callers must register it with observeLifecycle
 * before any events arrive.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

abstract class LifecycleResumeObserver : LifecycleObserver {
  private var resumed = false

  fun observeLifecycle(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(this)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    // onActivate runs before the flag is set, and onPause clears it before onDeactivate, so
    // isResumed reports false inside both hooks.
    onActivate()
    resumed = true
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    resumed = false
    onDeactivate()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  open fun onDestroy() {
  }

  protected abstract fun onActivate()

  protected abstract fun onDeactivate()

  protected fun isResumed(): Boolean {
    return resumed
  }
}
