/*
 * Downloads a file from a URL with the given content type, as a Single of Result.
 */
package filestorage

import io.reactivex.rxjava3.core.Single
import result.Result

interface FileRemoteStorage {
    fun getFile(url: String, contentType: String): Single<Result<*>>
}
