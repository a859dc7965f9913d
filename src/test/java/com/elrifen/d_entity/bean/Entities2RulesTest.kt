/*
 * Checks that PayoutType.from resolves a lowercase code and CHECK's own code, and that
 * SaveClaimOutcome.success follows fromApi, which is false when left out.
 */
package com.elrifen.d_entity.bean

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class Entities2RulesTest {
    @Test
    fun payoutTypeIsFoundByItsCodeInAnyCase() {
        assertEquals(PayoutType.DIRECT_DEPOSIT, PayoutType.from("direct_deposit"))
        assertEquals(PayoutType.CHECK, PayoutType.from(PayoutType.CHECK.code))
    }

    @Test
    fun onlyAnApiAnswerCountsAsASuccessfulSubmission() {
        assertTrue(SaveClaimOutcome(title = null, label = "sent", fromApi = true).success)
        assertFalse(SaveClaimOutcome("Error", "failed").success)
    }
}
