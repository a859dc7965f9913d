package http;

import com.elrifen.framework.comm.EventType;

import o8.ApiRequest;

/**
 * Base of the legacy HTTP requests (WageHttpRequest and its subclasses), resolved by ApiResolver.
 */
public abstract class HttpRequest extends ApiRequest {

    public HttpRequest(EventType eventType) {
        super(eventType);
    }
}
