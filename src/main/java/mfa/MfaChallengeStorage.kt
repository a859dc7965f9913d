/*
 * Holds the current MFA challenge, which may be null, and can reset it.
 */
package mfa

import com.elrifen.d_entity.bean.ChallengeEntity

interface MfaChallengeStorage {
    fun get(): ChallengeEntity?
    fun setRecord(challenge: ChallengeEntity?)
    fun reset()
}
