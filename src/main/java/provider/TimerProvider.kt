/*
 * Declares creating a java.util.Timer and cancelling the timer.
 */
package provider

import java.util.Timer

interface TimerProvider {

    fun cancelTimer()

    fun createTimer(): Timer
}
