package repository;

import async.ResultSource;

import com.elrifen.d_entity.bean.AutoPayOptionChangeEntity;

/**
 * Both calls take the key first and return a ResultSource.
 */
public interface AccountService {
   ResultSource updateAccount(String key, AutoPayOptionChangeEntity change);

   ResultSource fetchAccount(String key);
}
