/*
 * Loads bitmaps for numbered view slots, serving them from a shared cache when present and
 * otherwise submitting a background task through the event dispatcher. Pending tasks are kept in a
 * map keyed by slot id. When a bitmap response arrives on the BITMAP endpoint, it is posted to the
 * main handler, handed to every pending request with an equal source, and those entries are
 * removed. A callback hears when loading starts and, once nothing is pending, when it finishes.
 * The instance must first be created on a thread with a Looper, because its Handler binds to that
 * thread's looper.
 */
package app.ui.image;

import app.tasks.BitmapLoadTask;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import cache.BitmapCache;

import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.ui.util.AsyncImageLoader$Exception;
import com.elrifen.framework.comm.EventDispatcher;
import com.elrifen.framework.comm.Response;
import com.elrifen.framework.comm.ResponseHandler;

import logging.LoggerFactory;
import logging.Logger;
import locator.ServiceLocator;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class BitmapLoader {
    private static BitmapLoader instance;

    private final Logger logger = LoggerFactory.getInstance().getLogger(getClass());
    /**
     * Delivery is posted to mainHandler, so pendingRequests and the callbacks are touched on the
     * handler's thread rather than on the thread that produced the response.
     */
    private ResponseHandler responseHandler = new ResponseHandler() {
        @Override
        public void onResponse(Response response) {
            try {
                // The response carries the task that produced it, and through it the slot request
                // that started the load.
                BitmapLoadTask task = (BitmapLoadTask)response.getRequest();
                BitmapLoadTask.BitmapResponse bitmapResponse = (BitmapLoadTask.BitmapResponse)response;
                Bitmap bitmap = bitmapResponse.getBitmap2();
                mainHandler.post(() -> this.deliver(task, bitmap));
            } catch (AsyncImageLoader$Exception e) {
            }
        }

        // Hands the bitmap to every pending request for the same image source.
        private void deliver(BitmapLoadTask task, Bitmap bitmap) {
            ImageRequest imageRequest = task.getRequest();
            // Delivers only if the slot still holds this exact task. If the slot was cancelled,
            // served from cache or given a different source, the map holds another task or none,
            // and the stale bitmap is dropped.
            if (pendingRequests.get(imageRequest.getId()) == task) {
                // One bitmap satisfies every slot waiting on the same source. For example, slots 2
                // and 5 both pending source S both receive the bitmap and both entries are
                // removed.
                Iterator iterator = pendingRequests.values().iterator();
                while (iterator.hasNext()) {
                    Object obj = iterator.next();
                    ImageRequest pending = ((BitmapLoadTask)obj).getRequest();
                    if (imageRequest.getSource().equals(pending.getSource())) {
                        if (pending.getCallback() != null) {
                            pending.getCallback().onBitmapLoaded(pending.getId(), bitmap);
                        }
                        iterator.remove();
                    }
                }
                // Uses the triggering request's callback, which is null once its weak reference is
                // cleared, and then no finish notice is sent.
                checkIdle(imageRequest.getCallback());
            }
        }
    };
    /**
     * Maps slot id (boxed Integer) to its in-flight BitmapLoadTask; the TreeMap keeps ids in
     * ascending order.
     */
    private Map pendingRequests = new TreeMap();
    private Handler mainHandler;

    private BitmapLoader() {
        mainHandler = new Handler();
        ((EventDispatcher)ServiceLocator.get(EventDispatcher.class)).addListener(responseHandler, Endpoints.BITMAP);
    }

    public static BitmapLoader getInstance() {
        if (instance == null) {
            instance = new BitmapLoader();
        }
        return instance;
    }

    /**
     * Cancels and forgets every pending task whose id lies outside the inclusive range start..end.
     * With start 3 and end 7, tasks 2 and 8 are cancelled while 3 and 7 stay.
     */
    public void cancelOutside(Callback callback, int start, int end) {
        Iterator iterator = pendingRequests.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            if (((Integer) key).intValue() >= start && ((Integer) key).intValue() <= end) {
                continue;
            }
            Logger logger2 = logger;
            StringBuilder sb = new StringBuilder();
            sb.append("canceling task ");
            sb.append(entry.getKey());
            logger2.log(sb.toString());
            ((BitmapLoadTask) entry.getValue()).cancel();
            iterator.remove();
            // Runs after each removal, so onLoadingFinished fires only if this loop empties the
            // map.
            checkIdle(callback);
        }
    }

    /**
     * Returns a cached bitmap at once, or null while a background load is started or already
     * running; the loaded bitmap later arrives through Callback.onBitmapLoaded with the same id.
     */
    public Bitmap loadBitmap(int id, Callback callback, app.bitmap.BitmapLoader imageSource) {
        EventDispatcher eventDispatcher = (EventDispatcher)ServiceLocator.get(EventDispatcher.class);
        if (callback != null) {
            callback.onLoadingStarted();
        }
        // A zero in either of the first two source values means no load is started; only the idle
        // check runs.
        if (imageSource.getValues()[0] == 0 || imageSource.getValues()[1] == 0) {
            checkIdle(callback);
            return null;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) BitmapCache.getDrawable(imageSource.getKey());
        if (bitmapDrawable != null && bitmapDrawable.getBitmap() != null) {
            // A cache hit also drops any older task for this slot, so a late response for it fails
            // the identity check in deliver.
            pendingRequests.remove(id);
            checkIdle(callback);
            return bitmapDrawable.getBitmap();
        } else {
            BitmapLoadTask task = (BitmapLoadTask) pendingRequests.get(id);
            // A new task is submitted only when the slot has none or its task targets a different
            // source, so repeating a call with the same id and source reuses the running task. The
            // replaced task's later response is then ignored by deliver.
            if (task == null || ! task.getRequest().getSource().equals(imageSource)) {
                task = new BitmapLoadTask(new ImageRequest(callback, id, imageSource));
                eventDispatcher.submitBackground(task);
                pendingRequests.put(id, task);
            }
            return null;
        }
    }

    /**
     * Reports completion only when no slot has a pending task; a null callback is ignored.
     */
    private void checkIdle(Callback callback) {
        if (callback != null && pendingRequests.isEmpty()) {
            callback.onLoadingFinished();
        }
    }

    public interface Callback {
        void onLoadingFinished();

        void onBitmapLoaded(int id, Bitmap bitmap);

        void onLoadingStarted();
    }

    public static class ImageRequest {
        /**
         * The callback is held weakly, so a pending request does not keep it reachable;
         * getCallback returns null after it is collected.
         */
        private WeakReference callbackRef;
        private int id;
        private app.bitmap.BitmapLoader source;

        public ImageRequest(Callback callback, int id, app.bitmap.BitmapLoader imageSource) {
            callbackRef = new WeakReference(callback);
            this.id = id;
            source = imageSource;
        }

        public app.bitmap.BitmapLoader getSource() {
            return source;
        }

        public Callback getCallback() {
            try {
                return (Callback) callbackRef.get();
            } catch (AsyncImageLoader$Exception e) {
                return null;
            }
        }

        public int getId() {
            return id;
        }
    }
}
