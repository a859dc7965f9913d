/*
 * Declares an expense summary with untyped items, a category, an owner and a title, and a settable
 * integer level.
 */
package state;

import com.elrifen.d_entity.bean.FilesEntity;
import com.elrifen.d_entity.bean.MessageEntity;

import java.util.List;

public interface ExpenseSummary {
    void setLevel(int level);

    List getItems();

    FilesEntity getCategory();

    MessageEntity getOwner();

    String getTitle();
}
