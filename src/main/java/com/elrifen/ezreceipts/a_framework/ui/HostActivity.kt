/*
 * A base activity for the app's screens, which injects its dependencies, refreshes the session
 * status when created, and logs each lifecycle callback. It keeps a list of Refreshable listeners
 * and notifies them from onUserInteraction. onResume also calls onUserInteraction, so listeners
 * fire on every resume as well as on touches and key presses. Overriding finish applies a closing
 * transition animation.
 */
package com.elrifen.ezreceipts.a_framework.ui

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.injection.Injector
import javax.inject.Inject
import logging.Logger
import logging.LoggerFactory
import session.SessionUseCase
import app.ui.Refreshable
import app.ui.RefreshRegistry

abstract class HostActivity : AppCompatActivity(), RefreshRegistry{
    protected val logger: Logger = LoggerFactory.getInstance().getLogger(this::class.java)

    /**
     * Adding does not check for duplicates, so a listener added twice is notified twice, and each
     * removal takes out one occurrence.
     */
    private val listeners: MutableList<Refreshable> = mutableListOf()

    @Inject
    lateinit var sessionUseCase: SessionUseCase

    protected fun applyActivityTransition() {
        overridePendingTransition(com.elrifen.ezreceipts.AnimIds.closeEnter, com.elrifen.ezreceipts.AnimIds.closeExit)
    }

    override fun addRefreshable(listener: Refreshable) {
        listeners.add(listener)
    }

    override fun removeRefreshable(refreshable: Refreshable?) {
        if (refreshable != null) {
            listeners.remove(refreshable)
        }
    }

    override fun finish() {
        super.finish()
        // The transition is set after super.finish so that it replaces the default exit animation.
        applyActivityTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This asks the system to hide non-system overlay windows while this window is shown;
            // the method exists only from API 31, hence the version check.
            window.setHideOverlayWindows(true)
        }
        // Injection must run before sessionUseCase is read at the next step, or the lateinit
        // access throws. Subclasses rely on the injected fields being ready once super.onCreate
        // returns.
        Injector.inject(this)

        logger.debug("${javaClass.simpleName} onCreate()")

        sessionUseCase.refreshSessionStatus()
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.debug("${javaClass.simpleName} onDestroy()")
    }

    override fun onPause() {
        super.onPause()
        logger.debug("${javaClass.simpleName} onPause()")
    }

    override fun onResume() {
        super.onResume()
        logger.debug("${javaClass.simpleName} onResume()")
        //signal that this activity has been interacted with
        this.onUserInteraction()
    }

    override fun onStart() {
        super.onStart()
        logger.debug("${javaClass.simpleName} onStart()")
    }

    override fun onStop() {
        super.onStop()
        logger.debug("${javaClass.simpleName} onStop()")
    }

    override fun onUserInteraction() {
        listeners.forEach { listener ->
            listener.onRefreshed()
        }
    }
}
