package app.service;

import y8.q_2;

/**
 * Two operations that return the same q_2 type. Only submit takes a token.
 */
public interface ApiService {
    q_2 request(String query, boolean includeOptional);
    q_2 submit(String payload, String token);
}
