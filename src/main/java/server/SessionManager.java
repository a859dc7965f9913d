package server;

import com.elrifen.d_entity.bean.PersonIdentityEntity;
import com.elrifen.d_entity.bean.TwoFaAuthWrapper;
import com.elrifen.d_entity.bean.TwoFaDeliveryOptions;

public interface SessionManager {
    /**
     * The delivery options come before two adjacent String parameters.
     */
    y8.q_2 openSession2(TwoFaDeliveryOptions twoFaDeliveryOptionsEntity, String username, String password);

    y8.q_2 openWithOptions(String pass, String policies, PersonIdentityEntity personIdentityEntity);

    y8.q_2 openAs(String username, String policy, TwoFaDeliveryOptions twoFaDeliveryOptionsEntity);

    /**
     * providerId is a boolean between two Strings, so check the argument order at each call.
     */
    y8.q_2 openFlagged(String policies, boolean providerId, String password, String policy);

    y8.q_2 openAlternate(String keyType, String uri, PersonIdentityEntity personIdentityEntity);

    TwoFaAuthWrapper getSessionState();

    boolean isSessionOpen();

    boolean isSessionValid();

    void setSessionState(TwoFaAuthWrapper twoFaAuthWrapper);

    /**
     * Takes a Boolean object, so null can be passed here.
     */
    void setSessionFlag(Boolean deepLink);

    void reset();
}
