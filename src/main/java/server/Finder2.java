/*
 * Declares lookups by one id or by a raw key list with a name, both returning untyped Single.
 */
package server;

import java.util.List;

public interface Finder2 {
    io.reactivex.rxjava3.core.Single findByKey(String id);

    io.reactivex.rxjava3.core.Single findByList(List keys, String name);
}
