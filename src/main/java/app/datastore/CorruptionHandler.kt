/*
 * Lets DataStore recover from an unreadable file by returning whatever the produceNewData lambda
 * builds from the CorruptionException.
 */
package app.datastore

import androidx.datastore.core.CorruptionException

class CorruptionHandler(private val produceNewData: (CorruptionException) -> Any) : androidx.datastore.core.CorruptionHandler<Any> {
    override suspend fun handleCorruption(exception: CorruptionException): Any =
        produceNewData(exception)
}
