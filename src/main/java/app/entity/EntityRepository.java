package app.entity;

import com.elrifen.d_entity.bean.ImageInfo2;

import io.reactivex.rxjava3.core.Completable;

/**
 * Looks up entities by a long id or by name; the find and save methods return Completable.
 */
public interface EntityRepository {
    Completable saveEntity(long entityId, ImageInfo2 entity);
    Completable findEntityById(long entityId);
    /**
     * Unlike the find methods, this returns the ImageInfo2 itself instead of Completable.
     */
    ImageInfo2 loadEntity(long entityId);
    Completable findEntityByName(String entityName);
}
