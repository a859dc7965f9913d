package server;

import com.elrifen.d_entity.bean.AutoPayOptionChangeEntity;
import com.elrifen.d_entity.bean.DisplayItemEntity;

import java.util.List;

public interface ConfigStore {
    /**
     * The default is an AutoPayOptionChangeEntity, a different type from getConfigFile's result.
     */
    y8.q_2 loadConfig(String key, AutoPayOptionChangeEntity defaultValue);

    y8.q_2 getConfigValue(String id);

    DisplayItemEntity getConfigFile();

    y8.b_2 resetConfig();

    /**
     * listConfigs returns a raw List, so callers must cast each element.
     */
    List listConfigs();

    void setConfigFile(DisplayItemEntity fullScreenLeadItem);
}
