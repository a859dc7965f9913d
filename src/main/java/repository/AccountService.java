/*
 * Declares account operations that return RxJava Singles: fetch by a key string, and update with
 * an AutoPayOptionChangeEntity.
 */
package repository;

import io.reactivex.rxjava3.core.Single;

import com.elrifen.d_entity.bean.AutoPayOptionChangeEntity;

public interface AccountService {
   Single updateAccount(String key, AutoPayOptionChangeEntity change);

   Single fetchAccount(String key);
}
