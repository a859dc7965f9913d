/*
 * Keeps locally cached images of groups 1 and 3 in step with the server by queuing download,
 * upload and delete requests on the event bus and handling their responses. A sync starts in
 * startSyncIfNeeded2: resetSync bumps syncId, settings and dependent images are optionally
 * reconciled, one request is built per outdated image, and at most two are submitted at first;
 * each handled response submits one more. Every request carries the syncId it was created under,
 * and every handler compares it under lock, so responses from an abandoned sync are dropped.
 * Downloads are streamed to a download path, renamed into place by commitFile, and reported as
 * ImageSyncEvents tagged with the sync id.
 */
package com.elrifen.ezreceipts.ui.managers;

import app.format.DateFormatter;

import app.injection.AppInjector;

import app.storage.DependentTranslator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.TextUtils;

import app.evsato.EntityToCfmsSettingsTranslator;
import app.storage.ClientConfigTranslator;
import cache.BitmapCache;
import app.util.io.FileUtil;
import logging.Logger;
import logging.LoggerFactory;
import locator.ServiceLocator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import p8.LocalRequest;

import com.elrifen.d_entity.bean.CfmsSettingsEntity;
import com.elrifen.d_entity.bean.ClientConfiguration2;
import com.elrifen.d_entity.bean.DependentEntity;
import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.bean.DPImageInfo;
import com.elrifen.ezreceipts.bean.FullCfmsSettings;
import com.elrifen.ezreceipts.bean.ImageInfo;
import com.elrifen.ezreceipts.bean.StorageCfmsSettings;
import com.elrifen.ezreceipts.bean.store.CfmsSettingsStore;
import com.elrifen.ezreceipts.bean.store.ImageInfoStore;
import com.elrifen.ezreceipts.bean.xml.clientconfig.ClientConfiguration;
import com.elrifen.ezreceipts.bean.xml.userall.Dependent;
import com.elrifen.ezreceipts.bean.xml.userall.UserProfile;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.Session;
import com.elrifen.ezreceipts.comm.net.http.request.ImageDeleteRequest;
import com.elrifen.ezreceipts.comm.net.http.request.ImageDownloadRequest;
import com.elrifen.ezreceipts.comm.net.http.request.ImageUploadRequest;
import com.elrifen.ezreceipts.comm.net.http.request.ImageRequest;
import com.elrifen.ezreceipts.util.file.FileWriteIOException;
import com.elrifen.framework.comm.ErrorMessage;
import com.elrifen.framework.comm.Event;
import com.elrifen.framework.comm.EventDispatcher;
import com.elrifen.framework.comm.ExtendedMessage;
import com.elrifen.framework.comm.Request;
import com.elrifen.framework.comm.Response;
import com.elrifen.framework.comm.ResponseHandler;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import server.FlagHolder;
import server.Holder7;

public class ResourcesManager {
	private final static Logger log = LoggerFactory.getInstance().create(ResourcesManager.class);
	/**
	 * Created lazily by getInstance; construction also registers all response listeners, so a
	 * second instance would register them again.
	 */
	private static ResourcesManager instance = null;

	
	@Inject
	FlagHolder loginStatusRepository;

	@Inject
	Holder7 currentSessionRepository;

	/**
	 * Guards syncId, pendingCount, the three lists and openStreams; handlers, the stream writer
	 * and the public commit methods all take it, and getLock hands it out to other code.
	 */
	private final Object lock = new Object();
	private final CfmsSettingsStore cfmsSettingsStore = (CfmsSettingsStore) ServiceLocator.get(CfmsSettingsStore.class);
	private final ImageInfoStore imageInfoStore = (ImageInfoStore) ServiceLocator.get(ImageInfoStore.class);
	private final EventDispatcher eventBus = (EventDispatcher) ServiceLocator.get(EventDispatcher.class);
	/**
	 * Output streams currently being written by writeStreamToFile, kept so resetSync can close
	 * them when a sync is abandoned.
	 */
	private final List openStreams = new ArrayList();
	/**
	 * Requests created for the current sync but not yet submitted, in submission order.
	 */
	private final List requestQueue = new ArrayList();
	/**
	 * Only cleared or removed from here; emitEmptyQueueEvent checks whether it is empty.
	 */
	private final List resultQueue = new ArrayList();
	private long lastSyncTime; //(long) android.os.SystemClock.elapsedRealtime()
	private int syncId; // (int) imageIndex
	/**
	 * Counts requests of the current sync that are still queued or in flight, so a value of 0
	 * means no sync is running.
	 */
	private int pendingCount; // (int) requestNum 要求のカウント

