/*
 * Declares a catalog with an untyped Single lookup, a synchronous raw list and a Completable
 * reset.
 */
package server;

import java.util.List;

public interface Catalog {
    io.reactivex.rxjava3.core.Single findCatalog(String name);

    List listCatalog();

    io.reactivex.rxjava3.core.Completable reset();
}
