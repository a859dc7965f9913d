package com.elrifen.d_entity.bean

/**
 * This value entity is for In-App-Ratings & Reviews.
 * It preserves the user's response to the rating invitation.
 */
data class AppRatingInvitationStatusEntity(

    /**
     * The last response the user has given to the rating invitation.
     */
    var response: String?,

    /**
     * The path associated with the user's response.
     */
    var path: String?
) {
    /**
     * Empty companion lets extension functions be called as
     * AppRatingInvitationStatusEntity.name().
     */
    companion object
}
