/*
 * Declares an index with two untyped Single calls, a find by count and day string and an add of a
 * ProviderEntity, plus synchronous clear and list-by-days calls.
 */
package server;

import com.elrifen.d_entity.bean.ProviderEntity;

import java.util.List;

public interface IndexStore {
    io.reactivex.rxjava3.core.Single findIndex(int dailyCount, String today);

    io.reactivex.rxjava3.core.Single addIndex(String yesterday, ProviderEntity providerEntity);

    void clearIndex();

    List listIndex(int days);
}
