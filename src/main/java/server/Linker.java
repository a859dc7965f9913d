package server;

import com.elrifen.d_entity.bean.CfmsSettingsEntity;

public interface Linker {
    CfmsSettingsEntity findLink(String missingFilterType);

    void setLink(CfmsSettingsEntity cfmsSettingsEntity, String encryptUrl);

    /**
     * createLink takes three Strings in a row, so their order is not compiler-checked.
     */
    y8.q_2 createLink(String url, String id, String id1);
}
