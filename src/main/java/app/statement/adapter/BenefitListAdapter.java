/*
 * Fills a list from one mixed list, where each ProgramType element is drawn as an uppercase
 * section header with an icon and each Benefit element is drawn as a row. A row's status label and
 * name width depend on the plan's state and its isV5Plan flag. Tapping an enabled row calls
 * openBenefitDetail, which records a rightward navigation direction in the shared Session and
 * picks a detail or secondary statement screen. It then either starts that screen or, for an
 * EnrolledPlan that is not a V5 plan, passes the plan name to the UnsupportedPlanListener.
 */
package app.statement.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.bean.Benefit;
import com.elrifen.ezreceipts.bean.CommuterBenefit;
import com.elrifen.ezreceipts.bean.Direction;
import com.elrifen.ezreceipts.bean.xml.accountstatement.EnrolledPlan;
import com.elrifen.ezreceipts.comm.ProgramType;
import com.elrifen.ezreceipts.comm.Session;
import com.elrifen.ezreceipts.ui.activity.AccountStatementCommuterDetailActivity;
import com.elrifen.ezreceipts.ui.activity.AccountStatementDetailActivity;
import com.elrifen.ezreceipts.ui.activity.AccountStatementsSecondaryActivity;
import com.elrifen.ezreceipts.ui.adapter.AdapterException;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.StringIds;

import java.util.ArrayList;
import java.util.Iterator;

import app.format.AccessibilityText;
import locator.ServiceLocator;

public class BenefitListAdapter extends BaseAdapter {
    /**
     * Receives the name of a tapped plan that cannot be opened; setListener sets it and
     * clearListener sets it to null.
     */
    protected UnsupportedPlanListener listener;
    /**
     * Raw list holding both ProgramType headers and Benefit rows in display order;
     * getItemViewType, getView and isEnabled tell them apart by runtime type.
     */
    private ArrayList benefits = new ArrayList();

    /**
     * Counts the session's enrolled plans that share planId, skipping FUTURE ones and keeping only
     * those that pass the session's extra state filter. ALL keeps every non-future match, CURRENT
     * keeps only CURRENT ones, and any other filter value keeps none. For example, plans with id 7
     * in states PAST, CURRENT and FUTURE give 2 under ALL and 1 under CURRENT. openBenefitDetail
     * sends a wellness plan to the secondary list screen when this count is above 1.
     */
    private int countVisiblePlans(long planId) {
        try {
            Iterator<EnrolledPlan> it = ((Session) ServiceLocator.get(Session.class)).getEnrolledPlans().iterator();
            int i = 0;
            while (it.hasNext()) {
                EnrolledPlan enrolledPlan = it.next();
                if (enrolledPlan.getId() == planId && enrolledPlan.getState() != EnrolledPlan.State.FUTURE) {
                    // Count the plan only when it passes the session's state filter
                    switch (((Session) ServiceLocator.get(Session.class)).getExtraEnrolledPlansStateFilter()) {
                        case ALL:
                            break;
                        case CURRENT:
                            if (enrolledPlan.getState() == EnrolledPlan.State.CURRENT) {
                                break;
                            }
                            // A continue inside a switch resumes the while loop, so the plan is
                            // skipped without reaching the increment.
                            continue;
                        default:
                            continue;
                    }
                    // Reached only through a break out of the switch, that is, when the plan
                    // passed the filter.
                    i++;
                }
            }
            return i;
        } catch (AdapterException unused) {
            return 0;
        }
    }

