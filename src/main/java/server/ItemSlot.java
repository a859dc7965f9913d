/*
 * Declares storing a SortAndGroup and retrieving one by a string id.
 */
package server;

import com.elrifen.d_entity.bean.SortAndGroup;

public interface ItemSlot {
    SortAndGroup getItem(String id);

    void setItem(SortAndGroup sortAndGroup);
}
