/*
 * Feeds XML answers, built as UTF-8 byte streams, to TransactionsParser, HmrTransactionsParser and
 * XMLServerErrorParser, and checks the beans and counts they produce. parse returns an Object,
 * which the tests cast to the bean list or to the message. The parser also keeps the record count
 * and the hold-my-receipts flag it read, and these are queried after parse. A well-formed answer
 * missing a required part ends in ValidateException; broken XML ends in TextParserException. The
 * last test drives Transaction's type and benefit predicates through setters alone.
 */
package com.elrifen.ezreceipts.bean.xml.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.HmrTransaction;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.ezreceipts.comm.net.http.parsers.AbstractTextParser;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Server answers in XML parsed by the bean parsers into claims-and-activity beans, and the rules
 * those beans compute for the claim details screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimsAndActivityParsersTest {

    private static InputStream xml(String s) {
        return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Two transactions that cover the edge cases. The first has a non-numeric parentTransactionID,
     * a lower-case type and hasDetails in capitals. The second has no amount, no parent id and no
     * hasDetails element.
     */
    private static final String TRANSACTIONS =
            "<response><claimsAndActivityTransactions>"
            + "<totalRecordCount>2</totalRecordCount><dispalyHoldMyReceipts>yes</dispalyHoldMyReceipts>"
            + "<claimsAndActivityTransaction><parentTransactionID>x</parentTransactionID><transactionID>77</transactionID>"
            + "<transactionType>card_receipt</transactionType><benefitTypeID>5</benefitTypeID>"
            + "<transactionAmount>12.5</transactionAmount><transactionStatus>Need Receipt</transactionStatus>"
            + "<claimStatusID>727</claimStatusID><hasDetails>YES</hasDetails></claimsAndActivityTransaction>"
            + "<claimsAndActivityTransaction><transactionID>78</transactionID><transactionType>PMB_CLAIM</transactionType>"
            + "<benefitTypeID>8</benefitTypeID><transactionStatus>Denied</transactionStatus></claimsAndActivityTransaction>"
            + "</claimsAndActivityTransactions></response>";

    @Test
    @SuppressWarnings("unchecked")
    public void transactionsAnswerBecomesTransactionsWithCountAndFlag() throws Exception {
        TransactionsParser parser = new TransactionsParser(xml(TRANSACTIONS));
        List<Transaction> list = (List<Transaction>) ((AbstractTextParser) parser).parse();

        assertEquals(2, list.size());
        // The count is read from totalRecordCount, not counted from the list; here it happens to
        // match the list size.
        assertEquals(2L, parser.getRecordCount());
        // The dispalyHoldMyReceipts value yes reads as true.
        assertTrue(parser.isDispalyedHoldMyReceipts());

        Transaction card = list.get(0);
        assertEquals(0L, card.getParentTransactionId()); // bad id falls back to 0
        assertEquals(77L, card.getTransactionId());
        // 12.5 is exact in binary floating point, so a zero delta is enough.
        assertEquals(12.5, card.getTransactionAmount(), 0.0);
        // YES counts as having details; the second transaction, which has no hasDetails element,
        // has none.
        assertTrue(card.hasDetails());
        assertTrue(card.isTypeHealthCareCardReceipt()); // type compared ignoring case
        assertTrue(card.isBenefitTypeIdHC());
        assertTrue(card.isTransactionStatusNeedReceipt());
        // Claim status 727 satisfies the combined 725-or-727 check but not the 725-only check.
        assertTrue(card.isWithClaimStatusId725or727());
        assertFalse(card.isWithClaimStatusId725());

        Transaction pmb = list.get(1);
        assertTrue(pmb.isTypePayMeBackClaim());
        assertTrue(pmb.isBenefitTypeIdWellness());
        assertTrue(pmb.isTransactionStatusClaimDenied());
        assertFalse(pmb.isTransactionStatusNeedReceipt());
        assertFalse(pmb.hasDetails());
    }

    @Test
    public void transactionsAnswerWithoutListFailsValidation() throws Exception {
        try {
            // This is well-formed XML with a count but no claimsAndActivityTransactions list, so
            // validation rejects it.
            new TransactionsParser(xml("<response><totalRecordCount>0</totalRecordCount></response>")).parse();
            fail("a response without the list is not valid");
        } catch (AbstractTextParser.ValidateException expected) {
        }
    }

    @Test
    public void brokenXmlBecomesTextParserException() throws Exception {
        try {
            // The unclosed tag makes the XML itself unreadable.
            new TransactionsParser(xml("<claimsAndActivityTransactions><oops")).parse();
            fail("malformed XML must fail");
        } catch (TextParserException expected) {
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void hmrAnswerBecomesHmrTransactions() throws Exception {
        // Unlike the transactions fixture, this answer has no response wrapper element.
        HmrTransactionsParser parser = new HmrTransactionsParser(xml(
                "<hmrTransactions><totalRecordCount>5</totalRecordCount><hmrTransaction>"
                + "<receiptID>42</receiptID><header>H</header><description>Glasses</description>"
                + "<submissionDate>01/02/2024</submissionDate><receivedDate>01/03/2024</receivedDate>"
                + "<status>Held</status></hmrTransaction></hmrTransactions>"));
        List<HmrTransaction> list = (List<HmrTransaction>) ((AbstractTextParser) parser).parse();

        assertEquals(5L, parser.getRecordCount()); // the server's count, not the list size
        assertEquals(1, list.size());
        assertEquals(42L, list.get(0).getReceiptID());
        assertEquals("Glasses", list.get(0).getDescription());
        // The received date comes back as the raw element text, neither parsed nor reformatted.
        assertEquals("01/03/2024", list.get(0).getReceivedDate());
        assertEquals("Held", list.get(0).getStatus());
    }

    @Test
    public void serverErrorAnswerBecomesMessageAndNeedsTitleAndMessage() throws Exception {
        // With both a title and a message, the answer passes validation.
        ExtendedMessage message = (ExtendedMessage) new XMLServerErrorParser(xml(
                "<error><title>T</title><message>M</message><code>9</code></error>")).parse();
        assertNotNull(message);
        assertEquals("T", message.getTitle());

        try {
            // A title alone is rejected, because the message is required as well.
            new XMLServerErrorParser(xml("<error><title>T</title></error>")).parse();
            fail("an error without a message is not valid");
        } catch (AbstractTextParser.ValidateException expected) {
        }
    }

    @Test
    public void automaticClaimRetypedAsPmbIsPayMeBackClaim() {
        Transaction t = new Transaction();
        // The predicates read only the fields set here, so no XML is needed; benefit type 6 makes
        // isBenefitTypeIdDC true.
        t.setTransactionType(Transaction.TYPE_AUTOMATIC_HEALTH_PLAN_CLAIM);
        t.setBenefitTypeId(6);
        assertTrue(t.isTypeAutomaticHealthPlanClaim());
        assertTrue(t.isBenefitTypeIdDC());

        // Changing the type switches the predicates; nothing of the earlier type remains.
        t.setTransactionType("PMB_CLAIM");
        assertTrue(t.isTypePayMeBackClaim());
        assertFalse(t.isTypeAutomaticHealthPlanClaim());
        // With no type set, the predicate returns false rather than throwing.
        assertFalse(new Transaction().isTransactionTypeCommuterShf()); // no type set
    }
}
