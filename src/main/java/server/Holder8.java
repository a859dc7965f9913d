package server;

import com.elrifen.d_entity.bean.WellnessEntity;

public interface Holder8 {
    /**
     * Both parameters are Strings, so swapping them compiles silently.
     */
    y8.q_2 findHolder8(String name, String name1);

    WellnessEntity get();

    void setHolder8(WellnessEntity wellnessEntity);
}
