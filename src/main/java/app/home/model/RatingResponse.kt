package app.home.model

/**
 * The user's answer to the app rating prompt.
 */
enum class RatingResponse {
    RESPONSE_RATED,
    RESPONSE_DISMISSED
}
