package server;

import com.elrifen.d_entity.bean.ClaimEntity;

public interface PreferenceHolder {
    void setPreference(ClaimEntity claimEntity);

    /**
     * Returns y8.j_2, the same type ListQuery.queryByList returns.
     */
    y8.j_2 wrapPreference(ClaimEntity claimEntity);

    ClaimEntity get();

    void reset();
}
