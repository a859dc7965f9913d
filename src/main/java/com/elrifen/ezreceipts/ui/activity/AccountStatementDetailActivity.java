package com.elrifen.ezreceipts.ui.activity;

import android.widget.ListView;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.bean.xml.accountstatement.EnrolledPlan;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;

import app.listener.ShowMoreListener;
import app.statement.adapter.StatementDetailAdapter;

/**
 * Statement of one plan, given as the serialized "plan" extra: the plan summary first, then its
 * transactions through StatementDetailAdapter.
 */
public class AccountStatementDetailActivity extends BaseActivity implements ShowMoreListener {

    private StatementDetailAdapter adapter;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_account_statement_detail);

        EnrolledPlan plan = (EnrolledPlan) getIntent().getSerializableExtra("plan");

        HeaderLinearLayout header = findViewById(R.id.headerView);
        header.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON);
        header.setMode(HeaderLinearLayout.Mode.TOP);
        header.setHeaderTitle(plan.getScreenName());
        header.getLeftTv().setOnClickListener(v -> finish());

        adapter = new StatementDetailAdapter(plan, this);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
    }

    /**
     * The show-more row expands the plan summary and redraws the list.
     */
    @Override
    public void onShowMore() {
        adapter.setExpanded(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String getScreenName() {
        return "Account Statement Detail";
    }
}
