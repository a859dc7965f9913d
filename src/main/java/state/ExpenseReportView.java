/*
 * Declares an expense report view with untyped lists, an eligibility flag and one status setter.
 */
package state;

import deeplink.CommuterDeepLinkParams;

import com.elrifen.d_entity.bean.CommuterBenefitData;

import java.util.List;

public interface ExpenseReportView {
    CommuterDeepLinkParams getSummary();

    List getLines();

    boolean isEligible();

    void setStatus(CommuterBenefitData.CommuterAccount.Status status);

    List getAttachments();
}
