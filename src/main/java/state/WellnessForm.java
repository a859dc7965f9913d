package state;

import com.elrifen.d_entity.bean.ClaimEntity;
import com.elrifen.d_entity.bean.ClaimType2;
import com.elrifen.d_entity.bean.CommuterBenefitData;
import com.elrifen.d_entity.bean.ExpenseValidationEntity;
import com.elrifen.d_entity.bean.PayMeSummary;
import com.elrifen.d_entity.bean.PfaSettingsEntity;
import com.elrifen.d_entity.bean.WWDate;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Several methods return raw Lists, so element types are not checked at compile time.
 */
public interface WellnessForm {
    /**
     * resetAll, resetState, clear and clearErrors are separate operations.
     */
    void resetAll();

    void submit();

    void setNote(String note);

    PfaSettingsEntity getAssessment();

    boolean isComplete();

    /**
     * An entry is added from a label, a date, free text and a raw item list.
     */
    void addEntry(String label, WWDate date, String text, List items);

    boolean isSaved();

    void setTitle(String title);

    boolean isReady();

    boolean isLocked();

    void setCount(int count);

    boolean hasErrors();

    boolean isDirty();

    boolean isValid();

    void reload();

    String getCode();

    /**
     * This is an Observable rather than a Single, so it may emit more than one value.
     */
    Observable getProfile();

    CommuterBenefitData.CommuterAccount.Status getStatus();

    double getTotal();

    boolean isFlagged();

    boolean isAllowed(int value);

    void setDate(WWDate date);

    PayMeSummary getCategory();

    void setAssessment(PfaSettingsEntity settings);

    String getName();

    ClaimEntity getOwner();

    WWDate getStartDate();

    boolean isPending();

    void save();

    boolean isOpen();

    boolean isEditable();

    void setName(String name);

    void setEnabled(boolean enabled);

    WWDate getEndDate();

    long getId();

    void clearErrors();

    void setEndDate(WWDate date);

    boolean isRequired();

    List getItems();

    WWDate getLastUpdated();

    String getDescription();

    /**
     * Looks up by a long id and returns an ExpenseValidationEntity.
     */
    ExpenseValidationEntity findRecord(long id);

    WWDate getCreatedDate();

    boolean isArchived();

    boolean isVisible();

    boolean isSubmitted();

    String getReference();

    void resetState();

    WWDate getDeadline();

    ClaimType2 getPolicy();

    void validate();

    void setComment(String comment);

    int getCount();

    boolean isExpired();

    boolean isDraft();

    List getAttachments();

    void setApproved(boolean approved);

    void setRequired(boolean required);

    void clear();

    boolean isNew();

    boolean isDeleted();

    /**
     * The flag is a boxed Boolean, so null is a possible third state next to true and false.
     */
    void setAmount(double amount, Boolean flag);

    boolean hasTag(String tag);
}
