package mapping

import app.dto.FeedbackResponseDTO
import app.mapping.BaseResultMapper

/**
 * Turns the reply to a claims AI feedback survey into the id of the response that was recorded.
 */
class FeedbackResultMapper : BaseResultMapper() {

    override fun mapInput(input: Any?): Any? {
        return (input as FeedbackResponseDTO?)?.result?.responseId
    }
}
