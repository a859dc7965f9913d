/*
 * Gets custom instructions as a Single of Result, finds the text for an id (possibly null), and
 * clears them.
 */
package instructions

import io.reactivex.rxjava3.core.Single
import result.Result

interface CustomInstructionsRepository {
    fun getCustomInstructions(url: String, page: Int, byId: Long): Single<Result<*>>
    fun clearInstructions()
    fun findInstructions(byId: Long): String?
}
