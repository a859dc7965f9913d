package server;

import com.elrifen.d_entity.bean.ContactInfoEntity;

public interface EntityMapper {
    /**
     * mapEntity returns a ContactInfoEntity, while mapTo returns y8.q_2.
     */
    ContactInfoEntity mapEntity(ContactInfoEntity contactInfoEntity);

    y8.q_2 findMapped(String name);

    y8.q_2 getMapped(String key);

    y8.q_2 mapTo(ContactInfoEntity contactInfoEntity, String name);
}
