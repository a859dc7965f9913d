/*
 * Fetches an item by int id and key, and saves a ProviderEntity, both returning RxJava Singles.
 */
package repository;

import io.reactivex.rxjava3.core.Single;

import com.elrifen.d_entity.bean.ProviderEntity;

public interface ItemRepository {
   Single fetchItem(int id, String key);

   Single saveItem(String key, ProviderEntity provider);
}