    /**
     * Builds the screen for a tapped row. A commuter benefit goes to the secondary list when isPMB
     * is set and to the commuter detail otherwise, both with its id and name as extras. A wellness
     * plan with more than one visible enrollment under its id goes to the secondary list with its
     * id and benefit type. Every other plan goes to the detail screen with the whole plan
     * serialized under "plan".
     */
    private void openBenefitDetail(int i, Benefit benefit, ViewGroup viewGroup, View view) {
        ((Session) ServiceLocator.get(Session.class)).setNavigationDirection(Direction.RIGHT);
        Intent intent;
        if (getItem(i) instanceof CommuterBenefit) {
            if (((CommuterBenefit) benefit).isPMB()) {
                intent = new Intent(viewGroup.getContext(), AccountStatementsSecondaryActivity.class);
            } else {
                intent = new Intent(viewGroup.getContext(), AccountStatementCommuterDetailActivity.class);
            }
            intent.putExtra("planId", benefit.getId());
            intent.putExtra("benefitName", benefit.getName());
        } else if (ProgramType.fromBenefitTypeId(((EnrolledPlan) benefit).getBenefitTypeID()) == ProgramType.WELLNESS) {
            if (countVisiblePlans(benefit.getId()) > 1) {
                intent = new Intent(viewGroup.getContext(), AccountStatementsSecondaryActivity.class);
                intent.putExtra("planId", benefit.getId());
                intent.putExtra("plan", ((EnrolledPlan) benefit).getBenefitTypeID());
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("plan", benefit);
                intent = new Intent(viewGroup.getContext(), AccountStatementDetailActivity.class);
                intent.putExtras(bundle);
            }
        } else {
            Bundle bundle2 = new Bundle();
            bundle2.putSerializable("plan", benefit);
            intent = new Intent(viewGroup.getContext(), AccountStatementDetailActivity.class);
            intent.putExtras(bundle2);
        }
        // Commuter benefits and V5 plans open the built intent; for a non-V5 EnrolledPlan the
        // intent is discarded and its name goes to the listener instead.
        if (!(benefit instanceof EnrolledPlan) || ((EnrolledPlan) benefit).isV5Plan()) {
            viewGroup.getContext().startActivity(intent);
        } else {
            this.listener.onUnsupportedPlan(benefit.getName());
        }
    }

    public void setListener(UnsupportedPlanListener unsupportedPlanListener) {
        try {
            this.listener = unsupportedPlanListener;
        } catch (AdapterException unused) {
        }
    }

    /**
     * Stores the given list by reference, so getCount and getView read whatever that list holds
     * when they run.
     */
    public void setBenefits(ArrayList arrayList) {
        try {
            this.benefits = arrayList;
        } catch (AdapterException unused) {
        }
    }

