package server;

import com.elrifen.d_entity.bean.SessionInfoEntity;

public interface Session3 {
    y8.q_2 findSession(String path);

    y8.q_2 getSession3();

    String getKey();

    y8.q_2 openSession3(String text, String s);

    void setKey(String key);

    /**
     * The active state is a primitive boolean, so isActive3 never returns null.
     */
    void setActive3(boolean isAutoPay);

    boolean isActive3();

    void setHolder11(SessionInfoEntity sessionInfo);

    SessionInfoEntity getHolder11();
}
