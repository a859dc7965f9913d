package app.mapper

import app.mapping.BaseResultMapper
import app.model.UserProfile
import com.elrifen.d_entity.bean.ClaimCounts

/**
 * Maps the header counts answer into ClaimCounts; a missing body counts as none of either.
 */
class StatusResultMapper : BaseResultMapper() {

    override fun mapInput(input: Any?): Any? {
        val profile = input as UserProfile? ?: UserProfile()
        return ClaimCounts(profile.hiddenCount, profile.rolloverCount)
    }
}