    public void clearListener() {
        try {
            this.listener = null;
        } catch (AdapterException unused) {
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        try {
            return this.benefits.size();
        } catch (AdapterException unused) {
            return 0;
        }
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        try {
            return this.benefits.get(i);
        } catch (AdapterException unused) {
            return null;
        }
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The position doubles as the id, so a given item's id changes whenever the list is
        // reordered or replaced.
        return (long) i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getItemViewType(int i) {
        // Returns type 0 for ProgramType headers and 1 for everything else, matching
        // getViewTypeCount, so a recycled view always has the layout its branch in getView
        // expects.
        try {
            return getItem(i) instanceof ProgramType ? 0 : 1;
        } catch (AdapterException unused) {
            return 0;
        }
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, final ViewGroup viewGroup) {
        String status;
        String statusText;
        String title;
        Object item = getItem(i);
        if (item instanceof ProgramType) {
            ProgramType programType = (ProgramType) item;
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), ViewIds.benefitHeaderLayout, null);
            }
            MaterialTextView materialTextView = (MaterialTextView) view.findViewById(ResourceIds.headerTitle);
            // VANPOOL, PARKING and COMMUTER share one commuter title label; program types without
            // a session label fall back to their own screen name.
            switch (programType) {
                case HEALTH_CARE:
                    title = ((Session) ServiceLocator.get(Session.class)).getTitle("ppt_common_hc_product_label").toUpperCase();
                    break;
                case VANPOOL:
                case PARKING:
                case COMMUTER:
                    title = ((Session) ServiceLocator.get(Session.class)).getTitle("ppt_common_com_product_label").toUpperCase();
                    break;
                case DEPENDENT_CARE:
                    title = ((Session) ServiceLocator.get(Session.class)).getTitle("ppt_common_dc_product_label").toUpperCase();
                    break;
                case WELLNESS:
                    title = ((Session) ServiceLocator.get(Session.class)).getTitle("ppt_common_well_product_label").toUpperCase();
                    break;
                default:
                    title = programType.getScreenName().toUpperCase();
                    break;
            }
            materialTextView.setText(title);
            // Puts the program icon at the start (left) edge; the zeros leave the other three
            // sides without a drawable.
            materialTextView.setCompoundDrawablesWithIntrinsicBounds(programType.getIconResourceId(), 0, 0, 0);
        } else {
            final Benefit benefit = (Benefit) item;
            if (view == null) {
                view = View.inflate(viewGroup.getContext(), ViewIds.benefitItemLayout, null);
            }
            MaterialTextView nameView = (MaterialTextView) view.findViewById(ResourceIds.benefitName);
            String screenName = benefit.getScreenName();
            nameView.setText(screenName);
            MaterialTextView materialTextView2 = (MaterialTextView) view.findViewById(ResourceIds.benefitStatus);
            ImageView imageView = (ImageView) view.findViewById(ResourceIds.benefitIcon);
            if (benefit instanceof EnrolledPlan) {
                EnrolledPlan enrolledPlan = (EnrolledPlan) benefit;
                // The values 0 and 4 are View.VISIBLE and View.INVISIBLE. PAST shows the past-plan
                // label, which also becomes the accessibility status, while CURRENT hides the
                // label but keeps its space.
                switch (enrolledPlan.getState()) {
                    case PAST:
                        materialTextView2.setVisibility(0);
                        statusText = viewGroup.getResources().getString(StringIds.pastPlanLabel);
                        materialTextView2.setText(statusText);
                        imageView.setVisibility(0);
                        break;
                    case CURRENT:
                        materialTextView2.setVisibility(4);
                        imageView.setVisibility(0);
                        statusText = null;
                        break;
                    default:
                        statusText = null;
                        break;
                }
                // Non-V5 rows hide the status (8 is View.GONE) and let the name take the remaining
                // width (width 0, weight 1); V5 rows wrap the name (-2 is WRAP_CONTENT). Both
                // branches set width, height and weight because the row view may be recycled from
                // the other case.
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) ((MaterialTextView) view.findViewById(ResourceIds.benefitName)).getLayoutParams();
                if (!enrolledPlan.isV5Plan()) {
                    materialTextView2.setVisibility(8);
                    layoutParams2.width = 0;
                    layoutParams2.height = -2;
                    layoutParams2.weight = 1.0f;
                } else {
                    layoutParams2.height = -2;
                    layoutParams2.width = -2;
                    layoutParams2.weight = 0.0f;
                }
                ((MaterialTextView) view.findViewById(ResourceIds.benefitName)).setLayoutParams(layoutParams2);
                status = statusText;
            } else {
                status = null;
            }
            // Commuter rows keep the status slot's space but hide it.
            if (benefit instanceof CommuterBenefit) {
                materialTextView2.setVisibility(4);
            }
            View findViewById = view.findViewById(ResourceIds.benefitRow);
            StringBuilder insert = new StringBuilder().append(screenName);
            // The status is appended only when non-empty, so a past plan is announced as its name,
            // a comma and the past label, and every other row as its name alone.
            findViewById.setContentDescription(AccessibilityText.format(insert.append(!TextUtils.isEmpty(status) ? ", " + status : "").toString()));
            // The click handler is set or cleared on every bind, so a recycled row never keeps the
            // previous item's action.
            if (isEnabled(i)) {
                findViewById.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View view) {
                        BenefitListAdapter.this.openBenefitDetail(i, benefit, viewGroup, view);
                    }
                });
            } else {
                findViewById.setOnClickListener(null);
            }
        }
        return view;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns.
        return 2;
    }

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public boolean isEnabled(int i) {
        try {
            // Only benefit rows are tappable, which keeps headers inert and keeps the casts in
            // openBenefitDetail valid.
            return (getItem(i) instanceof EnrolledPlan) || (getItem(i) instanceof CommuterBenefit);
        } catch (AdapterException unused) {
            return false;
        }
    }

    /**
     * Called with the plan name when a tapped plan cannot be opened.
     */
    public interface UnsupportedPlanListener {
        void onUnsupportedPlan(String str);
    }
}
