/*
 * Plugs into BaseResultMapper as the mapInput step for consent responses. On a successful Result,
 * mapInput casts the payload and mapValue reads its consent field.
 */
package app.mapping

import app.dto.ConsentDTO
import com.elrifen.ezreceipts.a_framework.storage.mappers.ResultToFsaConsentEntityResultMapper

/**
 * Reduces a ConsentDTO payload to its consent flag.
 */
class FsaConsentResultMapper : BaseResultMapper() {

    public override fun mapInput(input: Any?): Any? {
        return try {
            // The payload must be a non-null ConsentDTO, because the !! cast throws otherwise.
            mapValue((input as ConsentDTO?)!!)
        } catch (e: ResultToFsaConsentEntityResultMapper.Exception) {
            null
        }
    }

    protected fun mapValue(inData: ConsentDTO): Boolean? {
        return try {
            // The flag is returned as it is, with no conversion.
            inData.consent
        } catch (e: ResultToFsaConsentEntityResultMapper.Exception) {
            null
        }
    }

}
