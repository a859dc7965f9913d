package server;

import com.elrifen.d_entity.bean.FourToggles;

public interface Holder10 {
    void setHolder10(FourToggles fourToggles);

    y8.q_2 findHolder10(String type);

    /**
     * Both parameters are Strings, so swapping them compiles silently.
     */
    y8.q_2 findHolder10Pair(String totalStageTime, String totalMicrCompletedAt);

    y8.q_2 saveHolder10(String policyType, FourToggles fourToggles);

    FourToggles get();
}
