/*
 * Fetches custom instructions from a URL for an account id and a service mask.
 */
package instructions

import io.reactivex.rxjava3.core.Single
import result.Result

interface CustomInstructionsRemoteStorage {
    fun fetchInstructions(url: String, acctId: Int, serviceMask: Long): Single<Result<*>>
}
