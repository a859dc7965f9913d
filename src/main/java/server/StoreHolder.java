/*
 * Declares a held ReimbursementEntity with direct get and set, plus keyed find and save calls
 * returning untyped Single results.
 */
package server;

import com.elrifen.d_entity.bean.ReimbursementEntity;

public interface StoreHolder {
    io.reactivex.rxjava3.core.Single findStore(String key);

    io.reactivex.rxjava3.core.Single saveStore(ReimbursementEntity reimbursementEntity, String key);

    ReimbursementEntity getStore();

    void setStore(ReimbursementEntity reimbursementEntity);
}
