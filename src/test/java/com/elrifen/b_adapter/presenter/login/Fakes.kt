package com.elrifen.b_adapter.presenter.login

import java.lang.reflect.Proxy

/**
 * A stand-in for a wide use case interface: the named methods answer through the given functions
 * (and are recorded in calls); any other method is not expected to be called.
 */
internal class Fake<T>(type: Class<T>, private val answers: Map<String, (Array<out Any?>) -> Any?>) {
    val calls = mutableListOf<String>()

    @Suppress("UNCHECKED_CAST")
    val instance: T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
        calls.add(method.name)
        val answer = answers[method.name] ?: throw UnsupportedOperationException(method.name)
        answer(args ?: emptyArray())
    } as T
}
