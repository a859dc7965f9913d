/*
 * Declares a held PnpClaimsEntity with get, set and clear, plus wrapHolder, which takes an entity
 * and an id and returns an untyped Single.
 */
package server;

import com.elrifen.d_entity.bean.PnpClaimsEntity;

public interface HolderWrapper {
    void setHolder(PnpClaimsEntity pnpClaimsEntity);

    io.reactivex.rxjava3.core.Single wrapHolder(PnpClaimsEntity holder, String id);

    void clearHolder();

    PnpClaimsEntity getHolder();
}
