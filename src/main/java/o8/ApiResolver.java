package o8;

import com.elrifen.ezreceipts.comm.net.http.parsers.TextParserException;
import com.elrifen.framework.android.comm.http.OkHttpRequest;
import com.elrifen.framework.comm.Request;
import com.elrifen.framework.comm.RequestCancelledException;
import com.elrifen.framework.comm.ResolveException;
import com.elrifen.framework.comm.Response;
import com.elrifen.framework.comm.ResponseResolver;

import java.io.IOException;
import java.io.InputStream;

/**
 * Resolves an ApiRequest by sending it with the given client and parsing the answer.
 */
public class ApiResolver implements ResponseResolver {

    private final OkHttpRequest httpClient;

    public ApiResolver(OkHttpRequest httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public Response resolve(Request request) throws ResolveException {
        ApiRequest apiRequest = (ApiRequest) request;
        apiRequest.httpClient = httpClient;
        try {
            apiRequest.prepareHeaders();
            if (!apiRequest.requiresAuth()) {
                httpClient.removeHeader("Cookie");
            }
            InputStream stream = httpClient.execute(apiRequest.getHttpMethod(), apiRequest.getPath());
            // the body stays open for the response; Response.close ends the call
            return apiRequest.parseResponse(stream);
        } catch (IOException ex) {
            // a network failure may pass when sent again
            throw new ResolveException(ex, true);
        } catch (TextParserException | RequestCancelledException ex) {
            throw new ResolveException(ex, false);
        }
    }
}
