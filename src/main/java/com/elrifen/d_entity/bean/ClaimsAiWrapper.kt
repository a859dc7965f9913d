/*
 * Carries an AI claim status response, the submitted claim type, a task id and a flag for moving
 * to the summary. All four fields are mutable, and all but the flag are nullable. Equality,
 * hashing and the text form are all written by hand over these same four fields.
 */
package com.elrifen.d_entity.bean

class ClaimsAiWrapper(
    var aiClaimsStatusResponse: AiClaimStatusResponseEntity? = null,
    var shouldNavigateToSummary: Boolean = false,
    var submittedClaimAiType: ClaimSubmissionStatus? = null,
    var taskId: String? = null
) {


    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ClaimsAiWrapper)
            return false

        return (aiClaimsStatusResponse == other.aiClaimsStatusResponse
                && shouldNavigateToSummary == other.shouldNavigateToSummary
                && submittedClaimAiType == other.submittedClaimAiType
                && taskId == other.taskId)
    }


    /**
     * A null field hashes as 0 through Kotlin's nullable hashCode extension, and false hashes as
     * 1237. So a wrapper built with all defaults gives 1237, then 31*1237 = 38347, then 31*38347 =
     * 1188757. Because every field is a var, changing one changes this value.
     */
    override fun hashCode(): Int {
        var result = aiClaimsStatusResponse.hashCode()
        result = 31 * result + shouldNavigateToSummary.hashCode()
        result = 31 * result + submittedClaimAiType.hashCode()
        result = 31 * result + taskId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClaimsAiWrapperEntity(" +
                "aiClaimsStatusResponseEntity=$aiClaimsStatusResponse, " +
                "shouldNavigateToSummary=$shouldNavigateToSummary, " +
                "submittedClaimAiType=$submittedClaimAiType, " +
                "taskId=$taskId)"
    }


}
