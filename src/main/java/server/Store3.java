package server;

import com.elrifen.d_entity.bean.ExpenseTypesEntity;

public interface Store3 {
    y8.q_2 findStore3(int size, String whichNotify);

    void clearStore();

    /**
     * This lookup is by int position rather than by key.
     */
    ExpenseTypesEntity getStore3(int position);
}
