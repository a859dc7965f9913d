package server;

import com.elrifen.d_entity.bean.MemberPlan;

public interface Settings2 {
    /**
     * value is a primitive boolean, so null cannot be passed.
     */
    y8.q_2 setOption(String enabledPolicy, boolean value);

    y8.q_2 findOption(String id, String policyId);

    MemberPlan get();

    void setOptions2(MemberPlan options);
}
