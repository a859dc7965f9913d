/*
 * Checks that FilterConfiguration.clone gives an independent copy. Changing the clone's program
 * type and transaction type leaves the original's values untouched.
 */
package com.elrifen.ezreceipts.ui.common;

import static org.junit.Assert.assertEquals;

import com.elrifen.ezreceipts.comm.ProgramType;
import com.elrifen.ezreceipts.comm.TransactionType;

import org.junit.Test;

public class FilterConfigurationTest {

    /**
     * EditFilterActivity edits a clone of the Session's filter, so the list keeps its filter until
     * the edit is applied.
     */
    @Test
    public void editingACloneLeavesTheOriginalAsItWas() {
        FilterConfiguration sessionFilter = new FilterConfiguration(ProgramType.ALL, TransactionType.ALL_CLAIMS);

        FilterConfiguration edited = sessionFilter.clone();
        edited.setProgramType(ProgramType.HEALTH_CARE);
        edited.setTransactionType(TransactionType.ALL_NEED_RECEIPTS);

        // The original still holds ALL and ALL_CLAIMS, so the clone does not share these fields
        // with it.
        assertEquals(ProgramType.ALL, sessionFilter.getProgramType());
        assertEquals(TransactionType.ALL_CLAIMS, sessionFilter.getTransactionType());
        assertEquals(ProgramType.HEALTH_CARE, edited.getProgramType());
        assertEquals(TransactionType.ALL_NEED_RECEIPTS, edited.getTransactionType());
    }
}
