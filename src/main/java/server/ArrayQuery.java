/*
 * Declares one lookup by a source and an id array, returning an untyped Single.
 */
package server;

public interface ArrayQuery {
    io.reactivex.rxjava3.core.Single queryArray(String source, String[] ids);
}
