/*
 * Declares config access where loadConfig takes a key and a default entity and, like
 * getConfigValue, emits an untyped Single. The DisplayItemEntity file is read and written
 * synchronously.
 */
package server;

import com.elrifen.d_entity.bean.AutoPayOptionChangeEntity;
import com.elrifen.d_entity.bean.DisplayItemEntity;

import java.util.List;

public interface ConfigStore {
    io.reactivex.rxjava3.core.Single loadConfig(String key, AutoPayOptionChangeEntity defaultValue);

    io.reactivex.rxjava3.core.Single getConfigValue(String id);

    DisplayItemEntity getConfigFile();

    io.reactivex.rxjava3.core.Completable resetConfig();

    List listConfigs();

    void setConfigFile(DisplayItemEntity fullScreenLeadItem);
}
