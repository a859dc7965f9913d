/*
 * Callback that hands over an import file path, import method, settings entity, raw data map and
 * client configuration.
 */
package app.entity.callback;

import com.elrifen.d_entity.bean.ClientConfiguration2;
import com.elrifen.d_entity.bean.CfmsSettingsEntity;

import java.util.Map;

public interface ImportCallback {
    void onImportReady(String importFilePath, String dataImportMethod, CfmsSettingsEntity cfmsSettings, Map importData,
            ClientConfiguration2 cfmsType);
}
