/*
 * Holds a PnpValidationRolloverClaimList, with set, get and reset operations.
 */
package repository;

import com.elrifen.d_entity.bean.PnpValidationRolloverClaimList;

public interface SettingsHolder {
   void setRollovers(PnpValidationRolloverClaimList rollovers);

   PnpValidationRolloverClaimList get();

   void reset();
}
