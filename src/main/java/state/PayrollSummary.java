/*
 * Declares the surface of a payroll claim summary: accessors for code, label, note, source,
 * balance, total, limit, period and provider types, flags such as isPaid, isClosed and isLocked,
 * and export methods that each return an RxJava Single of Result.
 */
package state;

import com.elrifen.d_entity.bean.ClaimType3;
import com.elrifen.d_entity.bean.DependentEntity;
import com.elrifen.d_entity.bean.MessageEntity;
import com.elrifen.d_entity.bean.ProviderEntity;
import com.elrifen.d_entity.bean.PnpClaimItemEntity;
import com.elrifen.d_entity.bean.RolloverClaim;
import com.elrifen.d_entity.bean.TitledMessageEntity;
import com.elrifen.d_entity.bean.UnverifiedCardTransactionEntity;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.rxjava3.core.Single;
import result.Result;

public interface PayrollSummary {
    List<PnpClaimItemEntity> getEntries();

    void recalculate();

    ProviderEntity getPrimaryType();

    String getCode();

    List<RolloverClaim> getDetails();

    List<PnpClaimItemEntity> getHistory();

    /**
     * Money amounts here and in getBalance and getLimit are BigDecimal, so callers should compare
     * them with compareTo, since equals also compares scale.
     */
    BigDecimal getTotal();

    ClaimType3 getStatus();

    List<RolloverClaim> getLines();

    boolean isPaid();

    boolean isClosed();

    void setPeriod(DependentEntity period);

    void setCode(String code);

    List<UnverifiedCardTransactionEntity> getWarnings();

    /**
     * Each export variant returns a Single that emits one result (a value or an error).
     */
    Single<Result<?>> getExport();

    boolean isReady();

    PnpClaimItemEntity getBreakdown();

    void applyStatus(List<RolloverClaim> items, ClaimType3 status);

    Single<Result<?>> getExportFor(ProviderEntity type);

    void reset();

    void setLabel(String label);

    DependentEntity getPeriod();

    MessageEntity getOwner();

    boolean isEmpty();

    void flush();

    String getLabel();

    /**
     * Both setPeriod and setPeriodStart take a DependentEntity, but only getPeriod reads one back.
     */
    void setPeriodStart(DependentEntity period);

    String getSource();

    boolean isEnabled();

    Single<Result<?>> getPreview();

    Single<Result<?>> getSummaryExport();

    BigDecimal getBalance();

    Single<Result<?>> getRawExport();

    ProviderEntity getSecondaryType();

    /**
     * getRows and setRows use a raw List, so the compiler checks no element type for what is
     * stored or read.
     */
    List getRows();

    void setType(ProviderEntity type);

    List<TitledMessageEntity> getErrors();

    boolean isValid();

    Single<Result<?>> getCsv();

    List<UnverifiedCardTransactionEntity> getAllowances();

    void setBalance(BigDecimal balance);

    String getNote();

    boolean isLocked();

    void setSecondaryType(ProviderEntity type);

    BigDecimal getLimit();

    void setRows(List rows);

    void setSource(String source);
}
