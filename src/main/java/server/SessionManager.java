/*
 * Declares five ways to open a session, each returning an untyped Single and taking different
 * mixes of strings, TwoFaDeliveryOptions or PersonIdentityEntity. Session state is held as a
 * TwoFaAuthWrapper through a getter and setter, with boolean open and valid checks and a reset.
 */
package server;

import com.elrifen.d_entity.bean.PersonIdentityEntity;
import com.elrifen.d_entity.bean.TwoFaAuthWrapper;
import com.elrifen.d_entity.bean.TwoFaDeliveryOptions;

public interface SessionManager {
    io.reactivex.rxjava3.core.Single openSession2(TwoFaDeliveryOptions twoFaDeliveryOptionsEntity, String username, String password);

    io.reactivex.rxjava3.core.Single openWithOptions(String pass, String policies, PersonIdentityEntity personIdentityEntity);

    io.reactivex.rxjava3.core.Single openAs(String username, String policy, TwoFaDeliveryOptions twoFaDeliveryOptionsEntity);

    io.reactivex.rxjava3.core.Single openFlagged(String policies, boolean providerId, String password, String policy);

    io.reactivex.rxjava3.core.Single openAlternate(String keyType, String uri, PersonIdentityEntity personIdentityEntity);

    TwoFaAuthWrapper getSessionState();

    boolean isSessionOpen();

    boolean isSessionValid();

    void setSessionState(TwoFaAuthWrapper twoFaAuthWrapper);

    /**
     * Takes a boxed Boolean, so callers may pass null here.
     */
    void setSessionFlag(Boolean deepLink);

    void reset();
}
