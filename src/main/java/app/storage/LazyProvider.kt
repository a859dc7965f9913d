/*
 * Caches the first non-null result of create and returns it on later get calls; a null result is
 * not kept.
 */
package app.storage

import javax.inject.Provider

abstract class LazyProvider<T> : Provider<T> {

	private var value: T ?= null

	protected abstract fun create() : T

	override fun get(): T = value ?: create().also {
		value = it
	}

}
