/*
 * Holds a selected ClaimListData, set by setSelected and read by get.
 */
package repository;

import com.elrifen.d_entity.bean.ClaimListData;

public interface SelectionHolder {
   ClaimListData get();

   void setSelected(ClaimListData data);
}
