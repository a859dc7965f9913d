/*
 * Receives the results of both local folder scans: the submitted receipts folder and the card
 * receipt folder. A successful scan stores the files as cachedPhotoPaths and, for a transaction
 * that passes the status check, previews them at once. A failed scan stores an empty list so the
 * folder counts as scanned.
 */
package com.elrifen.ezreceipts.ui.activity;

import app.tasks.FileScanTask;

import com.elrifen.ezreceipts.bean.xml.claimsAndActivity.Transaction;
import com.elrifen.framework.comm.EventType;
import com.elrifen.framework.comm.Response;

import java.util.ArrayList;

class ReceiptFilesResponseHandler extends BaseActivity.FinishAwareResponseListener {

    final ClaimDetailsActivity owner;

    ReceiptFilesResponseHandler(ClaimDetailsActivity owner, EventType eventType) {
        owner.super(eventType);
        this.owner = owner;
    }

    @Override
    public void onResponse(Response serverResponse) {
        owner.dismissProgress();

        if (serverResponse.getStatus() == 0) {
            final FileScanTask.FileListResponse request = (FileScanTask.FileListResponse)
                    serverResponse;
            ClaimDetailsActivity.setCachedPhotos(owner, request.getFiles());
            if (ClaimDetailsActivity.isClaimStatusChecked(owner)) {
                ClaimDetailsActivity.showReceiptFiles(owner);
            }
        } else {
            ClaimDetailsActivity.setCachedPhotos(owner, new ArrayList(0));
        }

        // A Transaction then requests its claim details; requestClaimDetails sends nothing when
        // the details are already loaded.
        if (ClaimDetailsActivity.getTransaction(owner) instanceof Transaction) {
            ClaimDetailsActivity.loadClaimDetails(owner);
        }
    }
}
