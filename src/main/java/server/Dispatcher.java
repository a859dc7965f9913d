package server;

import com.elrifen.d_entity.bean.AuthenticatorEntity;

import java.util.List;

public interface Dispatcher {
    y8.q_2 dispatch(String username);

    y8.q_2 dispatchPair(String policies, String password);

    y8.q_2 dispatchRequest(AuthenticatorEntity authenticatorEntity);

    /**
     * listPending returns a raw List, so element types are unchecked.
     */
    List listPending();

    y8.q_2 dispatchFlagged(String username, boolean force);
}
