/*
 * Declares one lookup by an account id and a key, returning an untyped Single.
 */
package server;

public interface PairQuery {
    io.reactivex.rxjava3.core.Single findPair(String accountId, String key1);
}
