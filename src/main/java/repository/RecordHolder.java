/*
 * Holds a PnpClaimsEntity, with set, get and reset operations.
 */
package repository;

import com.elrifen.d_entity.bean.PnpClaimsEntity;

public interface RecordHolder {
   void setRecord(PnpClaimsEntity record);

   PnpClaimsEntity get();

   void reset();
}
