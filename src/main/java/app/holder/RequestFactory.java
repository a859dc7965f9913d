/*
 * Contract producing Single requests: a post, a put, a plain request, and one that takes a boolean
 * plus extra strings.
 */
package app.holder;

import io.reactivex.rxjava3.core.Single;

public interface RequestFactory {
    Single createPost(String value, String url);
    Single createPut(String url, String payload);
    Single createRequest(String value);
    Single createRequestWithFlag(String url, boolean newFlag, String isFlagEnabled, String value);
}
