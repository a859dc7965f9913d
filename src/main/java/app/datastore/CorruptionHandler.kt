package app.datastore

import androidx.datastore.core.CorruptionException

/**
 * Every corruption goes to produceNewData, and its result becomes the replacement data.
 */
// datastore-core 1.0.0 keeps its CorruptionHandler interface internal, so this one stands alone.
class CorruptionHandler(private val produceNewData: (CorruptionException) -> Any) {
    /**
     * If produceNewData throws, that exception propagates to the caller instead of replacing the
     * data.
     */
    suspend fun handleCorruption(exception: CorruptionException): Any =
        produceNewData(exception)
}
