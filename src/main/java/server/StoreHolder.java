package server;

import com.elrifen.d_entity.bean.ReimbursementEntity;

public interface StoreHolder {
    y8.q_2 findStore(String key);

    /**
     * The entity comes before the key here, so keep that order when calling.
     */
    y8.q_2 saveStore(ReimbursementEntity reimbursementEntity, String key);

    ReimbursementEntity getStore();

    void setStore(ReimbursementEntity reimbursementEntity);
}
