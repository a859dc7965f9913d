/*
 * Checks SubmitCurrentClaimUseCaseImpl over two repositories: the stored current claim and the
 * temp working copy. The first test expects currentClaim to return the working copy while one is
 * present, and save to move it into the stored slot and clear the temp slot, after which isSaved
 * turns true. The second test expects removeAt to edit the stored claim's items and to keep
 * status, the selected index, inside the shortened list.
 */
package com.elrifen.c_business.submit

import com.elrifen.b_adapter.repository.claim_wizard.CurrentClaimRepositoryImpl
import com.elrifen.b_adapter.repository.claim_wizard.CurrentClaimTempRepositoryImpl
import com.elrifen.d_entity.bean.ClaimDocument
import com.elrifen.d_entity.bean.ClaimEntity
import com.elrifen.d_entity.bean.HcPmbClaimEntity
import com.elrifen.ezreceipts.a_framework.storage.volatil.CurrentClaimTempVolatileStorageImpl
import currentclaim.CurrentClaimVolatileStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The claim the submit steps work on: the stored claim, or the working copy while it is edited.
 */
class SubmitCurrentClaimUseCaseImplTest {

    /** The current claim's volatile storage; its Impl is not in the build. */
    private class HeldClaim : CurrentClaimVolatileStorage {
        /**
         * Null until a claim is set and again after reset.
         */
        var claim: ClaimEntity? = null
        override fun setCurrentClaim2(claimEntity: ClaimEntity) { claim = claimEntity }
        override fun get() = claim
        override fun reset() { claim = null }
    }

    /**
     * Each test builds its own use case and storages, so claims stored by one test do not reach
     * the other.
     */
    private fun useCase() = SubmitCurrentClaimUseCaseImpl().apply {
        currentClaimRepository = CurrentClaimRepositoryImpl().apply { currentClaimVolatileStorage = HeldClaim() }
        currentClaimTempRepository = CurrentClaimTempRepositoryImpl().apply { currentClaimTempVolatileStorage = CurrentClaimTempVolatileStorageImpl() }
    }

    @Test
    fun stepsWorkOnTheWorkingCopyUntilItIsSavedBack() {
        val useCase = useCase()
        val stored = HcPmbClaimEntity()
        val copy = HcPmbClaimEntity()
        useCase.currentClaimRepository.setPreference(stored)
        useCase.currentClaimTempRepository.setItem2(copy)

        // With both slots set, the working copy is returned and the claim counts as unsaved.
        assertSame(copy, useCase.currentClaim())
        assertFalse(useCase.isSaved())

        useCase.save()

        // After save the copy itself is the stored claim and the temp slot reads null.
        assertSame(copy, useCase.currentClaimRepository.get())
        assertNull(useCase.currentClaimTempRepository.get())
        assertTrue(useCase.isSaved())
    }

    @Test
    fun removingTheSelectedLastItemMovesTheSelectionBackAndOutOfRangeIsIgnored() {
        val useCase = useCase()
        val items = listOf(ClaimDocument(), ClaimDocument(), ClaimDocument())
        val claim = HcPmbClaimEntity().apply { summary.items = items; status = 2 }
        useCase.currentClaimRepository.setPreference(claim)

        // Index 5 lies past the last index 2 of three items, so nothing is removed.
        useCase.removeAt(5)
        assertEquals(3, claim.summary.items.size)

        // Removing index 2, the selected last item, leaves items 0 and 1 in order and moves status
        // from 2 to 1.
        useCase.removeAt(2)
        assertEquals(listOf(items[0], items[1]), claim.summary.items)
        assertEquals(1, claim.status)
    }
}
