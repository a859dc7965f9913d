/*
 * Declares context lookup, find and bind as three untyped Single methods. Beside them sit
 * synchronous getter and setter pairs for two held values: a CommuterDeepLinkParams persistence
 * object and a BenefitMonthsEntity preferences object.
 */
package server;

import com.elrifen.d_entity.bean.BenefitMonthsEntity;

import deeplink.CommuterDeepLinkParams;

public interface Context2 {
    io.reactivex.rxjava3.core.Single lookupContext(String accountType, String accountEmail);

    io.reactivex.rxjava3.core.Single findContext(String contextId);

    io.reactivex.rxjava3.core.Single bindContext(String origin, String uri);

    CommuterDeepLinkParams getPersistence();

    void setPreferences(BenefitMonthsEntity preferences);

    BenefitMonthsEntity getPreferences();

    void setPersistence(CommuterDeepLinkParams persistence);
}
