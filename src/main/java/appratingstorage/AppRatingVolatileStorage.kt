/*
 * Sets, reads and clears the app rating invitation status; get returns a nullable entity.
 */
package appratingstorage

import com.elrifen.d_entity.bean.AppRatingInvitationStatusEntity

interface AppRatingVolatileStorage {
    fun get(): AppRatingInvitationStatusEntity?
    fun setAppRatingsInvitationStatus(appRatingsInvitationStatus: AppRatingInvitationStatusEntity)
    fun clear()
}
