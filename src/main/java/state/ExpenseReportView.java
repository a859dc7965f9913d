package state;

import deeplink.CommuterDeepLinkParams;

import com.elrifen.d_entity.bean.CommuterBenefitData;

import java.util.List;

public interface ExpenseReportView {
    /**
     * Returns deep-link parameters rather than a computed summary value.
     */
    CommuterDeepLinkParams getSummary();

    List<app.statements.state.StatementEntry> getLines();

    boolean isEligible();

    /**
     * Sets the benefit month of the current commuter claim.
     */
    void setStatus(CommuterBenefitData.BenefitEntity.BenefitMonthEntity status);

    List<app.statements.state.StatementEntry> getAttachments();

    /**
     * The number of submit attempts of the commuter claim.
     */
    int getAmount();
}
