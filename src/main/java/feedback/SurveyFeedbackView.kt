package feedback

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar

/**
 * The feedback survey shown in a dialog: a star rating passed on to the listener as it is picked,
 * a free-text comment, and a progress bar while the feedback is sent.
 */
class SurveyFeedbackView(
    context: Context,
    private val listener: SurveyRatingListener
) : LinearLayout(context) {

    private val ratingBar = RatingBar(context)
    private val commentEditText = EditText(context)
    private val progressBar = ProgressBar(context)

    /** The comment as typed. */
    val feedback: String
        get() = commentEditText.text?.toString() ?: ""

    init {
        orientation = VERTICAL
        ratingBar.numStars = MAX_RATING
        ratingBar.stepSize = 1f
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) listener.onRatingSelected(rating.toInt())
        }
        progressBar.visibility = View.GONE
        addView(ratingBar)
        addView(commentEditText)
        addView(progressBar)
    }

    fun setSurveyRating(rating: Int) {
        ratingBar.rating = rating.toFloat()
    }

    fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    /** Ends the survey: the progress stops and the view is hidden. */
    fun close() {
        hideProgress()
        visibility = View.GONE
    }

    /** Starts the survey over: no rating and no comment. */
    fun reset() {
        ratingBar.rating = 0f
        commentEditText.setText("")
        hideProgress()
    }

    private companion object {
        const val MAX_RATING = 5
    }
}
