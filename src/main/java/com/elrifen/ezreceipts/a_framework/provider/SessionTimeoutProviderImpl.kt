/*
 * Runs a single session-expiry countdown shared across the app. scheduleSessionTimeout queues a
 * task on a java.util.Timer. When the task fires, it hops to the main thread and notifies the one
 * registered callback. cancelSessionTimeout drops pending tasks by replacing the timer, and a
 * later schedule uses the new one.
 */
package com.elrifen.ezreceipts.a_framework.provider

import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils

import com.elrifen.c_business.session_timeout.SessionTimeoutProvider

import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject
import javax.inject.Singleton

import logging.LoggerFactory
import logging.Logger

/**
 * As a singleton, the timer and callback fields are shared by every caller.
 */
@Singleton
class SessionTimeoutProviderImpl @Inject constructor() : SessionTimeoutProvider {

    private var timer: Timer = Timer()
    private var callback: SessionTimeoutProvider.Callback? = null

    /**
     * The delay is in milliseconds; the log uses integer division, so 90500 gives 90 seconds. Each
     * call adds a task, so two calls without cancelling make expiry fire twice.
     */
    override fun scheduleSessionTimeout(delay: Long) {

        LOG.e(
                String.format("Session expire timer will be triggered in [%s] seconds.", delay / DateUtils.SECOND_IN_MILLIS)
        )
        try {
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread; posting to the main looper makes
                    // onExpired run on the main thread.
                    Handler(Looper.getMainLooper()).post { expireSession() }
                }
            }, delay)
        } catch (e: Exception) {
            // Timer.schedule throws on a negative delay or a cancelled timer; that exception is
            // logged here and no expiry is scheduled.
            LOG.e("Failed to schedule the timer " + e)
        }
    }

    override fun cancelSessionTimeout() {
        LOG.e("Disabling session expire timer.")
        try {
            // Cancelling drops the pending task; a fresh timer keeps later scheduling possible.
            timer.cancel()
            timer = Timer()
        } catch (e: Exception) {
            LOG.e("Failed to purge the timer $e")
        }
    }

    /**
     * Only one callback is kept; a new one replaces the old. Until one is set, expiry only logs.
     */
    override fun setCallback(callback: SessionTimeoutProvider.Callback) {
        this.callback = callback
    }

    private fun expireSession() {

        LOG.e("Session timeout triggered")

        callback?.onExpired()
    }

    companion object {

        private val LOG: Logger = LoggerFactory.getInstance().getLogger(SessionTimeoutProviderImpl::class.java)
    }
}
