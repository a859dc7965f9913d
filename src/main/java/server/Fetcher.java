package server;

/**
 * Single-method interface, so a lambda or method reference can implement it.
 */
public interface Fetcher {
    y8.q_2 fetchOne(String key);
}
