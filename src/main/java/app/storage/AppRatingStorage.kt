package app.storage

import com.elrifen.d_entity.bean.AppRatingInvitationStatusEntity
import appratingstorage.AppRatingVolatileStorage

class AppRatingStorage : VolatileValueStorage(),
	AppRatingVolatileStorage {
	override fun get(): AppRatingInvitationStatusEntity? {
		// Returns null before any status is set, since nothing is seeded.
		return getValue() as AppRatingInvitationStatusEntity?
	}

	override fun setAppRatingsInvitationStatus(appRatingsInvitationStatus: AppRatingInvitationStatusEntity) {
		setValue(appRatingsInvitationStatus)
	}

	// Drops the status, so get returns null again, as before any status was set.
	override fun clear() {
		setValue(null)
	}
}
