/*
 * Submits a ClaimEntity and reports SaveClaimOutcome through an Observable, a type that allows
 * several emissions.
 */
package storage

import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.SaveClaimOutcome
import io.reactivex.rxjava3.core.Observable

interface CurrentClaimRemoteStorage {
    fun submit(claimEntity: ClaimEntity): Observable<SaveClaimOutcome>
}
