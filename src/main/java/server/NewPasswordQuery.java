/*
 * Declares one lookup by a NewPasswordEntity, returning an untyped Single.
 */
package server;

import com.elrifen.d_entity.bean.NewPasswordEntity;

public interface NewPasswordQuery {
    io.reactivex.rxjava3.core.Single findByNewPassword(NewPasswordEntity pass);
}
