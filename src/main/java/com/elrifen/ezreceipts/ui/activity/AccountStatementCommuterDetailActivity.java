/*
 * Builds a commuter statement list for one plan id. When a BenefitMonth arrives in "plan", the
 * list holds only that month and the header shows its screen name. Otherwise the list holds the
 * valid months of every session commuter benefit whose id equals "planId". The header falls back
 * to a fixed string when no title is found.
 */
package com.elrifen.ezreceipts.ui.activity;

import android.widget.ListView;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.bean.BenefitMonth;
import com.elrifen.ezreceipts.bean.CommuterBenefit;
import com.elrifen.ezreceipts.comm.Session;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;

import java.util.ArrayList;

import app.statement.adapter.AccountStatementAdapter;
import locator.ServiceLocator;

/**
 * Commuter statement. Opened with "plan" (one BenefitMonth) and "planId" from the month list, it
 * shows that month; opened with "planId" and "benefitName" for a commuter benefit, it lists the
 * benefit's months, each of which opens this screen for the month.
 */
public class AccountStatementCommuterDetailActivity extends BaseActivity {

    private final AccountStatementAdapter adapter = new AccountStatementAdapter();

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_account_statement_commuter_detail);

        // A missing "planId" reads as 0, which matches only a commuter benefit whose id is 0.
        long planId = getIntent().getLongExtra("planId", 0);
        BenefitMonth month = (BenefitMonth) getIntent().getSerializableExtra("plan");
        ArrayList<Object> items = new ArrayList<>();
        // Starts as "benefitName" and is overwritten only on the single-month path.
        String title = getIntent().getStringExtra("benefitName");

        if (month != null) {
            items.add(month);
            title = month.getScreenName();
        } else {
            Session session = (Session) ServiceLocator.get(Session.class);
            // With no commuter in the session, the list stays empty but the screen still opens.
            if (session.getCommuter() != null) {
                for (CommuterBenefit benefit : session.getCommuter().getBenefits()) {
                    // Every matching benefit adds its months, so benefits sharing an id end up
                    // merged into one list.
                    if (benefit.getId() == planId) {
                        items.addAll(benefit.getValidBenefitMonths());
                    }
                }
            }
        }

        HeaderLinearLayout header = findViewById(R.id.headerView);
        header.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON);
        header.setMode(HeaderLinearLayout.Mode.TOP);
        header.setHeaderTitle(title != null ? title : getString(R.string.account_statement_commuter_detail_title));
        header.getLeftTv().setOnClickListener(v -> finish());

        adapter.setPlanId(planId);
        adapter.setItems(items);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
    }

    @Override
    protected String getScreenName() {
        return "Account Statement Commuter Detail";
    }
}
