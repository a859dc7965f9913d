/*
 * Finds a SortAndGroup by key and saves one, returning values directly rather than through a
 * Single.
 */
package repository;

import com.elrifen.d_entity.bean.SortAndGroup;

public interface RecordRepository {
   SortAndGroup findRecord(String key);

   void saveRecord(SortAndGroup record);
}
