/*
 * Declares a direct getter and setter for one CurrentSessionEntity value.
 */
package server;

import com.elrifen.d_entity.bean.CurrentSessionEntity;

public interface Holder7 {
    void setHolder7(CurrentSessionEntity currentSessionEntity);

    CurrentSessionEntity get();
}
