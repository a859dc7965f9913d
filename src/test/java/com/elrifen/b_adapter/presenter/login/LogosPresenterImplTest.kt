/*
 * Checks the logos presenter. After attach and a layout measure, it asks the logos use case for
 * two logos at the height the screen measured and stores their widths. It then tells the screen to
 * show them, or moves to the next screen when no logos are available. The Logos fake records every
 * getLogos call and returns width 300 for the calculate call and 200 for the other, which lets the
 * test tell the two logo slots apart.
 */
package com.elrifen.b_adapter.presenter.login

import app.login.ui.LogoViewModel
import app.login.ui.LogosViewContract
import app.presenter.BaseViewState
import supplier.DrawableSupplier
import com.elrifen.c_business.login.LogosUseCase
import com.elrifen.d_entity.bean.LogoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LogosPresenterImplTest {

    private class Screen : LogosViewContract {
        override val viewState = LogoViewModel()
        val events = mutableListOf<String>()
        override fun getBaseViewState(): BaseViewState = viewState
        override fun onConnectionRestored() { events.add("show") }
        override fun navigateToNext() { events.add("next") }
    }

    private class Logos(private val available: Boolean) : LogosUseCase {
        val heights = mutableListOf<Pair<Boolean, Int>>()
        override fun getLogos(calculate: Boolean, hours: Int): LogoEntity? {
            heights.add(calculate to hours)
            return LogoEntity(DrawableSupplier { null }, if (calculate) 300 else 200)
        }
        override fun getLogosBySize(calculate: Int, hours: Int): LogoEntity? = null
        override val isLogosAvailable: Boolean get() = available
        override val isAppStateReady: Boolean get() = true
        override fun resetAppState() {}
        override fun findLogo(clientId: String?, planId: Long): LogoEntity? = null
    }

    private fun measured(logos: Logos): Screen {
        val presenter = LogosPresenterImpl()
        presenter.logosUseCase = logos
        val screen = Screen()
        presenter.attach(screen)
        // The height is set after attach and before the measure callback, so the 80 seen in both
        // recorded calls comes from the view state at measure time.
        screen.viewState.logoHeight = 80
        presenter.onLayoutMeasured()
        return screen
    }

    @Test
    fun logosAreLoadedAtTheMeasuredHeightAndShown() {
        val logos = Logos(true)
        val screen = measured(logos)
        assertEquals(listOf(true to 80, false to 80), logos.heights)
        assertEquals(300, screen.viewState.erLogoInfo.maxLogoWidth)
        assertEquals(200, screen.viewState.drLogoInfo.maxLogoWidth)
        assertTrue(screen.viewState.loading)
        assertEquals(listOf("show"), screen.events)
    }

    @Test
    fun withoutLogosTheScreenMovesOn() {
        // With isLogosAvailable false, the test expects loading to be left off and only the
        // next-screen callback.
        val screen = measured(Logos(false))
        assertFalse(screen.viewState.loading)
        assertEquals(listOf("next"), screen.events)
    }
}
