/*
 * Wraps one image request as a local request that loads a bitmap synchronously and returns it in a
 * BitmapResponse. execute takes the loader from the request, passes it to ImageLoader, and decides
 * whether to hold the shared ResourcesManager lock. ClaimSubmitTask takes the same lock while it
 * writes images. A cancelled task still returns a response, with a null bitmap.
 */
package app.tasks;

import android.graphics.Bitmap;

import app.bitmap.SubsetBitmapLoader;
import p8.LocalRequest;
import app.image.ImageLoader;
import app.ui.image.BitmapLoader;

import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.FileStreamSource;
import com.elrifen.ezreceipts.ui.managers.ResourcesManager;
import com.elrifen.framework.comm.Request;
import com.elrifen.framework.comm.Response;

public class BitmapLoadTask extends LocalRequest {
    /**
     * Kept so that whoever receives the response can recover the original request through
     * getRequest.
     */
    private BitmapLoader.ImageRequest request;

    public BitmapLoadTask(BitmapLoader.ImageRequest request) {
        super( Endpoints.LOAD_BITMAP );
        this.request = request;
    }

    public BitmapLoader.ImageRequest getRequest() {
        return request;
    }

    @Override
    public BitmapResponse execute() {
        Bitmap bitmap = null;
        // isCancelled is checked once, before loading starts; a cancel that arrives during the
        // load does not interrupt it.
        if ( !isCancelled ) {
            app.bitmap.BitmapLoader bitmapLoader= request.getSource();
            // subset loads that are not from an encrypted file source run under the resources lock
            if ( bitmapLoader instanceof SubsetBitmapLoader &&
                    (!( bitmapLoader.getSource() instanceof FileStreamSource) ||
                    !( ( FileStreamSource )bitmapLoader.getSource() ).isEncrypted())
                    ) {
                // Holding this lock serializes the decode with other code that locks on
                // ResourcesManager, such as ClaimSubmitTask committing dependent photos.
                synchronized( ResourcesManager.getInstance().getLock() ) {
                    bitmap = ImageLoader.load( bitmapLoader ).getBitmap();
                }
            } else {
                bitmap = ImageLoader.load( bitmapLoader ).getBitmap();
            }
        }
        // The status is always 0, so a failed or cancelled load shows up only as a null bitmap.
        return new BitmapResponse( 0, this, bitmap );
    }

    public static class BitmapResponse extends Response {
        private Bitmap bitmap;

        public BitmapResponse( int statusCode, Request request, Bitmap bitmap ) {
            super( statusCode, request );
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap2() {
            return bitmap;
        }
    }

}
