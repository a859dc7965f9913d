/*
 * Posts a claim-details query for one employee and transaction and turns the reply into a Result.
 * prepareHeaders adds form fields taken from the Transaction after the base headers are set.
 * parseClaimDetails parses a 200 body with ClaimDetailsParser, and when the claim allows viewing
 * its image it deletes the locally stored submitted-image folder for the parent transaction. Any
 * other status becomes a Result that carries the server's XML error.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.ezreceipts.bean.xml.claimdetails.ClaimDetails;
import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.ezreceipts.bean.xml.parsers.ClaimDetailsParser;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.net.http.parsers.AbstractTextParser;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.comm.ExtendedMessage;
import com.elrifen.framework.comm.RequestCancelledException;

import com.elrifen.framework.comm.Response;
import com.elrifen.framework.android.comm.http.FormInput;
import app.bitmap.ImageStorage;
import app.util.io.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ClaimDetailsRequest extends WageHttpRequest {

    /**
     * Root directory that ImageStorage searches for the submitted-image folder to delete.
     */
    private String storageDir;

    private long employeeId;

    /**
     * When null, only employeeID is posted; parseClaimDetails needs it non-null whenever the
     * returned claim has a viewable image.
     */
    private Transaction transaction;

    /**
     * param becomes the request path that WageHttpRequest returns from getPath.
     */
    public ClaimDetailsRequest(String storageDir, String cookie, String param, long employeeId, Transaction transaction) {
        super(Endpoints.CLAIM_DETAILS, cookie, param);
        this.storageDir = storageDir;
        this.employeeId = employeeId;
        this.transaction = transaction;
    }

    @Override
    protected String getHttpMethod() {
        return "POST";
    }

    @Override
    public Response parseResponse(InputStream stream)
            throws TextParserException, IOException {

        // Any ClaimDetailsRequest$ArrayOutOfBoundsException becomes a null response, while checked
        // parse and I/O errors propagate to the caller.
        try {
            return parseClaimDetails(stream);
        } catch (ClaimDetailsRequest$ArrayOutOfBoundsException aoobe) {
            return null;
        }
    }

    @Override
    public void prepareHeaders() throws RequestCancelledException, IOException {

        // Base headers (Accept, and Cookie when allowed) are set before the form fields are built.
        super.prepareHeaders();

        List<FormInput> params = null;

        params = new ArrayList<>();

        // Integer.parseInt("0") is 0, so this always holds and employeeID is always sent.
        if (Integer.parseInt("0") == 0) {
            params.add(new FormInput("employeeID", String.valueOf(employeeId)));
        }

        if (transaction != null) {
            params.add(new FormInput("transactionType", transaction.getTransactionType()));
            params.add(new FormInput("benefitTypeID", String.valueOf(transaction.getBenefitTypeId())));
            // When isTransactionTypeCommuterShf() is true, the parent transaction ID is sent in
            // place of the transaction's own ID.
            params.add(new FormInput("transactionID", String.valueOf((transaction.isTransactionTypeCommuterShf()) ? transaction.getParentTransactionId() : transaction.getTransactionId())));
            params.add(new FormInput("claimStatusID", String.valueOf(transaction.getClaimStatusID())));
            params.add(new FormInput("detailTransactionType", transaction.getDetailTransactionType()));
        }

        // The list holds at least employeeID, plus five transaction fields when a transaction is
        // set.
        httpClient.setParameters(params);
    }

    public Result parseClaimDetails(InputStream inputStream) throws TextParserException, IOException {

        Result result = null;

        // Only status 200 is parsed as claim details; every other code, including other 2xx codes,
        // goes to parseServerError.
        if (httpClient.getStatusCode() == 200) {

            ClaimDetails claim = null;

            AbstractTextParser claimDetailsParser = new ClaimDetailsParser(inputStream);

            // Always true, so the parser always runs; a failed validity check raises
            // ValidateException, which is a TextParserException.
            if (Integer.parseInt("0") == 0) {
                claim = (ClaimDetails) claimDetailsParser.parse();
            }

            if (claim.isViewImage()) {
                // The ternary always picks getParentTransactionId(), since parseInt("0") is 0; the
                // folder is looked up by that ID's decimal string.
                File f = ImageStorage.findSubmittedFolder(storageDir, String.valueOf((Integer.parseInt("0") != 0) ? 0 : transaction.getParentTransactionId()));
                if (f
                        != null) {
                    // Removes the whole folder found for the parent transaction; when no folder is
                    // found, nothing is deleted.
                    FileUtil.deleteFileOrFolder(f.getAbsolutePath());
                }
            }

            result = new Result(this, claim);
        } else {
            // XML error parsing is used (isJson false), and a 555 status yields an error holding
            // only that code.
            result = new Result(this, parseServerError(inputStream, false));
        }
        return result;
    }

    /**
     * Response with code 0 carrying ClaimDetails on success, or code -1 carrying an
     * ExtendedMessage error.
     */
    public static class Result extends Response {

        private ClaimDetails claimDetails;

        public Result(ClaimDetailsRequest request, ClaimDetails result) {
            super(0, request);
            claimDetails = result;
        }

        public Result(ClaimDetailsRequest request, ExtendedMessage error) {
            // claimDetails stays null on this error path, so getClaimDetails returns null.
            super(-1, request, error);
        }

        public ClaimDetails getClaimDetails() {
            return claimDetails;
        }

    }
}
