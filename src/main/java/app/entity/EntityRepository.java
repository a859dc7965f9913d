package app.entity;

import com.elrifen.d_entity.bean.ImageInfo2;

import y8.b_2;

/**
 * Looks up entities by a long id or by name; the find and save methods return b_2.
 */
public interface EntityRepository {
    b_2 saveEntity(long entityId, ImageInfo2 entity);
    b_2 findEntityById(long entityId);
    /**
     * Unlike the find methods, this returns the ImageInfo2 itself instead of b_2.
     */
    ImageInfo2 loadEntity(long entityId);
    b_2 findEntityByName(String entityName);
}
