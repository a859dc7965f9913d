package com.elrifen.d_entity.bean

/**
 * What a claim submission ended with: the title and message to show. fromApi marks a claim the
 * server accepted through its API; isReviewController asks for the review screen.
 */
data class SaveClaimOutcome(
    val title: String?,
    val label: String?,
    val fromApi: Boolean = false,
    val isReviewController: Boolean = false
) {
    /**
     * Only an answer from the API means the claim reached the server.
     */
    val success: Boolean
        get() = fromApi
}
