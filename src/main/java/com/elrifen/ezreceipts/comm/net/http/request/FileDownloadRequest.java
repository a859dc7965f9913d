/*
 * Downloads a resource by POST and writes the response body to a local file. The URL comes from a
 * string-resource template filled with the path-encoded param. parseResponse copies a 200 body to
 * filePath and returns a code-0 Response; any other status returns a code -1 Response that carries
 * the server's XML error.
 */
package com.elrifen.ezreceipts.comm.net.http.request;

import com.elrifen.ezreceipts.comm.Endpoints;
import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;

import com.elrifen.framework.comm.Response;
import app.util.io.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileDownloadRequest extends WageHttpRequest {

    private String filePath;

    public FileDownloadRequest(String param, String cookie,
                               int resourceId, String filePath) {
        // getResourceUrl gives a format pattern and String.format inserts the encoded param; a
        // null pattern would make String.format throw NullPointerException.
        super(Endpoints.RECEIPT_DOWNLOAD,
                cookie, String.format(getResourceUrl(resourceId), PathEncoder.encodePath(param)));

        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    protected String getHttpMethod() {
        return "POST";
    }

    @Override
    public Response parseResponse(InputStream inputStream)
            throws TextParserException, IOException {

        Response value = null;

        try {

            boolean hasError = false;
            // Only status 200 counts as success; any other code is treated as an error body.
            if (httpClient.getStatusCode() != 200) {
                hasError = true;
            }

            if (hasError) {
                value = new Response(-1, this, parseServerError(inputStream, false));
            } else {

                File f = new File(filePath);
                // FileOutputStream creates or truncates the file at filePath, and its parent
                // directory must already exist.
                FileOutputStream output = new FileOutputStream(f);

                FileUtil.copyStream(inputStream, output, true, true);

                // The success Response carries no payload; callers find the file through
                // getFilePath.
                value = new Response(0, this);
            }

        } catch (BaseImageRequest$IOException ioe) {
            // A BaseImageRequest$IOException yields a null response instead of an error Response.
            return null;
        }
        return value;
    }

}
