/*
 * Declares fetching a session by id as an untyped Single, plus a Completable handle getter.
 */
package server;

public interface SessionProvider {
    io.reactivex.rxjava3.core.Single fetchSession(String id);

    io.reactivex.rxjava3.core.Completable getSessionHandle();
}
