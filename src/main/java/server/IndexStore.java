package server;

import com.elrifen.d_entity.bean.ProviderEntity;

import java.util.List;

public interface IndexStore {
    y8.q_2 findIndex(int dailyCount, String today);

    y8.q_2 addIndex(String yesterday, ProviderEntity providerEntity);

    void clearIndex();

    /**
     * listIndex returns a raw List, so its elements are unchecked.
     */
    List listIndex(int days);
}
