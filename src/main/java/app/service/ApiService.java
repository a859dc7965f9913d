package app.service;

import io.reactivex.rxjava3.core.Single;

/**
 * Two operations that return the same Single type. Only submit takes a token.
 */
public interface ApiService {
    Single request(String query, boolean includeOptional);
    Single submit(String payload, String token);
}
