package feedback

/**
 * Told the rating the user picks on a feedback survey.
 */
interface SurveyRatingListener {
    fun onRatingSelected(rating: Int)
}
