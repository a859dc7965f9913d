package server;

import com.elrifen.d_entity.bean.ClaimEntity;

public interface PreferenceHolder {
    void setPreference(ClaimEntity claimEntity);

    /**
     * Returns Observable, the same type ListQuery.queryByList returns.
     */
    io.reactivex.rxjava3.core.Observable wrapPreference(ClaimEntity claimEntity);

    ClaimEntity get();

    void reset();
}
