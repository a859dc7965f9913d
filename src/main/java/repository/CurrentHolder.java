/*
 * Holds a current ClaimListData, set by setCurrent and read by get.
 */
package repository;

import com.elrifen.d_entity.bean.ClaimListData;

public interface CurrentHolder {
   ClaimListData get();

   void setCurrent(ClaimListData data);
}
