/*
 * Stores lists under int keys, with lookup by key and a clear operation.
 */
package repository;

import java.util.List;

public interface ListStore {
   void setItems(int key, List items);

   void clear();

   List get(int key);
}
