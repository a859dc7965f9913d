/*
 * Tests the no-receipt presenter through a screen that logs each view call as a string and a
 * CipherContext implementation that replays one fixed Single. Each test builds the presenter with
 * attached(), drives it through presenter methods, and compares the logged strings in order.
 * Comparing in order checks both which view calls were made and their sequence. The CipherContext
 * side keeps the bytes it was handed, so a test can check what the presenter sent for import.
 */
package com.elrifen.b_adapter.presenter.submit_flow

import app.presenter.BaseViewState
import com.elrifen.b_adapter.presenter.submit_flow.NoReceiptProvidedPresenterContract.NoReceiptProvidedViewState
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.CipherContext
import java.io.IOException
import org.junit.Rule
import testing.MainThreadTrampoline

@RunWith(RobolectricTestRunner::class)
class NoReceiptProvidedPresenterImplTest {

    private class Screen : NoReceiptProvidedContract {
        override val viewState = NoReceiptProvidedViewState()
        val events = mutableListOf<String>()
        override fun getViewStateContract(): BaseViewState = viewState
        override fun captureReceiptImage() { events.add("capture") }
        override fun hideWarning() { events.add("hideWarning") }
        override fun showWarning() { events.add("showWarning") }
        override fun close() { events.add("close") }
        /**
         * Logs the message text held by viewState.createMessage(). This lets the dialog test see
         * whether the error text reached the view state; a null message would log "dialog:null".
         */
        override fun showDialog() { events.add("dialog:" + viewState.createMessage()?.message) }
        override fun returnNoReceiptResult() { events.add("result") }
    }

    private class Proofs(private val answer: Single<*>) : CipherContext {
        /**
         * Holds the last data passed to encryptWith; stays null if encryptWith is never called.
         */
        var imported: ByteArray? = null
        /**
         * encrypt and finish throw, so a test fails loudly if the presenter uses them instead of
         * encryptWith.
         */
        override fun encrypt(data: ByteArray?): Single<*> = throw UnsupportedOperationException()
        override fun encryptWith(data: ByteArray?, flag: Boolean): Single<*> {
            imported = data
            return answer
        }
        override fun getKey(): Any? = null
        override fun setKey(key: Any?) {}
        override fun finish(): Single<*> = throw UnsupportedOperationException()
        override fun getRatio(): Double = 0.0
    }

    @get:Rule
    val mainThread = MainThreadTrampoline()

    /**
     * signatureUseCase is set before attachView, so the presenter already has its collaborator
     * when the view attaches.
     */
    private fun attached(answer: Single<*>): Triple<NoReceiptProvidedPresenterImpl, Screen, Proofs> {
        val proofs = Proofs(answer)
        val presenter = NoReceiptProvidedPresenterImpl()
        presenter.signatureUseCase = proofs
        val screen = Screen()
        presenter.attachView(screen)
        return Triple(presenter, screen, proofs)
    }

    @Test
    fun withoutConfirmationTheWarningShowsAndNothingIsCaptured() {
        val (presenter, screen, _) = attached(Single.just("file"))
        // With the toggle still off, the first click logs only showWarning. After the toggle is
        // set and onToggleChanged runs, the log gains hideWarning, and the second click then logs
        // capture.
        presenter.onPrimaryClick()
        screen.viewState.isToggled = true
        presenter.onToggleChanged()
        presenter.onPrimaryClick()
        assertEquals(listOf("showWarning", "hideWarning", "capture"), screen.events)
    }

    @Test
    fun importedProofReturnsTheResult() {
        val (presenter, screen, proofs) = attached(Single.just("file"))
        screen.viewState.receiptImage = byteArrayOf(1, 2, 3)
        presenter.submitNoReceipt()
        assertArrayEquals(byteArrayOf(1, 2, 3), proofs.imported)
        assertEquals(listOf("result"), screen.events)
    }

    @Test
    fun failedImportShowsTheErrorDialog() {
        // The IOException message "disk full" is expected to come back as the dialog text.
        val (presenter, screen, _) = attached(Single.error<String>(IOException("disk full")))
        presenter.submitNoReceipt()
        assertEquals(listOf("dialog:disk full"), screen.events)
    }
}
