/*
 * Loads chat as a Single whose value type is left open by star projection.
 */
package usecase

import io.reactivex.rxjava3.core.Single

interface IntercomChatUseCase {
    fun loadChat(): Single<*>
}
