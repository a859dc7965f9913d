/*
 * Declares session handling: checking and refreshing status, noting activity, login and logout,
 * and a stream of FlagPair status updates.
 */
package session

import com.elrifen.d_entity.bean.FlagPair
import io.reactivex.rxjava3.core.Observable

interface SessionUseCase {
    fun refreshSessionStatus()
    fun isSessionActive(): Boolean
    fun touchSession()
    fun observeSessionStatus(): Observable<FlagPair>
    fun isChatEnabled(): Boolean
    fun onLoginSuccess()
    fun logout()
    fun onUserInteraction()
}
