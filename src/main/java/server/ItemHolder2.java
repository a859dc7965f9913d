/*
 * Declares get, set and reset for one held ClaimEntity.
 */
package server;

import com.elrifen.d_entity.bean.ClaimEntity;

public interface ItemHolder2 {
    void setItem2(ClaimEntity bankAccountId);

    ClaimEntity get();

    void reset();
}
