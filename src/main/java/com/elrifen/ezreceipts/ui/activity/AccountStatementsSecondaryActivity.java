/*
 * Builds the second-level statement list from the session rather than from objects passed in the
 * intent. If "benefitName" is present, the list shows the valid months of each commuter benefit
 * whose id equals "planId". Otherwise it holds every enrolled plan with that id that the session's
 * filter shows. The header uses "benefitName", then the first matching plan's screen name, then a
 * fixed title.
 */
package com.elrifen.ezreceipts.ui.activity;

import android.widget.ListView;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.bean.CommuterBenefit;
import com.elrifen.ezreceipts.bean.xml.accountstatement.EnrolledPlan;
import com.elrifen.ezreceipts.comm.Session;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;

import java.util.ArrayList;

import app.statement.adapter.AccountStatementAdapter;
import locator.ServiceLocator;

/**
 * Second level of the statements list, opened by BenefitListAdapter. A commuter (PMB) benefit
 * comes with "planId" and "benefitName" and lists its months; a wellness plan shared by several
 * visible plans comes with "planId" and "plan" (its benefit type id) and lists those plans, under
 * the session's state filter.
 */
public class AccountStatementsSecondaryActivity extends BaseActivity {

    private final AccountStatementAdapter adapter = new AccountStatementAdapter();

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_account_statements_secondary);

        long planId = getIntent().getLongExtra("planId", 0);
        Session session = (Session) ServiceLocator.get(Session.class);
        ArrayList<Object> items = new ArrayList<>();
        String title = getIntent().getStringExtra("benefitName");

        // The branch depends only on whether the extra exists, not on its value or on the session
        // having a commuter.
        if (getIntent().hasExtra("benefitName")) {
            if (session.getCommuter() != null) {
                for (CommuterBenefit benefit : session.getCommuter().getBenefits()) {
                    if (benefit.getId() == planId) {
                        items.addAll(benefit.getValidBenefitMonths());
                    }
                }
            }
        } else if (session.getEnrolledPlans() != null) {
            // Uses the same visibility rule as AccountStatementsActivity: CURRENT keeps current
            // plans, and anything else, including null, keeps all but future ones.
            AccountStatementsActivity.Filter filter = session.getExtraEnrolledPlansStateFilter();
            for (EnrolledPlan plan : session.getEnrolledPlans()) {
                boolean visible = filter == AccountStatementsActivity.Filter.CURRENT
                        ? plan.getState() == EnrolledPlan.State.CURRENT
                        : plan.getState() != EnrolledPlan.State.FUTURE;
                if (plan.getId() == planId && visible) {
                    items.add(plan);
                    // Only the first visible match sets the title; later plans with the same id
                    // are still listed.
                    if (title == null) {
                        title = plan.getScreenName();
                    }
                }
            }
        }

        HeaderLinearLayout header = findViewById(R.id.headerView);
        header.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON);
        header.setMode(HeaderLinearLayout.Mode.TOP);
        header.setHeaderTitle(title != null ? title : getString(R.string.account_statements_title));
        header.getLeftTv().setOnClickListener(v -> finish());

        // The adapter receives the id even when items is empty, for example when no plan with that
        // id passes the filter.
        adapter.setPlanId(planId);
        adapter.setItems(items);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
    }

    @Override
    protected String getScreenName() {
        return "Account Statements Secondary";
    }
}
