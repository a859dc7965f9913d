/*
 * Declares one fetch by key, returning an untyped Single.
 */
package server;

public interface Fetcher {
    io.reactivex.rxjava3.core.Single fetchOne(String key);
}
