package server;

import com.elrifen.d_entity.bean.ImageInfo2;

public interface Ledger {
    /**
     * deleteEntry takes a String id, while the other methods key entries by long.
     */
    y8.b_2 deleteEntry(String id);

    y8.b_2 putEntry(long entryId, ImageInfo2 entry);

    y8.b_2 removeEntry(long entryId);

    ImageInfo2 findEntry2(long id);
}
