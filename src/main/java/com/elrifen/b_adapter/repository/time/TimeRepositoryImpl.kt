/*
 * Supplies a range whose minimum is the time source's elapsed realtime and whose maximum is its
 * wall-clock milliseconds, each falling back to 0L when the nested IOException is thrown.
 */
package com.elrifen.b_adapter.repository.time

import time.TimeSource
import server.Range
import javax.inject.Inject

class TimeRepositoryImpl : Range {

    @Inject
    lateinit var timeStorage: TimeSource

    override fun getMin(): Long =
            try {
                timeStorage.elapsedRealtime()
            } catch (e: IOException) {
                0L
            }

    override fun getMax(): Long =
            try {
                timeStorage.currentTimeMillis()
            } catch (e: IOException) {
                0L
            }

    class IOException : RuntimeException()
}
