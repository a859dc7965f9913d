package app.mapping

import app.dto.Challenge
import com.elrifen.d_entity.bean.ChallengeEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.MfaChallengeResultToEntityResultMapper.ArrayOutOfBoundsException

/**
 * Maps a Challenge to a ChallengeEntity of challenge type, OOB code and binding method.
 */
class MfaChallengeResultMapper : BaseResultMapper() {

    public override fun mapInput(input: Any?): Any? {
        return try {
            // The !! makes a null payload throw NullPointerException rather than yield a null
            // entity.
            mapValue((input as Challenge?)!!)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    protected fun mapValue(inData: Challenge): ChallengeEntity? {
        return try {

            ChallengeEntity(inData.challengeType, inData.oobCode, inData.bindingMethod)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

}
