package intercom

import app.intercom.IntercomAttributesInfo
import com.elrifen.d_entity.bean.IntercomSettings

/**
 * Copies the chat settings the server gave into the attributes the chat is started with.
 */
object IntercomSessionMapper {

    fun map(settings: IntercomSettings): IntercomAttributesInfo {
        return IntercomAttributesInfo(
            settings.userId,
            settings.userHash,
            settings.distributorId,
            settings.employerId,
            settings.memberId,
            settings.hcfsa,
            settings.lpHcfsa,
            settings.dcfsa,
            settings.hra,
            settings.esp,
            settings.hsa,
            settings.platform
        )
    }
}
