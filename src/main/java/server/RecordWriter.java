/*
 * Declares one synchronous write that takes two strings, two settings beans and a raw Map, and
 * returns nothing.
 */
package server;

import com.elrifen.d_entity.bean.ClientConfiguration2;
import com.elrifen.d_entity.bean.CfmsSettingsEntity;

import java.util.Map;

public interface RecordWriter {
    void writeRecord(String reason, String password, CfmsSettingsEntity cfmsSettingsEntity, Map forShow, ClientConfiguration2 logoutStatusEntity);
}
