/*
 * Declares a broad payroll summary contract that mixes setters, BigDecimal amounts, untyped lists
 * and asynchronous exports. It holds no state itself, so every rule about recalculating, resetting
 * and flushing lives in its implementations.
 */
package state;

import com.elrifen.d_entity.bean.ClaimType3;
import com.elrifen.d_entity.bean.DependentEntity;
import com.elrifen.d_entity.bean.MessageEntity;
import com.elrifen.d_entity.bean.ProviderEntity;
import com.elrifen.d_entity.bean.PnpClaimItemEntity;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface PayrollSummary {
    List getEntries();

    void recalculate();

    ProviderEntity getPrimaryType();

    String getCode();

    List getDetails();

    List getHistory();

    /**
     * BigDecimal keeps exact decimal amounts for the total, balance and limit, unlike the double
     * used by WellnessForm.
     */
    BigDecimal getTotal();

    ClaimType3 getStatus();

    List getLines();

    boolean isPaid();

    boolean isClosed();

    void setPeriod(DependentEntity period);

    void setCode(String code);

    List getWarnings();

    /**
     * One of six raw Single exports; the element type is not fixed, so callers cast what they
     * receive.
     */
    Single getExport();

    boolean isReady();

    PnpClaimItemEntity getBreakdown();

    void applyStatus(List items, ClaimType3 status);

    Single getExportFor(ProviderEntity type);

    void reset();

    void setLabel(String label);

    DependentEntity getPeriod();

    MessageEntity getOwner();

    boolean isEmpty();

    void flush();

    String getLabel();

    /**
     * This is a separate method from setPeriod, though both take a DependentEntity.
     */
    void setPeriodStart(DependentEntity period);

    String getSource();

    boolean isEnabled();

    Single getPreview();

    Single getSummaryExport();

    BigDecimal getBalance();

    Single getRawExport();

    ProviderEntity getSecondaryType();

    List getRows();

    void setType(ProviderEntity type);

    List getErrors();

    boolean isValid();

    Single getCsv();

    List getAllowances();

    void setBalance(BigDecimal balance);

    String getNote();

    boolean isLocked();

    void setSecondaryType(ProviderEntity type);

    BigDecimal getLimit();

    void setRows(List rows);
}
