/*
 * Declares one lookup by name whose untyped Single result callers must cast.
 */
package server;

public interface EntityFinder {
    io.reactivex.rxjava3.core.Single findByName(String name);
}
