/*
 * Declares synchronous find, save, remove and list operations on UserLocalDataEntity records, with
 * find and remove keyed by string ids.
 */
package server;

import com.elrifen.d_entity.bean.UserLocalDataEntity;

import java.util.List;

public interface Repository {
    UserLocalDataEntity findRepo(String accountId);

    void removeRepo(String id);

    void saveRepo(UserLocalDataEntity repo);

    List listRepo();
}
