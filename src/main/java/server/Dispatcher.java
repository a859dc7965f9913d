/*
 * Declares four dispatch operations that each return an untyped Single. They are keyed by a
 * username, a string pair, an AuthenticatorEntity, or a username with a force flag, and a
 * synchronous raw pending list sits beside them.
 */
package server;

import com.elrifen.d_entity.bean.AuthenticatorEntity;

import java.util.List;

public interface Dispatcher {
    io.reactivex.rxjava3.core.Single dispatch(String username);

    io.reactivex.rxjava3.core.Single dispatchPair(String policies, String password);

    io.reactivex.rxjava3.core.Single dispatchRequest(AuthenticatorEntity authenticatorEntity);

    List listPending();

    io.reactivex.rxjava3.core.Single dispatchFlagged(String username, boolean force);
}
