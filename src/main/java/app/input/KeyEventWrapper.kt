/*
 * Gives KeyEvent its own type, usually without a separate wrapper object at runtime.
 */
package app.input

import android.view.KeyEvent

@JvmInline
value class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
