/*
 * Holder contract to get, replace and reset one ChallengeEntity record.
 */
package app.holder;

import com.elrifen.d_entity.bean.ChallengeEntity;

public interface RecordHolder {
    ChallengeEntity get();
    void setRecord(ChallengeEntity newEntity);
    void reset();
}
