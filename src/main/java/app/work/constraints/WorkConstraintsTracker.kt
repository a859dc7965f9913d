/*
 * Builds a prefixed WorkManager log tag and exposes it publicly as tag.
 */
package app.work.constraints

import androidx.work.Logger

private val TAG = Logger.tagWithPrefix("WorkConstraintsTracker")

val tag = TAG