	/**
	 * Result of one request, or, when imageInfo is null, the signal that emitEmptyQueueEvent
	 * sends; syncId lets listeners ignore events from older syncs.
	 */
	public static class ImageSyncEvent extends Event {
		private int syncId;
		private ImageInfo imageInfo;

		public ImageSyncEvent(int syncId, ImageInfo imageInfo) { //(int, com.elrifen.ezreceipts.bean.ImageInfo)
			super(Endpoints.IMAGE_SYNC_EVENT);
			this.syncId = syncId;
			this.imageInfo = imageInfo;
		}

		/**
		 * Variant used for failures; the message holds the server error or the wrapped exception.
		 */
		public ImageSyncEvent(int syncId, ImageInfo imageInfo, ExtendedMessage message) { //(int, com.elrifen.ezreceipts.bean.ImageInfo, com.elrifen.framework.comm.ExtendedMessage)
			super(Endpoints.IMAGE_SYNC_EVENT, message);
			this.syncId = syncId;
			this.imageInfo = imageInfo;
		}
	}
	
	
	/**
	 * Injection must happen before any listener can fire, because startSyncForSession reads the
	 * injected repositories.
	 */
	public ResourcesManager() {
		AppInjector.getInstance().inject(this);
		registerReceivers();
	}
	
	private void handleUploadResponse(Response response) {
		Request request = response.getRequest();
		ImageInfo imageInfo = (ImageInfo) ((ImageUploadRequest) request).getImageInfo();
		synchronized (lock) {
			// Responses tagged with an older syncId are ignored entirely, leaving pendingCount and
			// the queue of the new sync untouched.
			if (((ImageUploadRequest) request).getImageIndex() == syncId) {
				pendingCount--;
				ResourcesManager.ImageSyncEvent imageSyncEvent;
				if (response.getStatus() == 0) {
					ImageUploadRequest.ImageUploadResult iResult = (ImageUploadRequest.ImageUploadResult) response;
					try {
						// Passing a null key only stamps the response date as both last-update and
						// cached-version date; no file is moved and no bitmap is evicted.
						commitDownload(imageInfo, null, iResult.getResponseDate());
						// The location is persisted by a second modify, after commitDownload has
						// already saved the dates.
						imageInfo.setRemoteLocation(iResult.getLocation());
						imageInfoStore.modify(imageInfo);
						imageSyncEvent = new ImageSyncEvent(syncId, imageInfo);
					} catch (FileWriteIOException exception) {
						imageSyncEvent = new ImageSyncEvent(syncId, imageInfo, new ErrorMessage(exception));
					} catch (FileNotFoundException exception) {
						imageSyncEvent = new ImageSyncEvent(syncId, imageInfo, new ErrorMessage(exception));
					}
				} else {
					imageSyncEvent = new ImageSyncEvent(syncId, imageInfo, response.getErrorMessage());
				}
				eventBus.dispatch(imageSyncEvent);
				dispatchNextRequests();
			}
		}
	}
	
	private void handleDeleteResponse(Response response) {
		Request request = response.getRequest();
		ImageInfo imageInfo = (ImageInfo) ((ImageDeleteRequest) request).getImageInfo();
		synchronized (lock) {
			if (((ImageDeleteRequest) request).getImageIndex() == syncId) {
				pendingCount--;
				ImageSyncEvent imageSyncEvent;
				if (response.getStatus() == 0) {
					// A successful delete clears the image info through reset and saves it.
					imageInfo.reset();
					imageInfoStore.modify(imageInfo);
					imageSyncEvent = new ImageSyncEvent(syncId, imageInfo);
				} else {
					imageSyncEvent = new ImageSyncEvent(syncId, imageInfo, response.getErrorMessage());
				}
				eventBus.dispatch(imageSyncEvent);
				dispatchNextRequests();
			}
		}
	}
	
	
	/**
	 * Submits one more request after a response, keeping at most two in flight; for example with 5
	 * requests, 2 are submitted, and the first response drops pendingCount to 4 and submits a
	 * third.
	 */
	private void dispatchNextRequests() {
		if (DateFormatter.isReady() && pendingCount > 0) {
			dispatchQueuedRequests(1);
		}
	}
	
