/*
 * Declares session lookup, retrieval and opening through three untyped Single calls. It adds
 * synchronous getter and setter pairs for a string key, an active flag and an FcmTokenDataEntity.
 */
package server;

import com.elrifen.d_entity.bean.FcmTokenDataEntity;

public interface Session3 {
    io.reactivex.rxjava3.core.Single findSession(String path);

    io.reactivex.rxjava3.core.Single getSession3();

    String getKey();

    io.reactivex.rxjava3.core.Single openSession3(String text, String s);

    void setKey(String key);

    void setActive3(boolean isAutoPay);

    boolean isActive3();

    void setHolder11(FcmTokenDataEntity sessionInfo);

    FcmTokenDataEntity getHolder11();
}
