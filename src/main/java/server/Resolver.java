/*
 * Declares resolving a short URL to an untyped Single, plus a Completable getter.
 */
package server;

public interface Resolver {
    io.reactivex.rxjava3.core.Single resolve(String shortUrl);

    io.reactivex.rxjava3.core.Completable getResolver();
}
