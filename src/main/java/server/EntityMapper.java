/*
 * Declares mapping of ContactInfoEntity values, with findMapped and getMapped each looking up by
 * one string and returning an untyped Single.
 */
package server;

import com.elrifen.d_entity.bean.ContactInfoEntity;

public interface EntityMapper {
    /**
     * mapEntity returns a ContactInfoEntity, while mapTo returns Single.
     */
    ContactInfoEntity mapEntity(ContactInfoEntity contactInfoEntity);

    io.reactivex.rxjava3.core.Single findMapped(String name);

    io.reactivex.rxjava3.core.Single getMapped(String key);

    io.reactivex.rxjava3.core.Single mapTo(ContactInfoEntity contactInfoEntity, String name);
}
