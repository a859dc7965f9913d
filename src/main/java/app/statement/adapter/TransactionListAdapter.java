/*
 * Lists a plan's transactions and can add one trailing special row. A show-more row appears when
 * planId exceeds the transaction count. An empty-message row appears when planId is 0. A pending
 * row appears for planId -1 with no transactions and hasPending set. getCount and getItemViewType
 * both derive these rows from the current data. getView builds each row kind, and only transaction
 * and show-more rows can be tapped.
 */
package app.statement.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.elrifen.ezreceipts.DimenIds;
import com.elrifen.ezreceipts.DrawableIds;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.StringIds;
import com.elrifen.ezreceipts.bean.xml.BaseTransaction;
import com.elrifen.ezreceipts.ui.view.TransactionView;

import app.format.UiHelper;
import app.listener.ShowMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionListAdapter extends BaseAdapter {

	private final Activity activity;
	private List transactions = new ArrayList();
	private long planId;
	private final ShowMoreListener listener;
	private boolean hasPending;

	private List getTransactions() {
		return transactions;
	}

	private boolean isPendingRowVisible() {
		// Needs all three conditions; the pending row can therefore only appear when the list is
		// empty.
		if(hasPending && planId == -1 && getTransactions().isEmpty()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	public boolean hasMoreRow() {
		// For example, planId 25 with 10 transactions gives true. planId 0 or -1 never does.
		return planId > getTransactions().size();
	}

	public TransactionListAdapter(Activity activity, ShowMoreListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void setHasPending(boolean hasPending) {
		this.hasPending = hasPending;
	}

	public void setData(List transactions, long planId) {
		this.transactions = transactions;
		this.planId = planId;
	}

	@Override
	public int getCount() {
		// Worked counts: 10 transactions with planId 25 give 11; an empty list with planId 0 gives
		// 1; an empty list with planId -1 and hasPending gives 1.
		return (getTransactions().size() + (hasMoreRow() ? 1 : 0) + (planId == 0 ? 1 : 0) + (isPendingRowVisible() ? 1 : 0));
	}

	@Override
	public Object getItem(int position) {
		// Special rows have no data item and return null.
		return getItemViewType(position) == 0 ? getTransactions().get((int)getItemId(position)) : null;
	}

	@Override
	public long getItemId(int position) {
		return getItemViewType(position) == 0 ? position : 0;
	}

	// 0: transaction row, 1: show-more row, 2: empty message row, 3: pending row
	@Override
	public int getItemViewType(int position) {
		// The pending case is tested first and claims the last position.
		if(isPendingRowVisible() && position == getCount() - 1) {
			return 3;
		}
		if(planId == 0) {
			// With planId 0, every position is reported as the empty message row, whatever the
			// list holds.
			return 2;
		}
		if(hasMoreRow() && position == getCount() - 1) {
			return 1;
		}
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		// ListView needs each returned type below this count; types 0 to 3 are returned.
		return 5;
	}

	@Override
	public boolean isEnabled(int position) {
		switch(getItemViewType(position)) {
			case 0:
			case 1:
				return true;
			case 2:
			case 3:
				return false;

		}
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch(getItemViewType(position)) {
			case 0:
				if (convertView == null) {
					// Views are recycled per type, so a non-null convertView here is always a
					// TransactionView.
					convertView = new TransactionView(activity);
				}
				((TransactionView)convertView).bind((BaseTransaction) getItem(position), true);
				View mContainer = convertView.findViewById(ResourceIds.container);
				// Background and margins are applied on every bind, not only when the view is
				// created.
				mContainer.setBackground(
						ResourcesCompat.getDrawable(activity.getResources(), DrawableIds.itemBackground, activity.getTheme()));
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				int margin = (int)activity.getResources().getDimension(DimenIds.listSpacing);
				// No bottom margin is set, so the gap between cards comes from each card's top
				// margin.
				layoutParams.setMargins(margin, margin, margin, 0);
				mContainer.setLayoutParams(layoutParams);
				break;
			case 1:
				// UiHelper receives planId and the current transaction count for the show-more
				// row.
				convertView = UiHelper.inflateShowMore(activity, convertView, listener, planId, transactions.size());
				Resources resources = convertView.getResources();
				int padding = resources.getDimensionPixelSize(DimenIds.listSpacing);
				// Vertical padding uses the same spacing dimension as the card margins.
				convertView.setPadding(0, padding, 0, padding);
				break;
			case 2:
				convertView = UiHelper.inflateTextView(activity, convertView, activity.getString(StringIds.noTransactions));
				break;
			case 3:
				convertView = UiHelper.inflateLabelView(activity, convertView);
				break;
		}
		return convertView;
	}
}
