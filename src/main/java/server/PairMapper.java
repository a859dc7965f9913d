/*
 * Declares mapping two string keys to an untyped Single result.
 */
package server;

public interface PairMapper {
    io.reactivex.rxjava3.core.Single mapPair(String key1, String key2);
}
