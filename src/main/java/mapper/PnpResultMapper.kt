package mapper

import app.mapping.BaseResultMapper
import app.model.ClaimResult
import com.elrifen.d_entity.bean.PnpValidationRolloverClaimEntity
import com.elrifen.d_entity.bean.PnpValidationRolloverClaimList

/**
 * Maps a claim validation answer into the rollover claims it names and their count. A missing
 * body gives null, which callers read as nothing to roll over.
 */
class PnpResultMapper : BaseResultMapper() {

    override fun mapInput(input: Any?): Any? {
        val result = input as ClaimResult? ?: return null
        val entities = (result.rolloverClaims ?: emptyList()).map {
            PnpValidationRolloverClaimEntity().apply {
                rolloverIndex = it.rolloverIndex
                claimSequence = it.claimSequence
            }
        }
        return PnpValidationRolloverClaimList(entities, result.rolloverClaimCount)
    }
}
