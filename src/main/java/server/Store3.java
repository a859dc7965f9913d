/*
 * Declares a lookup returning an untyped Single, a clear, and a synchronous ExpenseTypesEntity get
 * by int position.
 */
package server;

import com.elrifen.d_entity.bean.ExpenseTypesEntity;

public interface Store3 {
    io.reactivex.rxjava3.core.Single findStore3(int size, String whichNotify);

    void clearStore();

    ExpenseTypesEntity getStore3(int position);
}
