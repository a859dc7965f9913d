/*
 * Declares load, flagged load and refresh calls, each returning an untyped Single.
 */
package server;

public interface ValueLoader {
    io.reactivex.rxjava3.core.Single load();

    io.reactivex.rxjava3.core.Single loadWithFlag(boolean flag);

    io.reactivex.rxjava3.core.Single refresh();
}
