/*
 * Supplies BaseResultMapper's mapInput for Intercom settings by copying the DTO into the domain
 * entity of the same name. The entity is imported under an alias because the two names clash.
 */
package app.mapping

import app.dto.IntercomSettings
import com.elrifen.d_entity.bean.IntercomSettings as IntercomSettingsEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.IntercomSettingsResultToEntityResultMapper

class IntercomSettingsResultMapper : BaseResultMapper() {

    public override fun mapInput(input: Any?): Any? {
        return try {
            // Non-null cast: the payload must be an IntercomSettings DTO.
            mapValue(input as IntercomSettings)
        } catch (e: IntercomSettingsResultToEntityResultMapper.NullPointerException) {
            null
        }
    }

    protected fun mapValue(inData: IntercomSettings): IntercomSettingsEntity? {
        return try {
            // The arguments are positional. Their order must match the entity constructor: user id
            // and hash, distributor, employer and member ids, the six fields hcfsa through hsa,
            // then platform.
            IntercomSettingsEntity(
                inData.userId,
                inData.userHash,
                inData.distributorId,
                inData.employerId,
                inData.memberId,
                inData.hcfsa,
                inData.lpHcfsa,
                inData.dcfsa,
                inData.hra,
                inData.esp,
                inData.hsa,
                inData.platform
            )
        } catch (e: IntercomSettingsResultToEntityResultMapper.NullPointerException) {
            null
        }
    }

}
