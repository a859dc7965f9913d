/*
 * Parses a fixed claimDetails XML answer with ClaimDetailsParser and checks the resulting
 * ClaimDetails field by field. The document has a claim-level city and a providerAddress with its
 * own city, two payment elements, one denial and one cardReceiptIdFile, so nested and repeated
 * elements are both covered. The result of parse is cast to ClaimDetails.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elrifen.ezreceipts.bean.xml.claimdetails.ClaimDetails;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The claim details screen's data: the server's claimDetails answer, with its payment rows, denials
 * and the provider's address, read into ClaimDetails (ClaimDetailsRequest's 200 answer).
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimDetailsParserTest {

    /**
     * The second payment has no date, and needReceiptAmount holds 0, of which only the presence is
     * checked.
     */
    private static final String DETAILS = "<response><claimDetails>"
            + "<claimID>C-77</claimID><claimAmount>120.50</claimAmount><totalAmountPaid>80</totalAmountPaid>"
            + "<city>Boston</city><viewImage>YES</viewImage><needReceiptAmount>0</needReceiptAmount>"
            + "<providerAddress><addressStreet1>1 Main St</addressStreet1><city>Salem</city></providerAddress>"
            + "<payment><name>Check</name><amount>50</amount><date>12/01/2026</date></payment>"
            + "<payment><name>Direct deposit</name><amount>30</amount></payment>"
            + "<denial><denialDescription>Not eligible</denialDescription></denial>"
            + "<cardReceiptIdFile>901</cardReceiptIdFile>"
            + "</claimDetails></response>";

    @Test
    public void detailsAnswerFillsTheClaimItsPaymentsDenialsAndProviderAddress() throws Exception {
        // The XML is encoded as UTF-8 bytes and read from a stream.
        ClaimDetails claim = (ClaimDetails) new ClaimDetailsParser(
                new ByteArrayInputStream(DETAILS.getBytes(StandardCharsets.UTF_8))).parse();

        assertEquals("C-77", claim.getClaimID());
        // Amounts compare with a zero delta: 120.50 must read as exactly 120.5, and the integer 80
        // as 80.0.
        assertEquals(120.5, claim.getClaimAmount(), 0.0);
        assertEquals(80.0, claim.getTotalAmountPaid(), 0.0);
        // viewImage holding YES reads true.
        assertTrue(claim.isViewImage());
        // The tag holds 0, yet the flag is true because it records that the tag is present, not
        // its value.
        assertTrue(claim.isNeedReceiptAmountTagPresent());
        // the address's city belongs to the provider, not to the claim
        assertEquals("Boston", claim.getCity());
        assertEquals("Salem", claim.getProviderAddress().getCity());
        // Each payment element becomes one list entry in document order, so index 1 is the second
        // payment.
        assertEquals(2, claim.getPayments().size());
        assertEquals("Direct deposit", claim.getPayments().get(1).getName());
        assertEquals(30.0, claim.getPayments().get(1).getAmount(), 0.0);
        assertEquals("Not eligible", claim.getDenials().get(0).getDenialDescription());
        // The text 901 of cardReceiptIdFile becomes a Long in the list.
        assertEquals(Long.valueOf(901), claim.getCardReceiptIdFiles().get(0));
    }
}
