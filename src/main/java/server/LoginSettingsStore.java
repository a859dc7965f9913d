package server;

import com.elrifen.d_entity.bean.ActiveVisibleFlags;
import com.elrifen.d_entity.bean.GetGovLoginAuthTokenEntity;
import com.elrifen.d_entity.bean.GovSettingsEntity;
import com.elrifen.d_entity.bean.LoginOptions;
import com.elrifen.d_entity.bean.LoginSettingsEntity;

import java.lang.reflect.InvocationTargetException;

public interface LoginSettingsStore {
    void setLoginSettings(LoginSettingsEntity loginSettingsEntity);

    LoginSettingsEntity getLoginSettings();

    void updateLoginSettings(LoginSettingsEntity loginSettingsEntity);

    ActiveVisibleFlags getSecurityPolicy();

    boolean isEnabled();

    boolean isLocked();

    void setSecurityPolicy(ActiveVisibleFlags securityPolicy);

    boolean isVerified();

    y8.q_2 verifyKey(String account);

    y8.q_2 findKey(String key);

    void clearCache();

    y8.q_2 lookupPair(String account, String providerId);

    y8.q_2 lookupName(String username);

    GovSettingsEntity getLoginConfig();

    long getTimeout();

    /**
     * rememberMe is a primitive boolean, so null cannot be passed for it.
     */
    y8.q_2 authenticate(String username, String password, boolean rememberMe);

    String getUserName();

    /**
     * Declares five checked reflection exceptions, and every caller must catch or rethrow each
     * one.
     */
    boolean checkAvailable() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;

    y8.q_2 submitLogin(GetGovLoginAuthTokenEntity loginPayloadEntity);

    /**
     * isAdmin and isCache sit next to each other as booleans, so swapping them compiles silently.
     */
    y8.q_2 connect(String username, boolean isAdmin, boolean isCache);

    y8.q_2 openSession(String username);

    void setActive(boolean active);

    y8.q_2 getStatus();

    void setLoginOptions(LoginOptions loginOptions);

    void removeKey(String alias);

    LoginSettingsEntity getLoginSettingsSnapshot();

    LoginOptions getLoginOptions();
}
