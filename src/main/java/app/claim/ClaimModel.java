/*
 * Contract for a claim model. It has RxJava Single results for loading by id, deleting,
 * submitting, loading images and building image, save and submit tasks. It also has many boolean
 * status queries and hidden and selected flags. The Single types are raw, so callers cast the
 * emitted values themselves.
 */
package app.claim;

import com.elrifen.d_entity.bean.ClaimSubTypeList;
import com.elrifen.d_entity.bean.WellnessEntity;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Single;

public interface ClaimModel {
    Single loadById(long id);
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

    Single deleteAsync(boolean flag);
    Single submitAsync(boolean flag);
    Single loadImages(boolean flag);
    void save();
    Single createImageTask();
    void cancel();
    Single createSaveTask();
    Single createSubmitTask();
    String getTitle();

    WellnessEntity getClaimDetails();
    ClaimSubTypeList getClaim();
    int getCount();
    /**
     * Returns a raw HashMap; the key and value types are left to each implementation.
     */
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
