/*
 * Opens a downloaded receipt once progress is dismissed. Status 0 reads the destination path from
 * the original download request, preloads it into BitmapCache and opens the preview in PDF mode.
 */
package com.elrifen.ezreceipts.ui.activity;

import images.ImageItems;
import cache.BitmapCache;

import com.elrifen.ezreceipts.comm.net.http.request.FileDownloadRequest;
import com.elrifen.ezreceipts.StringIds;
import com.elrifen.framework.comm.EventType;
import com.elrifen.framework.comm.Response;

import java.io.IOException;

class PdfDownloadResponseHandler extends BaseActivity.FinishAwareResponseListener {

    final ClaimDetailsActivity owner;

    PdfDownloadResponseHandler(ClaimDetailsActivity activity, EventType eventType) {
        activity.super(eventType);
        owner = activity;
    }

    @Override
    public void onResponse(Response response) {
        owner.dismissProgress();
        if (response.getStatus() == 0) {
            try {
                String destPath = ((FileDownloadRequest) response.getRequest()).getFilePath();
                BitmapCache.preload(destPath);
                ClaimDetailsActivity.openPreview(owner, ImageItems.fromFile(destPath, false), true
                );
            } catch (IOException ex) {
                owner.log.logError(ex, true);
                owner.showErrorMessage(null, owner.getString(
                        StringIds.pdfOpenError),
                        -1);
            }
        } else {
            // Other statuses use request code -1, so dismissing the dialog leaves the screen open.
            owner.handleResponse(response, -1, true);
        }
    }
}
