package app.storage

import javax.inject.Provider

abstract class LazyProvider : Provider<Any> {

	private var value: Any ?= null

	protected abstract fun create() : Any

	/**
	 * The first created value is cached and reused; access is not locked.
	 */
	override fun get(): Any = value ?: create().also {
		value = it
	}

}
