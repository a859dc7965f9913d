package server;

import com.elrifen.d_entity.bean.ClaimEntity;

public interface PreferenceHolder {
    void setPreference(ClaimEntity claimEntity);

    /**
     * Returns y8.j_2, the same type ListQuery.queryByList returns.
     */
    io.reactivex.rxjava3.core.Observable wrapPreference(ClaimEntity claimEntity);

    ClaimEntity get();

    void reset();
}
