/*
 * Declares loading state by key as an untyped Single, plus a Completable getter.
 */
package server;

public interface StateLoader {
    io.reactivex.rxjava3.core.Single loadState(String key);

    io.reactivex.rxjava3.core.Completable getLoadState();
}
