/*
 * Collects headers, parts and form parameters in fields, then execute turns them into an OkHttp
 * Request, runs it synchronously on the calling thread and keeps the Response. The status and
 * header getters read that stored Response, so they give -1 or an empty list before execute. The
 * returned stream comes from the Response body and close releases it, so the stream must be read
 * before close; reset lets the same object send another body with the same headers.
 */
package com.elrifen.framework.android.comm.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * One HTTP call over OkHttp: a request fills in headers, form parameters or multipart parts, then
 * execute sends it and gives the body; the status code and headers of the answer stay readable.
 */
public class OkHttpRequest {

    private final OkHttpClient client;

    /**
     * Insertion-ordered, with several values per name; names are matched case-sensitively here, so
     * setHeaderValue replaces only a name spelled the same way.
     */
    private final Map<String, List<String>> headers = new LinkedHashMap<>();

    private final List<NamedHttpPart> parts = new ArrayList<>();

    private List<FormInput> parameters;

    private Response response;

    public OkHttpRequest(OkHttpClient client) {
        this.client = client;
    }

    public void addHeader(String name, String value) {
        List<String> values = headers.get(name);
        if (values == null) {
            values = new ArrayList<>();
            headers.put(name, values);
        }
        values.add(value);
    }

    /**
     * Replaces any value the header had.
     */
    public void setHeaderValue(String name, String value) {
        removeHeader(name);
        addHeader(name, value);
    }

    public void removeHeader(String name) {
        headers.remove(name);
    }

    public void addPart(NamedHttpPart part) {
        parts.add(part);
    }

    /**
     * Form parameters, sent url-encoded when there are no parts.
     */
    public void setParameters(List<FormInput> parameters) {
        this.parameters = parameters;
    }

    /**
     * Drops the body built so far (parts and form parameters); headers stay.
     */
    public void reset() {
        parts.clear();
        parameters = null;
    }

    public InputStream execute(String method, String url) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            for (String value : header.getValue()) {
                builder.addHeader(header.getKey(), value);
            }
        }
        // OkHttp rejects a body on GET and HEAD and requires one on POST, PUT and PATCH; buildBody
        // never returns null, so every other method sends at least an empty form. The match is
        // case-sensitive.
        boolean noBody = "GET".equals(method) || "HEAD".equals(method);
        builder.method(method, noBody ? null : buildBody());
        // Blocking call; an HTTP error status does not throw, so callers check getStatusCode.
        response = client.newCall(builder.build()).execute();
        return response.body() != null ? response.body().byteStream() : null;
    }

    private RequestBody buildBody() {
        // Any part switches to multipart/form-data and the form parameters are then ignored; parts
        // that are neither FormInput nor InputStreamPart are skipped.
        if (!parts.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (NamedHttpPart part : parts) {
                if (part instanceof FormInput) {
                    multipart.addFormDataPart(part.getName(), ((FormInput) part).getValue());
                } else if (part instanceof InputStreamPart) {
                    // callers give the file name of the upload in the part's third argument
                    String fileName = ((InputStreamPart) part).getContentType();
                    multipart.addFormDataPart(part.getName(), fileName,
                            streamBody(((InputStreamPart) part).getStream(), fileName));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        if (parameters != null) {
            for (FormInput parameter : parameters) {
                form.add(parameter.getName(), parameter.getValue());
            }
        }
        return form.build();
    }

    private static RequestBody streamBody(final InputStream stream, String fileName) {
        // The type follows the name's extension, e.g. "receipt.png" gives image/png; a null name
        // or unknown extension falls back to application/octet-stream.
        String type = fileName != null ? URLConnection.guessContentTypeFromName(fileName) : null;
        final MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Closing the source closes the caller's stream, so this body can be written once;
                // no contentLength is given, so its length counts as unknown.
                try (Source source = Okio.source(stream)) {
                    sink.writeAll(source);
                }
            }
        };
    }

    public int getStatusCode() {
        return response != null ? response.code() : -1;
    }

    public List<String> getHeaderValues(String name) {
        return response != null ? response.headers(name) : new ArrayList<String>();
    }

    public void close() {
        if (response != null) {
            response.close();
        }
    }
}
