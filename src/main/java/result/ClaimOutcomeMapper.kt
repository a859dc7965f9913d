package result

import app.presenter.model.SubmitResult
import com.elrifen.d_entity.bean.SaveClaimOutcome

/**
 * Turns what a claim submission ended with into the result the summary shows.
 */
object ClaimOutcomeMapper {

    /**
     * The outcome's title and message; it succeeded only when the server answered through its API.
     */
    @JvmStatic
    fun toResult(outcome: SaveClaimOutcome): SubmitResult =
        SubmitResult(outcome.title, outcome.label, outcome.success)
}