	/**
	 * Takes requests from the head of requestQueue and removes them, so each request is submitted
	 * once; stops early when the queue runs out.
	 */
	private void dispatchQueuedRequests(int count) {
		Iterator itr = requestQueue.iterator();
		while (count > 0 && itr.hasNext()) {
			eventBus.submitRequest((Request) itr.next());
			itr.remove();
			count--;
		}
	}
	
	private void registerReceivers() {
		IntentFilter intentFilter;

		final ResourcesManager myResourcesManager = this;
		ResponseHandler handler = response -> myResourcesManager.handleDownloadResponse(response);
		eventBus.addListener(handler, Endpoints.IMAGE_DOWNLOAD_RESPONSE);

		handler = response -> myResourcesManager.handleUploadResponse(response);
		eventBus.addListener(handler, Endpoints.IMAGE_UPLOAD_RESPONSE);

		handler = response -> myResourcesManager.handleDeleteResponse(response);
		eventBus.addListener(handler, Endpoints.IMAGE_DELETE_RESPONSE);

		// Registered through LocalBroadcastManager, so it only sees intents broadcast through that
		// manager inside the app.
		BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
					startSyncForSession();
				}
			}
		};
		intentFilter = new IntentFilter();
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		LocalBroadcastManager.getInstance(EzReceiptsApp.getInstance()).registerReceiver(broadcastReceiver, intentFilter);
	}
	
	/**
	 * completeDataAvailable forces every group 1 or 3 image with a remote location to be fetched;
	 * otherwise only changed images whose remote file exists are fetched, plus pending uploads and
	 * deletes of group 3.
	 */
	private void queueOutdatedImages(boolean completeDataAvailable, String userName, String fcmToken, Map dependentMap, ClientConfiguration clientConfig) {
		if (DateFormatter.isReady()) {
			List<ImageInfo> concatList = imageInfoStore.getImageInfos(userName, 1);
			concatList.addAll(imageInfoStore.getImageInfos(userName, 3));
			Iterator itr = concatList.iterator();
			while (itr.hasNext()) {
				ImageInfo imageInfo = (ImageInfo) itr.next();
				// A null cached-version date also counts as out of date, as commitFile leaves it
				// null until a rename has finished.
				boolean needsUpdate = !imageInfo.getLastUpdateDate().equals(imageInfo.getCachedVersionUpdateDate());
				boolean dataAvailable = imageInfo.isRemoteFileExist();
				boolean itemLoaded = true;
				
				if (imageInfo.getGroup() == 1) { //background and logo images
					if (!TextUtils.isEmpty(imageInfo.getRemoteLocation()) && (completeDataAvailable || (needsUpdate && dataAvailable))) {
						itemLoaded = false;
					}
				} else if (imageInfo.getGroup() == 3) { //profile images
					// For example a group 3 image with remote location set and isDeleteNeeded true
					// stays in the list even when its dates match.
					boolean needsDeletion = !TextUtils.isEmpty(imageInfo.getRemoteLocation()) && imageInfo.isDeleteNeeded();
					boolean needsUpload = imageInfo.isUploadNeeded() && ((DPImageInfo) imageInfo).isForRemoteDependent();
					if ((!TextUtils.isEmpty(imageInfo.getRemoteLocation()) && (completeDataAvailable || (needsUpdate && dataAvailable))) || needsUpload || needsDeletion) {
						itemLoaded = false;
					}
				}
				// images of any other group are always dropped from the sync list
				if (itemLoaded) {
					itr.remove();
				}
			}
			// The filtered list is turned into requests only while DateFormatter.isReady() holds;
			// otherwise nothing is queued.
			enqueueRequests(fcmToken, dependentMap, clientConfig, concatList);
		}
	}
	
	/**
	 * Converts entity keys to Dependent objects with the same version values; keys that translate
	 * to equal Dependents collapse into one entry, the last one kept.
	 */
	private Map toDependentMap(Map entityMap) {
		Map<Dependent, Integer> acc = new HashMap<>();
		for(Map.Entry<DependentEntity, Integer> e : (Set<Map.Entry<DependentEntity, Integer>>) entityMap.entrySet()) {
			Dependent k = DependentTranslator.toLegacy(e.getKey());
			Integer v = e.getValue();
			acc.put(k, v);
		}

		return acc;
	}
	
	/**
	 * A null settings object skips both the group 1 image replacement and the settings store
	 * write.
	 */
	private void saveCfmsSettings(FullCfmsSettings fcs, String key) {
		if (fcs != null) {
			imageInfoStore.updateImagesGroup(key, fcs.getBgAndLogoImageInfos(), 1);

			StorageCfmsSettings cs = fcs.toStorageCfmsSettings();
			// Adds the settings when none exist under this key, otherwise overwrites them.
			if (cfmsSettingsStore.get(key) == null) {
				cfmsSettingsStore.add(cs);
			} else {
				cfmsSettingsStore.modify(cs);
			}
		}
	}

	/**
	 * Reconciles cached group 3 images with the dependent list in three passes: update matches,
	 * drop images whose dependent is gone, add images for new dependents.
	 */
	private void syncDependentImages(Map dependentMap, String userName) {
		List<ImageInfo> cachedImages = imageInfoStore.getImageInfos(userName, 3);
		Iterator dependentItr = dependentMap.keySet().iterator();
		while (dependentItr.hasNext()) {
			Dependent d = (Dependent) dependentItr.next();
			Iterator<ImageInfo> imageItr = cachedImages.iterator();
			while (imageItr.hasNext()) {
				ImageInfo cImageInfo = (DPImageInfo) imageItr.next();
				if (cImageInfo.getKey().equals(String.valueOf(d.getId()))) {
					if (!d.getProfilePictureId().equals(cImageInfo.getRemoteLocation())) {
						cImageInfo.setRemoteLocation(d.getProfilePictureId());
						imageInfoStore.modify(cImageInfo);
					}
					imageItr.remove();
					// Removing through the key-set iterator removes the entry from the caller's
					// map, so afterwards dependentMap holds only dependents that had no cached
					// image, and later calls such as findDependentVersion see that smaller map.
					dependentItr.remove();
					break;
				}
			}
		}
		
		// Images left here matched no dependent; those for remote dependents lose their store
		// entry and their file.
		Iterator itr = cachedImages.iterator();
		while (itr.hasNext()) {
			DPImageInfo dpImageInfo = (DPImageInfo) itr.next();
			if (dpImageInfo.isForRemoteDependent()) {
				imageInfoStore.remove(dpImageInfo);
				itr.remove();
				dpImageInfo.deleteFile();
			}
		}
		
		// Only dependents unmatched in the first pass remain, so each gets exactly one new image
		// info.
		for (Dependent d2 : (Set<Dependent>) dependentMap.keySet()) {
			DPImageInfo imageInfor = new DPImageInfo(userName, 3, d2.getImageInfoKey());
			imageInfor.setRemoteLocation(d2.getProfilePictureId());
			imageInfoStore.add(imageInfor);
		}
	}
	
	/**
	 * With a key, the file at path key is moved to the image's local path; with only a date, the
	 * image's dates are stamped. Either way the info is persisted before any rename.
	 */
	private void commitFile(ImageInfo imageInfo, String key, String lastUpdateDate) throws FileWriteIOException, FileNotFoundException {
		synchronized (lock) {
			File file = null;
			// Example: key null and lastUpdateDate "" stores the current millis as the cached
			// version, while a non-empty date is stored as both values.
			if (lastUpdateDate != null) {
				imageInfo.setLastUpdateDate(lastUpdateDate);
				if (key == null) {
					imageInfo.setCachedVersionUpdateDate(lastUpdateDate.length() > 0 ? lastUpdateDate : String.valueOf(System.currentTimeMillis()));
				}
			}
			// Persisted as null until the rename succeeds, so if the move fails the image still
			// compares as out of date on the next sync.
			if (key != null) {
				imageInfo.setCachedVersionUpdateDate(null);
			}
			if (lastUpdateDate != null || key != null) {
				imageInfoStore.modify(imageInfo);
			}
			if (key != null) {
				File file2 = FileUtil.getSafeFile(imageInfo.getLocalFilePath());
				file = FileUtil.getSafeFile(key);
				// A failed rename leaves the store with the null cached version written above.
				if (!FileUtil.renameFile(file, file2)) {
					throw new FileWriteIOException("file rename failed for " + file);
				}
				// Not persisted here; commitDownload and commitFileWithBitmap save it through
				// deleteCachedFiles. An empty last-update date falls back to the moved file's
				// modification time.
				imageInfo.setCachedVersionUpdateDate("".equals(imageInfo.getLastUpdateDate())? String.valueOf(file2.lastModified()) : imageInfo.getLastUpdateDate());
			}
		}
	}

	/**
	 * Saves the image info and evicts bitmap cache entries for both the source path and the local
	 * path; files on disk are left alone.
	 */
	private void deleteCachedFiles(ImageInfo imageInfo, String key) {
		imageInfoStore.modify(imageInfo);
		if (key != null) {
			BitmapCache.remove(key);
		}
		BitmapCache.remove(imageInfo.getLocalFilePath());
	}
	
	/**
	 * Streams the response body to aFilePath in 8 KB chunks, checking syncId under lock before
	 * each write so resetSync can stop a download between chunks.
	 */
	private void writeStreamToFile(String aFilePath, InputStream stream, int imageIndex) throws IOException {
		synchronized (lock) {
			if (imageIndex != syncId) {
				return;
			}
		}
		BufferedOutputStream bufferedOutputStream = null;
		byte[] data = new byte[8192]; //8kb buffer
		// The file is opened lazily on the first chunk, so an empty body still creates an empty
		// file.
		File file = new File(aFilePath);
		try {
			while (true) {
				// The read happens outside the lock, so a slow network never blocks other threads;
				// an IOException from it propagates unwrapped.
				int bytesRead = stream.read(data);
				synchronized (lock) {
					// stop writing as soon as a newer sync has been started
					if (syncId == imageIndex) {
						try {
							// Registering the stream in openStreams lets resetSync close it if the
							// sync is abandoned mid-download.
							if (bufferedOutputStream == null) {
								file.getParentFile().mkdirs();
								bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file));
								openStreams.add(bufferedOutputStream);
							}
							if (bytesRead != -1) {
								bufferedOutputStream.write(data, 0, bytesRead);
								// continue leaves the synchronized block, releasing the lock until
								// the next chunk has been read.
								continue;
							}
							bufferedOutputStream.close();
							log.debug(new StringBuilder().append("cached resource ").append(file).append(", ").append(file.length()).append(" bytes").toString());
						} catch (IOException ioException) {
							throw new FileWriteIOException(ioException);
						}
					}
					// Reached after end of stream or when the sync is stale; a stale download
					// stops silently without an exception.
					return;
				}
			}
		} finally {
			FileUtil.closeQuietly(stream);
			synchronized (lock) {
				// When the sync is stale, resetSync has already closed and cleared the output
				// stream, so it is left alone here.
				if (syncId == imageIndex) {
					FileUtil.closeQuietly(bufferedOutputStream);
					openStreams.remove(bufferedOutputStream);
				}
			}
		}
	}
	
	/**
	 * Chooses the request kind in order delete, upload, download, tags it with the current syncId
	 * and appends it to requestQueue without submitting it.
	 */
	private Request createRequest(ImageInfo imageInfo, String userName, Map map, ClientConfiguration clientConfig) {
		ImageRequest imageRequest = null;
		if (imageInfo.isDeleteNeeded()) {
			String url = null;
			if (imageInfo.getGroup() == 3) {
				url = clientConfig.getDeleteEmployeeImageUrl(imageInfo.getRemoteLocation());
			}
			imageRequest = new ImageDeleteRequest(userName, imageInfo, url);
		} else if (imageInfo.isUploadNeeded()) {
			// No remote location means the image has never been uploaded, so it is POSTed to the
			// upload URL; otherwise it is PUT to the update URL for that location.
			String url = TextUtils.isEmpty(imageInfo.getRemoteLocation()) ? clientConfig.getUploadEmployeeImageUrl() : clientConfig.getUpdateEmployeeImageUrl(imageInfo.getRemoteLocation());
			imageRequest = new ImageUploadRequest(userName, imageInfo, findDependentVersion(map, imageInfo.getKey()), url, TextUtils.isEmpty(imageInfo.getRemoteLocation()) ? "POST" : "PUT");
		} else {
			String url = null;
			if (imageInfo.getGroup() == 3) {
				url = clientConfig.getGetEmployeeImageUrl(imageInfo.getRemoteLocation());
			} else {
				// Images outside group 3 use the remote location itself as the download URL.
				url = imageInfo.getRemoteLocation();
			}
			imageRequest = new ImageDownloadRequest(userName, imageInfo, url);
		}
		imageRequest.setImageIndex(syncId);
		requestQueue.add(imageRequest);
		pendingCount++;
		return imageRequest;
	}
	
	private void emitEmptyQueueEvent() {
		if (resultQueue.isEmpty()) {
			ImageSyncEvent imageSyncEvent = new ImageSyncEvent(syncId, (ImageInfo) null);
			eventBus.dispatch(imageSyncEvent);
		}
	}
	
	/**
	 * Upload requests are placed ahead of the rest, and Collections.sort is stable, so the
	 * remaining images keep their store order.
	 */
	private void enqueueRequests(String fcmToken, Map map, ClientConfiguration clientConfig, List iList) {
		// images that need an upload are requested first
		Collections.sort(iList, new Comparator() {
			private int compareUploadNeeded (ImageInfo img1, ImageInfo img2) {
				int result = 0;
				boolean uploadNeeded1 = img1.isUploadNeeded();
				if (uploadNeeded1 != img2.isUploadNeeded()) {
					result = uploadNeeded1 ? -1 : 1;
				}
				return result;
			}

			public int compareImages(ImageInfo img1, ImageInfo img2) {
				int result = 0;
				result = compareUploadNeeded(img1, img2);
				return result;
			}

			@Override
			public int compare (Object img1, Object img2) {
				return compareImages((ImageInfo) img1, (ImageInfo) img2);
			}
		});

		// Each request gets a clone of the image info; fcmToken is passed in createRequest's
		// userName position.
		for (ImageInfo imageInfo : (List<ImageInfo>) iList) {
			createRequest(imageInfo.clone(), fcmToken, map, clientConfig);
		}
		// Only two requests start now; the response handlers release the rest one at a time.
		dispatchQueuedRequests(2);
	}
	
	/**
	 * Returns the version stored for the dependent whose image key matches, or 6 when none does.
	 */
	private int findDependentVersion(Map dependentMap, String imageInfoKey) {
		Iterator itr = dependentMap.keySet().iterator();
		while (itr.hasNext()) {
			Dependent dependent = (Dependent) itr.next();
			if (dependent.getImageInfoKey().equals(imageInfoKey)) {
				return (Integer) dependentMap.get(dependent);
			}
		}
		return 6;
	}

	public static ResourcesManager getInstance() {
		if (instance == null) {
			instance = new ResourcesManager();
		}
		return instance;
	}
	
	/**
	 * Resolves to a resources folder inside the app's private files directory.
	 */
	private String getResourcesDirectory() {
		return DateFormatter.joinPath(EzReceiptsApp.getInstance().getFilesDir().getAbsolutePath(), "resources");
	}
	
	/**
	 * The response is handled inside a LocalRequest submitted to the event bus, so file writing
	 * runs in that request's execute rather than in the listener call.
	 */
	private void handleDownloadResponse(Response response) {
		eventBus.submitRequest(new LocalRequest(Endpoints.IMAGE_DOWNLOAD_TASK) {
			@Override
			public Response execute() {
				ImageDownloadRequest imageDownloadRequest = (ImageDownloadRequest) response.getRequest();
				ImageInfo imageInfo = imageDownloadRequest.getImageInfo();
				IOException cause = null;
				// A non-zero status skips all file work, and the server's error message is
				// reported below.
				if (response.getStatus() == 0) {
					ImageDownloadRequest.ImageDownloadResponse downloadResponse = (ImageDownloadRequest.ImageDownloadResponse) response;
					try {
						synchronized (lock) {
							// A stale download returns at once, before pendingCount or any event
							// is touched.
							if (imageDownloadRequest.getImageIndex() != syncId) {
								return null;
							} else {
								// The image info is persisted only when setRemoteFileStatus
								// returns true.
								if (imageDownloadRequest.getImageInfo().setRemoteFileStatus(downloadResponse.getStatusCode())) {
									imageInfoStore.modify(imageDownloadRequest.getImageInfo());
								}
							}
						}
						// Any other status code skips the write and, with no error message or
						// exception, is reported as success.
						if (downloadResponse.getStatusCode() == 200) {
							writeStreamToFile(imageDownloadRequest.getImageInfo().getDownloadFilePath(), downloadResponse.getStream(), imageDownloadRequest.getImageIndex());
							synchronized (lock) {
								if (imageDownloadRequest.getImageIndex() == syncId) {
									// Using the download path as the key moves the finished file
									// to the image's local path and evicts old bitmaps, but only
									// if no new sync started during the write.
									commitFileWithBitmap(imageInfo, imageInfo.getDownloadFilePath(), downloadResponse.getLastModified(), null);
								}
							}
						}
					} catch (IOException e) {
						cause = e;
						log.error(cause, (e instanceof FileWriteIOException));
					}
				}
				response.close();
				synchronized (lock) {
					if (imageDownloadRequest.getImageIndex() != syncId) {
						return null;
					} else {
						pendingCount--;
						ImageSyncEvent imageSyncEvent;
						// A server error message takes precedence over a local write failure.
						if (response.getErrorMessage() != null) {
							imageSyncEvent = new ImageSyncEvent(syncId, imageInfo, response.getErrorMessage());
						} else if (cause != null) {
							imageSyncEvent = new ImageSyncEvent(syncId, imageInfo, new ErrorMessage(cause));
							// A failed write deletes the partial download file so that a later
							// commit cannot pick it up.
							FileUtil.deleteFileOrFolder(imageInfo.getDownloadFilePath());
						} else {
							imageSyncEvent = new ImageSyncEvent(syncId, imageInfo);
						}
						eventBus.dispatch(imageSyncEvent);
						resultQueue.remove(imageInfo);
						emitEmptyQueueEvent();
						dispatchNextRequests();
					}
				}
				return null;
			}
		});
	}
	
	/**
	 * Starts a session-wide sync with no user name, which skips settings and dependent
	 * reconciliation; it does nothing while requests are pending, so connectivity changes during a
	 * sync are ignored.
	 */
	public void startSyncForSession() {
		synchronized (lock) {
			Session session = (Session) ServiceLocator.get(Session.class);
			if (DateFormatter.isReady() && this.loginStatusRepository.isFlag() && pendingCount == 0) {
				UserProfile userProfile = session.getUserProfile();
				// A null user name makes queueOutdatedImages run in partial mode for the logo user
				// name.
				startSyncIfNeeded2(null, new String(currentSessionRepository.get().token), null, DateFormatter.buildSettingsMap(userProfile, session.getWellness()), session.getClientConfiguration());
			}
		}
	}

	public void syncIfStale() {
		// Triggers only when more than 60000 ms of elapsedRealtime have passed since the last
		// resetSync, and startSyncForSession still requires that no requests are pending.
		if (lastSyncTime + (60 * 1000) < SystemClock.elapsedRealtime()) { 
			startSyncForSession();
		}
	}

	/**
	 * Converts entity settings, dependents and client configuration to the legacy types and runs a
	 * full sync for the user.
	 */
	public int startSync(String userName, String fcmToken, CfmsSettingsEntity settings, Map dependent, ClientConfiguration2 clientConfig) {
		FullCfmsSettings fullCfmsSettings = EntityToCfmsSettingsTranslator.toLegacySettings(settings, userName);
		Map dependentMap = toDependentMap(dependent);
		ClientConfiguration config = ClientConfigTranslator.toLegacy(clientConfig);
		return startSyncIfNeeded2(userName, fcmToken, fullCfmsSettings, dependentMap, config);
	}

	/**
	 * Always abandons any running sync first, unlike startSyncForSession. A non-null user name
	 * means a full sync: settings are saved, dependents reconciled, and every remote image is
	 * fetched.
	 */
	public int startSyncIfNeeded2(String userName, String fcmToken, FullCfmsSettings fullCfmsSettings, Map dependentMap, ClientConfiguration config) {
		synchronized (lock) {
			resetSync();
			if (userName != null) {
				saveCfmsSettings(fullCfmsSettings, userName);
				syncDependentImages(dependentMap, userName);
			}
			log.debug(new StringBuilder().append("startSyncIfNeeded() for ").append(userName).toString());
			String string = null;
			if (userName != null) {
				string = userName;
			} else {
				string = EzReceiptsApp.getUsernameForLogo();
			}
			// dependentMap here has already been trimmed by syncDependentImages.
			queueOutdatedImages(userName != null, string, fcmToken, dependentMap, config);
			emitEmptyQueueEvent();
			// Callers can compare this id with ImageSyncEvent.syncId to pick out events from their
			// own sync.
			return syncId;
		}
	}
	
	/**
	 * Incrementing syncId makes every in-flight response and write of the old sync stale; the
	 * queue, counters, open streams and incomplete directory are then cleared.
	 */
	public void resetSync() {
		synchronized (lock) {
			syncId++;
			long l = SystemClock.elapsedRealtime();
			lastSyncTime = l;
			requestQueue.clear();
			pendingCount = 0;
			// Closing these streams makes any writer still on its next read stop at the syncId
			// check, because it only writes under lock.
			Iterator itr = openStreams.iterator();
			while (itr.hasNext()) {
				FileUtil.closeQuietly((OutputStream) itr.next());
			}
			openStreams.clear();
			FileUtil.deleteFileOrFolder(getIncompleteDirectory());
			resultQueue.clear();
		}
	}

	//(java.util.Map, java.lang.String)
	public void migrateDependentImages(Map dependentMap, String userName) {
		// Each map entry maps an old image key to a new one; the first group 3 image with the old
		// key gets its file moved to a new image info, and the old info is removed even if the
		// move fails.
		synchronized (lock) {
			for (Map.Entry<Long, Long> entry : (Set<Map.Entry<Long, Long>>) dependentMap.entrySet()) {
				Iterator itr2 = imageInfoStore.getImageInfos(userName, 3).iterator();
				while (itr2.hasNext()) {
					DPImageInfo dpImageInfo = (DPImageInfo) itr2.next();
					if (dpImageInfo.getKey().equals(((Long) entry.getKey()).toString())) {
						DPImageInfo newImageInfo = new DPImageInfo(userName, 3, ((Long) entry.getValue()).toString());
						imageInfoStore.add(newImageInfo);
						try {
							commitFileWithBitmap(newImageInfo, dpImageInfo.getLocalFilePath(), dpImageInfo.getLastUpdateDate(), dpImageInfo.getBitmapSubset());
						} catch (IOException e) {
							log.warn(e, true);
						}
						imageInfoStore.remove(dpImageInfo);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Unlike commitFileWithBitmap, bitmaps are evicted only when a file was moved.
	 */
	public void commitDownload(ImageInfo imageInfo, String key, String lastUpdateDate) throws FileWriteIOException, FileNotFoundException {
		synchronized (lock) {
			commitFile(imageInfo, key, lastUpdateDate);
			if (key != null) {
				deleteCachedFiles(imageInfo, key);
			}
		}
	}
	
	//(ImageInfo, String, String, android.graphics.Rect)
	public void commitFileWithBitmap(ImageInfo imageInfo, String key, String lastUpdateDate, Rect rect) throws FileWriteIOException, FileNotFoundException {
		// The bitmap subset is set after commitFile has saved the info; for DPImageInfo,
		// deleteCachedFiles persists it even when no file was moved.
		synchronized (lock) {
			commitFile(imageInfo, key, lastUpdateDate);
			if (imageInfo instanceof DPImageInfo) {
				((DPImageInfo) imageInfo).setBitmapSubset(rect);
			}
			if (key != null || imageInfo instanceof DPImageInfo) {
				deleteCachedFiles(imageInfo, key);
			}
		}
	}
	
	/**
	 * resetSync deletes this directory along with everything in it.
	 */
	public String getIncompleteDirectory() {
		return DateFormatter.joinPath(getResourcesDirectory(), "incomplete");
	}
	
	/**
	 * Lets callers synchronize with the sync state, for example before comparing getSyncId with an
	 * event's id.
	 */
	public Object getLock() {
		return lock;
	}

	public int getSyncId() {
		return syncId;
	}

	/**
	 * Builds resources/complete/fileName under the app's files directory.
	 */
	public String getCompleteFilePath(String fileName) {
		return DateFormatter.joinPath(DateFormatter.joinPath(getResourcesDirectory(), "complete"), fileName);
	}


}
