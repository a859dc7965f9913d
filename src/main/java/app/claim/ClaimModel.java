package app.claim;

import com.elrifen.d_entity.bean.ClaimSubTypeList;
import com.elrifen.d_entity.bean.WellnessEntity;

import java.util.HashMap;

import y8.q_2;

/**
 * Contract for a claim: status queries, load, save, submit and delete operations, and accessors
 * for the claim's details, count and cache.
 */
public interface ClaimModel {
    q_2 loadById(long id);
    boolean isLocked();
    boolean isAttached();
    boolean isSynced();
    boolean isEnabled();
    boolean isValid();
    boolean isEmpty2();
    boolean isBusy();
    boolean isRetryable();
    boolean isOnline();
    boolean isEditable();
    boolean isFinished();

    q_2 deleteAsync(boolean flag);
    q_2 submitAsync(boolean flag);
    q_2 loadImages(boolean flag);
    void save();
    q_2 createImageTask();
    void cancel();
    q_2 createSaveTask();
    q_2 createSubmitTask();
    String getTitle();

    WellnessEntity getClaimDetails();
    ClaimSubTypeList getClaim();
    int getCount();
    HashMap getCache();

    void notifyChanged();

    void close();
    void reset2();
    void setHidden(boolean hidden);
    boolean isHidden();
    void setSelected(boolean selected);
    boolean isSelected();
    boolean isPending();
    boolean isDirty();
}
