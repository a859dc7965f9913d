package state;

import com.elrifen.d_entity.bean.FilesEntity;
import com.elrifen.d_entity.bean.MessageEntity;

import java.util.List;

public interface ExpenseSummary {
    /**
     * The level is a plain int, with no range enforced by this interface.
     */
    void setLevel(int level);

    List getItems();

    FilesEntity getCategory();

    MessageEntity getOwner();

    String getTitle();

    /**
     * The details of the current claim; a saved signature there asks for a proof image.
     */
    com.elrifen.d_entity.bean.FilesEntity getConfiguration();

    boolean isOptedOut();

    /**
     * The notices shown on the claim summary.
     */
    List<com.elrifen.d_entity.bean.HeaderEntity> getMessages();
}
