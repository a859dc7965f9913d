/*
 * Supplies BaseResultMapper's mapInput for MFA challenge responses. mapInput requires a non-null
 * ChallengeDTO, and mapValue builds the entity from it.
 */
package app.mapping

import app.dto.ChallengeDTO
import com.elrifen.d_entity.bean.ChallengeEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.MfaChallengeResultToEntityResultMapper.ArrayOutOfBoundsException

/**
 * Maps a ChallengeDTO to a ChallengeEntity of challenge type, OOB code and binding method.
 */
class MfaChallengeResultMapper : BaseResultMapper() {

    public override fun mapInput(input: Any?): Any? {
        return try {
            mapValue((input as ChallengeDTO?)!!)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    protected fun mapValue(inData: ChallengeDTO): ChallengeEntity? {
        return try {

            // The order must follow the ChallengeEntity constructor, and the values are copied
            // without checks.
            ChallengeEntity(inData.challengeType, inData.oobCode, inData.bindingMethod)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

}
