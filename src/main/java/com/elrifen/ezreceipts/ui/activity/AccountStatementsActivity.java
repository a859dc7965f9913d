/*
 * Shows the session's enrolled plans and commuter benefits as one flat list, with a ProgramType
 * header row followed by that type's entries. setupContent wires the header, the filter label and
 * the adapter, then showBenefits builds the rows. Tapping the label flips the filter stored in the
 * session and rebuilds the list. The adapter reports plans it can't show through
 * onUnsupportedPlan, and its listener is cleared in onDestroy.
 */
package com.elrifen.ezreceipts.ui.activity;

import android.widget.ListView;

import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.bean.CommuterBenefit;
import com.elrifen.ezreceipts.bean.xml.accountstatement.EnrolledPlan;
import com.elrifen.ezreceipts.comm.ProgramType;
import com.elrifen.ezreceipts.comm.Session;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.statement.adapter.BenefitListAdapter;
import locator.ServiceLocator;

/**
 * Lists the session's benefits under program-type headers. The filter label switches between the
 * current plans and all plans that are not in the future; the choice is kept in the session, where
 * the adapter reads it again when it counts a wellness plan's statements.
 */
public class AccountStatementsActivity extends BaseActivity implements BenefitListAdapter.UnsupportedPlanListener {

    public enum Filter {
        CURRENT,
        ALL
    }

    private final BenefitListAdapter adapter = new BenefitListAdapter();
    private MaterialTextView filterLabel;
    private MaterialTextView filterDescription;

    @Override
    protected void setupContent() {
        setContentView(R.layout.activity_account_statements);

        HeaderLinearLayout header = findViewById(R.id.headerView);
        header.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON);
        header.setMode(HeaderLinearLayout.Mode.TOP);
        header.setHeaderTitle(getString(R.string.account_statements_title));
        header.getLeftTv().setOnClickListener(v -> finish());

        filterLabel = findViewById(R.id.filterLabel);
        filterDescription = findViewById(R.id.filterDescription);
        filterLabel.setOnClickListener(v -> toggleFilter());

        adapter.setListener(this);
        ListView list = findViewById(R.id.list);
        list.setAdapter(adapter);
        showBenefits();
    }

    private Session session() {
        return (Session) ServiceLocator.get(Session.class);
    }

    private void toggleFilter() {
        // A stored value other than CURRENT, including null, flips to CURRENT; CURRENT flips to
        // ALL.
        Filter filter = session().getExtraEnrolledPlansStateFilter() == Filter.CURRENT ? Filter.ALL : Filter.CURRENT;
        session().setExtraEnrolledPlansStateFilter(filter);
        showBenefits();
    }

    /**
     * Each program type gets one header row, followed by its plans in session order. Commuter
     * benefits come last under the commuter header.
     */
    private void showBenefits() {
        Filter filter = session().getExtraEnrolledPlansStateFilter();
        // A null filter takes the else branch, so both the label text and plan visibility behave
        // as ALL.
        if (filter == Filter.CURRENT) {
            filterLabel.setText(getString(R.string.account_statements_current));
            filterDescription.setText(getString(R.string.account_statements_current_description));
        } else {
            filterLabel.setText(getString(R.string.account_statements_past));
            filterDescription.setText(getString(R.string.account_statements_past_description));
        }

        // LinkedHashMap orders the headers by the first appearance of each program type among
        // visible plans.
        Map<ProgramType, List<Object>> groups = new LinkedHashMap<>();
        List<EnrolledPlan> plans = session().getEnrolledPlans();
        if (plans != null) {
            for (EnrolledPlan plan : plans) {
                // CURRENT keeps only current plans. ALL keeps every plan except future ones, so
                // past and current plans both show.
                boolean visible = filter == Filter.CURRENT
                        ? plan.getState() == EnrolledPlan.State.CURRENT
                        : plan.getState() != EnrolledPlan.State.FUTURE;
                if (visible) {
                    ProgramType type = ProgramType.fromBenefitTypeId(plan.getBenefitTypeID());
                    if (!groups.containsKey(type)) {
                        groups.put(type, new ArrayList<>());
                    }
                    groups.get(type).add(plan);
                }
            }
        }
        // Commuter benefits are added after the plans. If a visible plan already mapped to
        // COMMUTER, they join that group in its place; otherwise the COMMUTER group goes last.
        if (session().getCommuter() != null) {
            List<CommuterBenefit> commuterBenefits = session().getCommuter().sortCommuterBenefits();
            if (!commuterBenefits.isEmpty()) {
                if (!groups.containsKey(ProgramType.COMMUTER)) {
                    groups.put(ProgramType.COMMUTER, new ArrayList<>());
                }
                groups.get(ProgramType.COMMUTER).addAll(commuterBenefits);
            }
        }

        // Example with p1 (type X, current), p2 (type Y, past) and p3 (type X, current): CURRENT
        // gives rows X, p1, p3; ALL gives X, p1, p3, Y, p2. Each row is either a ProgramType
        // header or an entry.
        ArrayList<Object> rows = new ArrayList<>();
        for (Map.Entry<ProgramType, List<Object>> group : groups.entrySet()) {
            rows.add(group.getKey());
            rows.addAll(group.getValue());
        }
        adapter.setBenefits(rows);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUnsupportedPlan(String planName) {
        // The plan name becomes the error text, with no title.
        showErrorMessage(null, planName, -1);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the adapter no longer calls back into this finished
        // activity.
        adapter.clearListener();
        super.onDestroy();
    }

    @Override
    protected String getScreenName() {
        return "Account Statements";
    }
}
