/*
 * Declares a collection of provider entities that can be added to, listed and given one selected
 * entry, plus a default message.
 */
package state;

import com.elrifen.d_entity.bean.MessageEntity;
import com.elrifen.d_entity.bean.ProviderEntity;

import java.util.List;

public interface ExpenseTypes {
    MessageEntity getDefault2();

    void addType(ProviderEntity type);

    List getTypes();

    ProviderEntity getSelected();

    void setSelected(ProviderEntity type);

    ProviderEntity getFirst();
}
