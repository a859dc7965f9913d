/*
 * Feeds a list view with a statement's enrolled plan followed by its transactions, using five row
 * kinds: plan header (0), transaction (1), show-more (2), empty message (3) and loading label (4).
 * Callers push state through setTransactions, setLoading and setExpanded, and getCount and
 * getItemViewType derive every row position from that state, so the two must agree. getItem,
 * getItemId, getView and isEnabled all route through getItemViewType. None of the setters calls
 * notifyDataSetChanged, so the list shows new state only when it next queries the adapter.
 */
package app.statement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import app.listener.ShowMoreListener;

import com.elrifen.d_entity.bean.ActivityEntity;
import com.elrifen.ezreceipts.bean.xml.accountstatement.EnrolledPlan;
import com.elrifen.ezreceipts.ui.adapter.DetailAdapterException;
import com.elrifen.ezreceipts.ui.view.TransactionView;
import com.elrifen.ezreceipts.DimenIds;
import com.elrifen.ezreceipts.DrawableIds;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.StringIds;

import java.util.ArrayList;

import app.enrollment.PlanSummaryView;
import app.format.UiHelper;

public class StatementDetailAdapter extends BaseAdapter {
    private final ShowMoreListener controller;
    private EnrolledPlan plan;
    /**
     * Total number of transactions for the plan; -1 means not yet known (the loading row needs it)
     * and 0 produces the empty-message row.
     */
    private long totalCount;
    private ArrayList transactions = new ArrayList();
    private boolean expanded = false;
    private boolean loading = false;

    public StatementDetailAdapter(EnrolledPlan enrolledPlan, ShowMoreListener showMoreListener) {
        this.plan = enrolledPlan;
        this.controller = showMoreListener;
    }

    /**
     * The loading row shows only before anything has arrived: once a count is set or any
     * transaction is present, it disappears.
     */
    private boolean showsLoadingRow() {
        return this.loading && this.totalCount == -1 && this.transactions.isEmpty();
    }

    public boolean hasMoreItems() {
        try {
            // With 25 in total and 10 loaded, 25 > 10, so a show-more row is added; with -1 or 0
            // in total it never is.
            if (this.totalCount > ((long) this.transactions.size())) {
                return true;
            }
            return false;
        } catch (DetailAdapterException unused) {
            return false;
        }
    }

    public void setLoading(boolean z) {
        try {
            this.loading = z;
        } catch (DetailAdapterException unused) {
        }
    }

    public void setExpanded(boolean z) {
        try {
            this.expanded = z;
        } catch (DetailAdapterException unused) {
        }
    }

    public void setTransactions(ArrayList arrayList, long j) {
        try {
            this.transactions = arrayList;
            this.totalCount = j;
        } catch (DetailAdapterException unused) {
        }
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // Rows are the optional loading row, the plan header, the optional empty message, the
        // loaded transactions and the optional show-more row; for 25 total and 10 loaded this
        // gives 0+1+0+10+1 = 12.
        int count = (showsLoadingRow() ? 1 : 0) + 1 + (this.totalCount == 0 ? 1 : 0) + this.transactions.size();
        return hasMoreItems() ? count + 1 : count;
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        try {
            switch (getItemViewType(i)) {
                case 0:
                    return this.plan;
                case 1:
                    return this.transactions.get((int) getItemId(i));
                default:
                    return null;
            }
        } catch (DetailAdapterException unused) {
            return null;
        }
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        try {
            if (getItemViewType(i) != 1) {
                return 0;
            }
            // The plan header takes position 0, so position 3 maps to transaction index 2.
            return (long) (i - 1);
        } catch (DetailAdapterException unused) {
            return 0;
        }
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getItemViewType(int i) {
        // While loading, the count is 2 and position 1 is the loading row; this check runs first
        // so that position is not treated as a transaction.
        if (showsLoadingRow() && i == getCount() - 1) {
            return 4;
        }
        // With no transactions, position 1 holds the empty message instead of a transaction.
        if (this.totalCount == 0 && i == 1) {
            return 3;
        }
        if (i == 0) {
            return 0;
        }
        // The last position becomes show-more only when more transactions exist than are loaded;
        // in the 12-row example that is position 11.
        if (hasMoreItems() && i == getCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        Object obj;
        Context context;
        if (Integer.parseInt("0") != 0) {
            obj = null;
            context = null;
        } else {
            obj = getItem(i);
            context = viewGroup.getContext();
        }
        switch (getItemViewType(i)) {
            case 0:
                if (view == null) {
                    view = new PlanSummaryView(context);
                }
                ((PlanSummaryView) view).bindPlan(this.plan, false, this.expanded);
                break;
            case 1:
                if (view == null) {
                    view = new TransactionView(context);
                }
                TransactionView transactionView = (TransactionView) view;
                transactionView.setup((ActivityEntity) obj);
                // Background and margins are set again on every bind because the same view may be
                // recycled for another transaction.
                View container = view.findViewById(ResourceIds.transactionContainer);
                container.setBackground(ResourcesCompat.getDrawable(context.getResources(), DrawableIds.transactionBackground, context.getTheme()));
                // Full width and content height, with equal left, top and right margins and none
                // at the bottom.
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                int margin = (int) context.getResources().getDimension(DimenIds.transactionMargin);
                layoutParams.setMargins(margin, margin, margin, 0);
                container.setLayoutParams(layoutParams);
                break;
            case 2:
                view = UiHelper.inflateShowMore(context, view, this.controller, this.totalCount, this.transactions.size());
                break;
            case 3:
                view = UiHelper.inflateTextView(context, view, context.getString(StringIds.noTransactionsMessage));
                break;
            case 4:
                view = UiHelper.inflateLabelView(context, view);
                break;
        }
        return view;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getViewTypeCount() {
        // Must cover the type values 0 to 4 returned by getItemViewType so that each row kind
        // recycles only its own views.
        return 5;
    }

    @Override // android.widget.BaseAdapter, android.widget.ListAdapter
    public boolean isEnabled(int i) {
        try {
            int itemViewType = getItemViewType(i);
            // The empty-message and loading rows cannot be clicked; the other three kinds can.
            if (itemViewType == 3 || itemViewType == 4) {
                return false;
            }
            return true;
        } catch (DetailAdapterException unused) {
            return false;
        }
    }
}
