/*
 * Wraps a file on disk as a named multipart upload part, opening its stream through
 * FileStreamSource and naming the part after the file with the suffix removed by
 * ImageStorage.stripEncSuffix.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import app.bitmap.ImageStorage;
import app.util.io.FileUtil;
import com.elrifen.ezreceipts.comm.FileStreamSource;
import com.elrifen.framework.android.comm.http.InputStreamPart;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileUploadPart extends InputStreamPart
{
	private FileUploadPart(String name, InputStream input, String filename)
	{
		super(name, input, filename);
	}
	
	/**
	 * Returns null instead of throwing when a FileReadException is raised, so callers must check
	 * the result before adding it to a request.
	 */
	public static FileUploadPart fromFile(String name, String path) throws FileNotFoundException
	{
		FileUploadPart inputStreamPart = null;
		FileStreamSource streamSource = null;
		
		try
		{
			streamSource = new FileStreamSource(path, true);
			InputStream inputStream = streamSource.getInputStream();
			// The upload filename comes from the last segment of the path, not from the stream, so
			// the server sees the stripped name.
			String filename = ImageStorage.stripEncSuffix(FileUtil.getSafeFile(path).getName());
			inputStreamPart = new FileUploadPart(name, inputStream, filename);
		}
		catch(FileReadException e)
		{
			inputStreamPart = null;
		}
		
		return inputStreamPart;
	}
}
