/*
 * Keeps UserLocalData beans in a BeanStore. Persistence goes through a UserLocalDataDAO built over
 * the SQLiteOpenHelper from ServiceLocator.
 */
package com.elrifen.ezreceipts.bean.store;

import android.database.sqlite.SQLiteOpenHelper;

import com.elrifen.ezreceipts.bean.UserLocalData;
import com.elrifen.ezreceipts.bean.persistence.UserLocalDataDAO;
import com.elrifen.framework.bean.BeanStore;

import dao.BeanDao;
import locator.ServiceLocator;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class UserLocalDataStore extends BeanStore<UserLocalData> {
	@Override
	public BeanDao getDAO() {
		// Each call builds a new DAO. A UserLocalDataStoreException during construction makes the
		// method return null.
		try{
			return new UserLocalDataDAO((SQLiteOpenHelper) ServiceLocator.get(SQLiteOpenHelper.class));
		}
		catch (UserLocalDataStoreException e){
			return null;
		}
	}
}
