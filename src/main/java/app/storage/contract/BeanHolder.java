/*
 * Declares a set-and-get pair for a single ReimbursementEntity.
 */
package app.storage.contract;

import com.elrifen.d_entity.bean.ReimbursementEntity;

public interface BeanHolder {
    void setBean(ReimbursementEntity bean);

    ReimbursementEntity get();
}
