/*
 * Declares a held AppRatingInvitationStatusEntity with get, set and clear, plus a keyed put
 * returning an untyped Single.
 */
package server;

import com.elrifen.d_entity.bean.AppRatingInvitationStatusEntity;

public interface ValueSetter {
    io.reactivex.rxjava3.core.Single putValue(String key, AppRatingInvitationStatusEntity value);

    void clearValue();

    AppRatingInvitationStatusEntity get();

    void setValueRecord(AppRatingInvitationStatusEntity value);
}
