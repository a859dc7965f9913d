package server;

import com.elrifen.d_entity.bean.BenefitMonthsEntity;

import deeplink.CommuterDeepLinkParams;

public interface Context2 {
    /**
     * Both parameters are Strings, so swapping them compiles silently.
     */
    y8.q_2 lookupContext(String accountType, String accountEmail);

    y8.q_2 findContext(String contextId);

    /**
     * origin and uri are both Strings, so keep their order at each call.
     */
    y8.q_2 bindContext(String origin, String uri);

    CommuterDeepLinkParams getPersistence();

    void setPreferences(BenefitMonthsEntity preferences);

    BenefitMonthsEntity getPreferences();

    void setPersistence(CommuterDeepLinkParams persistence);
}
