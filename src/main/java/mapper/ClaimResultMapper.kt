package mapper

import app.mapping.BaseResultMapper
import com.elrifen.d_entity.bean.ClaimValidationResult

/**
 * Maps the answer to validating a card-receipt claim: an accepted claim's body is the primary
 * part (the claim passes as it stands); an empty body leaves both parts absent.
 */
class ClaimResultMapper : BaseResultMapper() {

    override fun mapInput(input: Any?): Any? {
        val body = input as String?
        return ClaimValidationResult(if (body.isNullOrEmpty()) null else body)
    }
}
