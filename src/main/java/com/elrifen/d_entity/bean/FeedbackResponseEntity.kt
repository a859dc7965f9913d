/*
 * Carries a feedback result, request id and status string, and compares and hashes by value across
 * all three.
 */
package com.elrifen.d_entity.bean

class FeedbackResponseEntity(
        val result: String,
        val requestId: String,
        val httpsStatus: String
) {
    /**
     * Fields are checked in declaration order and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FeedbackResponseEntity) {
            return false
        }

        if (result != other.result) {
            return false
        }
        if (requestId != other.requestId) {
            return false
        }
        if (httpsStatus != other.httpsStatus) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Written as this.result because the local result variable declared on this line shadows
        // the property of the same name.
        var result = this.result.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + httpsStatus.hashCode()
        return result
    }

    override fun toString(): String = "FeedbackResponseEntity(result=$result, requestId=$requestId, httpsStatus=$httpsStatus)"


}
