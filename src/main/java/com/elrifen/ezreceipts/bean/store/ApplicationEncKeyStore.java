/*
 * Keeps ApplicationEncKey beans in the framework's BeanStore. Persistence goes through an
 * ApplicationEncKeyStoreDAO built over the SQLiteOpenHelper registered in ServiceLocator.
 */
package com.elrifen.ezreceipts.bean.store;

import android.database.sqlite.SQLiteOpenHelper;

import com.elrifen.ezreceipts.bean.ApplicationEncKey;
import com.elrifen.ezreceipts.bean.persistence.ApplicationEncKeyStoreDAO;
import com.elrifen.framework.bean.BeanStore;

import dao.BeanDao;
import locator.ServiceLocator;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class ApplicationEncKeyStore extends BeanStore<ApplicationEncKey> {
	@Override
	public BeanDao getDAO() {
		// Each call builds a new DAO. The null branch runs only if ApplicationEncKeyStoreException
		// escapes construction.
		try{
			return new ApplicationEncKeyStoreDAO((SQLiteOpenHelper) ServiceLocator.get(SQLiteOpenHelper.class));
		}
		catch (ApplicationEncKeyStoreException e){
			return null;
		}
	}
}
