package app.holder;

import app.reactive.Single;

public interface RequestFactory {
    Single createPost(String value, String url);
    Single createPut(String url, String payload);
    Single createRequest(String value);
    Single createRequestWithFlag(String url, boolean newFlag, String isFlagEnabled, String value);
}
