/*
 * Declares read-write login settings and their active and visible flags.
 */
package settings

import com.elrifen.d_entity.bean.ActiveVisibleFlags
import com.elrifen.d_entity.bean.LoginSettingsEntity

interface LoginSettingsStorage {
    var loginSettings: LoginSettingsEntity
    var loginFlags: ActiveVisibleFlags
}
