/*
 * Keeps a list of entries and a separate pending DisplayItemEntity, each with its own setter and
 * getter.
 */
package repository;

import com.elrifen.d_entity.bean.DisplayItemEntity;

import java.util.List;

public interface EntryStore {
   void setEntries(List entries);

   DisplayItemEntity getPending();

   List get();

   void setPending(DisplayItemEntity item);
}
