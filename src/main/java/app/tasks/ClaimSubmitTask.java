/*
 * Saves a claim through ReceiptSubmitService and, when the save succeeds, adds an image record for
 * each new dependent and clears temporary images. execute holds the service's lock for the whole
 * sequence. createImageInfos also takes the ResourcesManager lock inside it, so the locks are
 * always taken service first, then resources. The response carries a clone of the claim and the
 * save status.
 */
package app.tasks;

import com.elrifen.ezreceipts.bean.Claim;
import com.elrifen.ezreceipts.bean.DPImageInfo;
import com.elrifen.ezreceipts.bean.ImageInfo;
import com.elrifen.ezreceipts.bean.store.ImageInfoStore;
import com.elrifen.ezreceipts.bean.xml.userall.LocalDependent;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.ReceiptSubmitService;
import com.elrifen.ezreceipts.comm.local.request.LocalSaveClaimRequest$NullPointerException;
import com.elrifen.ezreceipts.ui.managers.ResourcesManager;
import com.elrifen.framework.comm.Request;
import com.elrifen.framework.comm.Response;

import app.bitmap.ImageStorage;
import p8.LocalRequest;
import locator.ServiceLocator;
import app.util.io.FileUtil;

import java.io.IOException;

public class ClaimSubmitTask extends LocalRequest {
    /**
     * The task changes this claim in createImageInfos by clearing dependents' photo fields, and it
     * is cloned only after that.
     */
    private Claim claim;

    public ClaimSubmitTask( Claim claim ) {
        super( Endpoints.SAVE_CLAIM );
        this.claim = claim;
    }

    /**
     * For each dependent, looks up an image record by user name, the number 3 and the dependent's
     * key. Only when none exists does it create a DPImageInfo, add it to the store, commit the
     * local photo if one is set, and then clear the photo path and subset. Dependents that already
     * have a record are left unchanged.
     */
    private void createImageInfos(){
        synchronized ( ResourcesManager.getInstance().getLock() ) {
            // Parsing "0" never gives a nonzero value, so the store always comes from
            // ServiceLocator.
            ImageInfoStore imageInfoStore =  (Integer.parseInt("0") != 0) ? null:(ImageInfoStore) ServiceLocator.get(ImageInfoStore.class);
            for (LocalDependent dependent : claim.getLocalDependents()) {
                ImageInfo imageInfo = imageInfoStore.get( claim.getUserName(), 3, dependent.getImageInfoKey() );
                if ( imageInfo == null ) {
                    imageInfo = new DPImageInfo( claim.getUserName(),
                            3,
                            dependent.getImageInfoKey()
                    );
                    imageInfoStore.add( imageInfo );
                    if ( dependent.getLocalPhotoPath() != null ) {
                        try {
                            ResourcesManager.getInstance().commitFileWithBitmap( imageInfo, dependent.getLocalPhotoPath(),
                                    imageInfo.getLastUpdateDate(),
                                    dependent.getPhotoSubset() );
                        } catch ( IOException e ) {
                            // An IOException is logged and the loop goes on; the new record stays
                            // in the store.
                            logger.logException( e, true );
                        }
                    }
                    // The path and subset are cleared whether the commit ran, failed or was
                    // skipped.
                    dependent.setLocalPhotoPath( null );
                    dependent.setPhotoSubset( null );
                }
            }
        }
    }

    @Override
    public ClaimSubmitResponse execute() {
        ReceiptSubmitService submitService =  (Integer.parseInt("0") != 0) ? null:(ReceiptSubmitService) ServiceLocator.get( ReceiptSubmitService.class );
        synchronized ( submitService.getLock() ) {
            int statusCode = submitService.saveClaim( claim );
            // Only status 0 counts as success. Only then are image records created, imported
            // images cleared and the camera directory emptied, so a failed save keeps those files.
            if ( statusCode == 0 ) {
                createImageInfos();
                ImageStorage.clearImported();
                FileUtil.deleteChildren( ImageStorage.cameraDir.getAbsolutePath() );
            }
            // The code passed to the base constructor is always 0, and the save result is stored
            // separately, so callers must read getStatusCode. The clone is taken after
            // createImageInfos, so it reflects the cleared photo fields.
            ClaimSubmitResponse claimSubmitResponse = new ClaimSubmitResponse( 0, this, claim.clone() );
            claimSubmitResponse.setStatusCode( statusCode );
            return claimSubmitResponse;
        }
    }

    public static class ClaimSubmitResponse extends Response {
        /**
         * Kept separate from the code given to the base constructor; it holds the value returned
         * by saveClaim.
         */
        private int statusCode;
        private Claim claim;

        public ClaimSubmitResponse( int responseCode, Request request, Claim claim  ) {
            super( responseCode, request );
            this.claim = claim;
        }

        public Claim getClaim() {
            return claim;
        }

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            try {
                this.statusCode = statusCode;
            } catch ( LocalSaveClaimRequest$NullPointerException e ) {
            }
        }
    }

}
