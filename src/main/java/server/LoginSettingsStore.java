/*
 * Declares a broad login-settings contract that mixes synchronous state with reactive calls. Held
 * values are reached through getter and setter pairs for LoginSettingsEntity, ActiveVisibleFlags
 * and LoginOptions, with plain boolean state checks beside them. Lookups, key verification,
 * authentication, login submission, connection, session opening and status all return untyped
 * Single results that callers must cast. checkAvailable declares five checked reflection
 * exceptions, so every caller must catch or declare them.
 */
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

    io.reactivex.rxjava3.core.Single verifyKey(String account);

    io.reactivex.rxjava3.core.Single findKey(String key);

    void clearCache();

    io.reactivex.rxjava3.core.Single lookupPair(String account, String providerId);

    io.reactivex.rxjava3.core.Single lookupName(String username);

    GovSettingsEntity getLoginConfig();

    /**
     * The timeout is a bare long, and this signature does not fix its unit.
     */
    long getTimeout();

    io.reactivex.rxjava3.core.Single authenticate(String username, String password, boolean rememberMe);

    String getUserName();

    boolean checkAvailable() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException;

    io.reactivex.rxjava3.core.Single submitLogin(GetGovLoginAuthTokenEntity loginPayloadEntity);

    io.reactivex.rxjava3.core.Single connect(String username, boolean isAdmin, boolean isCache);

    io.reactivex.rxjava3.core.Single openSession(String username);

    void setActive(boolean active);

    io.reactivex.rxjava3.core.Single getStatus();

    void setLoginOptions(LoginOptions loginOptions);

    void removeKey(String alias);

    LoginSettingsEntity getLoginSettingsSnapshot();

    LoginOptions getLoginOptions();
}
