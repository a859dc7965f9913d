/*
 * Declares three Completable calls: removal by a string id, removal by a long id, and storage
 * under a long id. It adds a synchronous ImageInfo2 lookup by long id.
 */
package server;

import com.elrifen.d_entity.bean.ImageInfo2;

public interface Ledger {
    io.reactivex.rxjava3.core.Completable deleteEntry(String id);

    io.reactivex.rxjava3.core.Completable putEntry(long entryId, ImageInfo2 entry);

    io.reactivex.rxjava3.core.Completable removeEntry(long entryId);

    ImageInfo2 findEntry2(long id);
}
