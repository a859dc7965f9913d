/*
 * Declares a direct getter and setter for one UserProfileEntity value.
 */
package server;

import com.elrifen.d_entity.bean.UserProfileEntity;

public interface Holder6 {
    void setHolder6(UserProfileEntity userProfileEntity);

    UserProfileEntity get();
}
