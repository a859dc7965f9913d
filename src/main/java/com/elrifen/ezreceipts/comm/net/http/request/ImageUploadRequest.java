/*
 * Uploads one image as a multipart request. The constructors store the upload settings, and the
 * ImageInfo-based one derives the image type from the image's group. prepareHeaders sends the
 * benefit type and image type, then the image itself. For type 2 it adds the dependent ID and
 * re-renders a bitmap subset to a small JPEG under a shared lock, cancelling if the shared sync ID
 * no longer matches this request's index; for other types it streams the file as is. uploadImage
 * then turns the response into an ImageUploadResult holding Last-Modified and Location, or the
 * server error.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.bitmap.SubsetBitmapLoader;
import app.util.io.FileUtil;
import app.format.DateFormatter;
import app.image.ImageLoader;
import logging.Logger;
import com.elrifen.framework.comm.Response;
import android.widget.ImageView.ScaleType;

import com.elrifen.ezreceipts.bean.DPImageInfo;
import com.elrifen.ezreceipts.bean.ImageInfo;
import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.FileStreamSource;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.ezreceipts.ui.managers.ResourcesManager;
import com.elrifen.framework.android.comm.http.FormInput;
import com.elrifen.framework.android.comm.http.InputStreamPart;
import com.elrifen.framework.comm.ExtendedMessage;
import com.elrifen.framework.comm.RequestCancelledException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ImageUploadRequest extends ImageRequest {

	private int imageTypeId;
	private String filePath;
	private String userName;
	private String uploadName;
	private int benefitTypeId;

	public ImageUploadRequest(String userName, ImageInfo imageInfo, int benefitTypeId, String serviceName, String authUserName) { 
		// images of group 3 are uploaded with image type 2, all others with image type 1
		this(imageInfo.getLocalFilePath(), imageInfo.getGroup() == 3 ? 2 : 1, imageInfo.getUserName(), userName, benefitTypeId, serviceName, authUserName);
		this.imageInfo = imageInfo;
	}

	/**
	 * Stores serviceName as the request path and forUserName as the user, separate from the
	 * userName handed to the superclass. imageInfo stays null here, which matters only for image
	 * type 2.
	 */
	public ImageUploadRequest( String filePath, int imageTypeId, String forUserName, String userName, int benefitTypeId, String serviceName, String authUserName ) {
		super(Endpoints.IMAGE_UPLOAD, userName);
		this.path = serviceName;
		this.uploadName = authUserName;
		this.userName = forUserName;
		this.filePath = filePath;
		this.imageTypeId = imageTypeId;
		this.benefitTypeId = benefitTypeId;
	}

	@Override
	protected String getHttpMethod() {
		return uploadName;
	}
	
	@Override
	public Response parseResponse(InputStream stream) throws TextParserException, IOException {
		try {
			return uploadImage(stream);
		}
		catch( NullPointerException ex ) {
			return null;
		}
	}

	@Override
	public void prepareHeaders() throws RequestCancelledException, IOException {
		super.prepareHeaders();

		//create a FormInput to hold a value by name
		httpClient.reset();
		httpClient.addPart(new FormInput("benefitType", String.valueOf(benefitTypeId)));
		httpClient.addPart(new FormInput("imgTypeID", String.valueOf(imageTypeId)));
		
		InputStream imageStream;

		// Type 2 needs imageInfo to be a DPImageInfo with a key and a bitmap subset, so it works
		// only through the ImageInfo constructor, which picks type 2 for group 3 images.
		if ( imageTypeId == 2 ) {
			httpClient.addPart(new FormInput("dependentID", imageInfo.getKey()));

			// Target size of 240 by 240, passed to the subset loader with CENTER_INSIDE scaling
			// and the RGB_565 pixel format.
			int[] sNumbers = new int[2];
			sNumbers[0] = 240;
			sNumbers[1] = 240;

			SubsetBitmapLoader bitmapLoader;
			BitmapDrawable newImage;
			
			// The sync ID check and the decode run under the same lock, so both see one state for
			// any code that also holds it; a mismatch with imageIndex cancels the request before
			// any image part is added.
			synchronized(ResourcesManager.getInstance().getLock()) {
				if ( ResourcesManager.getInstance().getSyncId() != imageIndex ) {
					throw new RequestCancelledException("Invalid request data");
				}

				bitmapLoader = new SubsetBitmapLoader(new FileStreamSource( filePath ), sNumbers, ((DPImageInfo)imageInfo).getBitmapSubset(), ScaleType.CENTER_INSIDE,
						Bitmap.Config.RGB_565);
				newImage = (BitmapDrawable) ImageLoader.load(bitmapLoader);
			}
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Encodes as JPEG at quality 90; if no bitmap was produced, the byte array stays empty
			// and an empty image part is still sent.
			if ( newImage.getBitmap() != null ) { 
				newImage.getBitmap().compress(Bitmap.CompressFormat.JPEG, 90, baos);
			}
			imageStream = new ByteArrayInputStream(baos.toByteArray());
		}
		else {
			// Other image types send the file's bytes unchanged, from the path resolved by
			// FileUtil.getSafeFile.
			imageStream = new FileInputStream(FileUtil.getSafeFile(filePath));
		}
		
		// Both branches send the image under the field dataEntity with the file name image.jpg.
		httpClient.addPart(new InputStreamPart("dataEntity",  imageStream, "image.jpg"));
	}

	/**
	 * Code 0 carries the Last-Modified and Location header values; code -1 carries only the server
	 * error.
	 */
	static public class ImageUploadResult extends Response {
			
		private String location;
		private String responseDate;
		
		public ImageUploadResult(ImageUploadRequest request, String lastModified, String location) {
			super(0, request);
			
			this.responseDate = lastModified;
			this.location = location;
		}
		
		public ImageUploadResult(ImageUploadRequest request, ExtendedMessage extendedMessage){
			super(-1, request, extendedMessage);
		}

		/**
		 * @return the responseDate
		 */
		public String getResponseDate() {
			return responseDate;
		}

		/**
		 * @return the location
		 */
		public String getLocation() {
			return location;
		}
	}

	public ImageUploadResult uploadImage( InputStream responseStream ) throws TextParserException, IOException {
		
		// Logs the local file path and the request path before the status is checked.
		Logger logger = this.logger;
		StringBuilder sb = new StringBuilder();
		sb.append("Uploading ");
		sb.append(filePath);
		sb.append(" to ");
		sb.append(getPath());
		logger.e(sb.toString());
				
		// On status 200 both headers are read, and Location is normalized only when present, so a
		// missing header stays null; any other status is parsed as a server error.
		if ( ( (WageHttpRequest)this ).httpClient.getStatusCode() == HttpURLConnection.HTTP_OK ) {
			String lastModified = getFirstHeaderValue("Last-Modified");
			String location;
			if ( ( location = getFirstHeaderValue("Location") ) != null ) {
				location = DateFormatter.normalizeLocation(location);
			}
			
			return new ImageUploadResult(this, lastModified, location);
		}
		else {
			return new ImageUploadResult(this, parseServerError(responseStream, false));
		}
	}
}
