/*
 * Keeps Notification beans in a BeanStore. Persistence goes through a NotificationDAO created over
 * the SQLiteOpenHelper found in ServiceLocator.
 */
package com.elrifen.ezreceipts.bean.store;

import android.database.sqlite.SQLiteOpenHelper;

import com.elrifen.ezreceipts.bean.Notification;
import com.elrifen.ezreceipts.bean.persistence.NotificationDAO;
import com.elrifen.framework.bean.BeanStore;

import dao.BeanDao;
import locator.ServiceLocator;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class NotificationStore extends BeanStore<Notification> {
    @Override
    protected BeanDao getDAO() {
        // Each call constructs a new NotificationDAO. If NotificationStoreException is raised, the
        // store receives null in place of a DAO.
        try{
            return new NotificationDAO((SQLiteOpenHelper) ServiceLocator.get(SQLiteOpenHelper.class));
        }
        catch (NotificationStoreException e){
            return null;
        }
    }
}
