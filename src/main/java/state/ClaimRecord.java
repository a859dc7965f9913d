/*
 * Declares a claim record of entities, untyped lists and one settable id.
 */
package state;

import com.elrifen.d_entity.bean.ExpenseTypeDefinitionEntity;
import com.elrifen.d_entity.bean.MessageEntity;

import java.util.List;

public interface ClaimRecord {
    MessageEntity getPrimary();

    List getLines();

    void setRecordId(long recordId);

    List getHistory();

    /**
     * Callers judge the result by its isValid alone.
     */
    ValidityCheck getValidity();

    ExpenseTypeDefinitionEntity getPolicy();

    MessageEntity getSecondary();
}
