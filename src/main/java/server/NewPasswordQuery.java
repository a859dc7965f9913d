package server;

import com.elrifen.d_entity.bean.NewPasswordEntity;

public interface NewPasswordQuery {
    /**
     * Single-method interface that takes a whole NewPasswordEntity rather than a String.
     */
    y8.q_2 findByNewPassword(NewPasswordEntity pass);
}
