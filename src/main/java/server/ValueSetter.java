package server;

import com.elrifen.d_entity.bean.AppRatingInvitationStatusEntity;

public interface ValueSetter {
    /**
     * putValue needs a key, while get and clearValue take none.
     */
    y8.q_2 putValue(String key, AppRatingInvitationStatusEntity value);

    void clearValue();

    AppRatingInvitationStatusEntity get();

    void setValueRecord(AppRatingInvitationStatusEntity value);
}
