package repository;

import async.ResultSource;

import com.elrifen.d_entity.bean.ProviderEntity;

/**
 * Both calls return a ResultSource, not the item itself.
 */
public interface ItemRepository {
   ResultSource fetchItem(int id, String key);

   ResultSource saveItem(String key, ProviderEntity provider);
}
