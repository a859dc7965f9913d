/*
 * Declares a holder for one ValuePair that can be set, read back and cleared.
 */
package factories;

import com.elrifen.d_entity.bean.ValuePair;

public interface BeanHolder {
    void setBean(ValuePair bean);
    ValuePair get();
    void clear();
}
