/*
 * Declares a CfmsSettingsEntity that is looked up by a string and set together with a URL string,
 * plus link creation returning an untyped Single.
 */
package server;

import com.elrifen.d_entity.bean.CfmsSettingsEntity;

public interface Linker {
    CfmsSettingsEntity findLink(String missingFilterType);

    void setLink(CfmsSettingsEntity cfmsSettingsEntity, String encryptUrl);

    io.reactivex.rxjava3.core.Single createLink(String url, String id, String id1);
}
