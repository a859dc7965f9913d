package o8;

import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.android.comm.http.OkHttpRequest;
import com.elrifen.framework.comm.EventType;
import com.elrifen.framework.comm.Request;
import com.elrifen.framework.comm.RequestCancelledException;
import com.elrifen.framework.comm.Response;

import java.io.IOException;
import java.io.InputStream;

/**
 * A request sent over HTTP. ApiResolver hands it the client, lets it fill in headers and body in
 * prepareHeaders, sends it to getPath with getHttpMethod, and lets it read the answer in
 * parseResponse.
 */
public abstract class ApiRequest extends Request {

    /**
     * The client of the call being resolved; set by ApiResolver before prepareHeaders runs.
     */
    public OkHttpRequest httpClient;

    public ApiRequest(EventType eventType) {
        super(eventType);
    }

    /**
     * The full URL the request is sent to.
     */
    protected abstract String getPath();

    protected abstract String getHttpMethod();

    public abstract void prepareHeaders() throws RequestCancelledException, IOException;

    /**
     * Reads the answer; the status code and headers are on httpClient.
     */
    public abstract Response parseResponse(InputStream stream) throws TextParserException, IOException;

    /**
     * When false, the request is sent without its Cookie header.
     */
    protected boolean requiresAuth() {
        return true;
    }

    /**
     * Ends the HTTP call and releases its body.
     */
    @Override
    public void close() {
        if (httpClient != null) {
            httpClient.close();
        }
    }
}
