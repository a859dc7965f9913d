/*
 * Keeps StorageCfmsSettings beans in a BeanStore. Persistence goes through a CfmsSettingsDAO over
 * the ServiceLocator's SQLiteOpenHelper.
 */
package com.elrifen.ezreceipts.bean.store;

import android.database.sqlite.SQLiteOpenHelper;

import com.elrifen.ezreceipts.bean.StorageCfmsSettings;
import com.elrifen.ezreceipts.bean.persistence.CfmsSettingsDAO;
import com.elrifen.framework.bean.BeanStore;

import locator.ServiceLocator;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class CfmsSettingsStore extends BeanStore<StorageCfmsSettings> {
    @Override
    protected CfmsSettingsDAO getDAO() {
        // The return type is narrowed to CfmsSettingsDAO. Each call constructs a fresh DAO, and
        // the method yields null if CfmsSettingsStoreException is raised.
        try{
            return new CfmsSettingsDAO((SQLiteOpenHelper) ServiceLocator.get(SQLiteOpenHelper.class));
        }
        catch(CfmsSettingsStoreException e){
            return null;
        }
    }
}
