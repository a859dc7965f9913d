/*
 * Declares a getter and setter for one value of the nested NotificationMessageEntity.StorageKey
 * type.
 */
package server;

import com.elrifen.d_entity.bean.NotificationMessageEntity;

public interface StorageKeyHolder {
    NotificationMessageEntity.StorageKey getStorageKey();

    void setStorageKey(NotificationMessageEntity.StorageKey value);
}
