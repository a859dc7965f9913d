/*
 * Declares a getter and setter pair for one ItemValue.
 */
package server;

import com.elrifen.d_entity.bean.ItemValue;

public interface ItemHolder {
    void setItemValue(ItemValue value);

    ItemValue getItemValue();
}
