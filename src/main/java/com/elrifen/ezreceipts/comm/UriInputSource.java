/*
 * Supplies an image from a content URI, using the URI string as its identity and checking the
 * content type before any stream is opened.
 */
package com.elrifen.ezreceipts.comm;

import android.content.ContentResolver;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.elrifen.d_entity.bean.CurrencyFormats;
import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.util.file.InvalidFileTypeException;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class UriInputSource implements ImageSource {

	private Uri uri;

	public UriInputSource(Uri uri) {
		this.uri = uri;
	}

	@Override
	public String getIdentity() {
		return uri.toString();
	}

	@Override
	public InputStream getInputStream() throws InvalidFileTypeException, FileNotFoundException {
		ContentResolver contentResolver = EzReceiptsApp.getInstance().getContentResolver();
		// Maps the resolver's MIME type to a lowercase file extension, e.g. image/png to png. That
		// extension must be in the supported set, or the method throws before opening anything.
		String fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri)).toLowerCase();
		if (!CurrencyFormats.SUPPORTED_FILE_TYPES.contains(fileExt)) {
			throw new InvalidFileTypeException("Invalid file type: " + fileExt);
		}
		return contentResolver.openInputStream(uri);
	}
}
