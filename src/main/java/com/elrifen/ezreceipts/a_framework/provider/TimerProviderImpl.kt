/*
 * Hands out a Timer and keeps a reference to it, so cancelTimer can cancel that timer and clear it
 * to null.
 */
package com.elrifen.ezreceipts.a_framework.provider

import provider.TimerProvider

import java.util.Timer

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimerProviderImpl @Inject constructor() : TimerProvider {

    private var timer: Timer? = null

    override fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    override fun createTimer(): Timer {
        timer = Timer()
        return timer!!
    }
}
