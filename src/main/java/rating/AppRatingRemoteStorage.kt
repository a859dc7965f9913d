/*
 * Declares sending an app-rating invitation status entity to a given URL, answered once through a
 * Single.
 */
package rating

import com.elrifen.d_entity.bean.AppRatingInvitationStatusEntity
import io.reactivex.rxjava3.core.Single

interface AppRatingRemoteStorage {
    fun sendInvitationStatus(url: String, appRatingInvitationStatusEntity: AppRatingInvitationStatusEntity): Single<*>
}
