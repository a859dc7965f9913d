package app.datastore

import androidx.datastore.core.CorruptionException

/**
 * Every corruption goes to produceNewData, and its result becomes the replacement data.
 */
class CorruptionHandler(private val produceNewData: (CorruptionException) -> Any) : o1.a_2 {
    /**
     * If produceNewData throws, that exception propagates to the caller instead of replacing the
     * data.
     */
    override suspend fun a(exception: CorruptionException): Any =
        produceNewData(exception)
}
