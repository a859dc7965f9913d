/*
 * Shows statement entries in a list, each entry being either a BenefitMonth or an EnrolledPlan. A
 * BenefitMonth row shows its screen name and balance. An EnrolledPlan row shows its coverage
 * period, its available balance and a past-plan label. getView fills the same two text views for
 * both kinds and builds a matching content description from those texts. A tap stores a RIGHT
 * navigation direction in the shared Session, then starts the detail activity for that kind, with
 * the item serialized under "plan".
 */
package app.statement.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.elrifen.d_entity.bean.WWDate;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.StringIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.bean.Benefit;
import com.elrifen.ezreceipts.bean.BenefitMonth;
import com.elrifen.ezreceipts.bean.Direction;
import com.elrifen.ezreceipts.bean.xml.accountstatement.EnrolledPlan;
import com.elrifen.ezreceipts.comm.Session;
import com.elrifen.ezreceipts.ui.activity.AccountStatementCommuterDetailActivity;
import com.elrifen.ezreceipts.ui.activity.AccountStatementDetailActivity;
import com.elrifen.ezreceipts.ui.util.BaseConstants;

import java.util.ArrayList;

import app.format.AccessibilityText;
import locator.ServiceLocator;

public class AccountStatementAdapter extends BaseAdapter {
	/**
	 * Sent only to the commuter detail screen as the "planId" extra. It stays 0 until setPlanId is
	 * called.
	 */
	private long planId;
	/**
	 * Holds entries of mixed type: getView treats any entry that is not a BenefitMonth as an
	 * EnrolledPlan.
	 */
	private ArrayList items = new ArrayList<>();

	/**
	 * Looks the item up again by position when the row is tapped. The navigation direction is
	 * stored before startActivity, so it is already set when the new screen opens.
	 */
	private void openPlanDetail(int position, ViewGroup parent, View view) {
		Bundle b = new Bundle();
		b.putSerializable("plan", (Benefit)getItem(position));
		Intent i = new Intent(parent.getContext(), AccountStatementDetailActivity.class);
		i.putExtras(b);
		((Session) ServiceLocator.get(Session.class)).setNavigationDirection(Direction.RIGHT);
		parent.getContext().startActivity(i);
	}

	/**
	 * Gets the tapped month directly from the row's listener and adds the adapter's current planId
	 * alongside it.
	 */
	private void openCommuterDetail(BenefitMonth plan, View view) {
		Bundle b = new Bundle();
		b.putSerializable("plan", plan);
		Intent i = new Intent(view.getContext(), AccountStatementCommuterDetailActivity.class);
		i.putExtras(b);
		i.putExtra("planId", planId);
		((Session) ServiceLocator.get(Session.class)).setNavigationDirection(Direction.RIGHT);
		view.getContext().startActivity(i);
	}

	public void setPlanId(long planId) {
		this.planId = planId;
	}

	/**
	 * Replaces the list reference without notifying the list view, so the caller must refresh it
	 * afterwards.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; the texts, description and click listener below are
		// set again on every call.
		View view = convertView != null ? convertView : View.inflate(parent.getContext(), ViewIds.statementItem, null);
		String selection;
		MaterialTextView tvAmount = view.findViewById(ResourceIds.titleText);
		MaterialTextView tvSelection = view.findViewById(ResourceIds.balanceText);
		if(getItem(position) instanceof BenefitMonth) {
			BenefitMonth month = (BenefitMonth)getItem(position);
			tvAmount.setText(month.getScreenName());
			tvSelection.setText(BaseConstants.currencyFormat.format(month.getBalance()));
			// A month with screen name "March" is described as "March, " followed by the formatted
			// balance.
			selection = new StringBuilder().append(month.getScreenName()).append(", ").append(BaseConstants.currencyFormat.format(month.getBalance())).toString();
			view.setOnClickListener(v -> openCommuterDetail(month, v));
		} else {
			EnrolledPlan plan = (EnrolledPlan)getItem(position);
			WWDate from = plan.getCoverageStartDate();
			WWDate to = plan.getCoverageEndDate();
			String date;
			// A coverage period inside one month is shown as that month, otherwise as a date range
			if(from.getMonth() == to.getMonth() && from.getYear() == to.getYear() ) {
				// A period that starts and ends in the same month of one year shows only the month
				// and year, for example "Mar 2024".
				date = from.toFormattedDate("MMM yyyy");
			} else {
				// A period that spans months or years shows both ends as short dates joined by " -
				// ".
				date = new StringBuilder().append(from.toFormattedDate("M/d/yy")).append(" - ").append(to.toFormattedDate("M/d/yy")).toString();
			}
			String amount = BaseConstants.currencyFormat.format(plan.getAvailableBalance());
			tvAmount.setText(date);
			tvSelection.setText(amount);

			MaterialTextView tvDate = view.findViewById(ResourceIds.pastLabel);
			tvDate.setText(parent.getContext().getString(StringIds.pastPlan));
			selection = new StringBuilder().append(date).append(", ").append(amount).toString();
			// Past plans also get the label appended to the spoken description. INVISIBLE keeps
			// the label's space, so both row kinds line up.
			if(plan.getState() == EnrolledPlan.State.PAST) {
				tvDate.setVisibility(View.VISIBLE);
				selection = new StringBuilder().append(selection).append(", ").append(parent.getContext().getString(StringIds.pastPlan)).toString();
			} else {
				tvDate.setVisibility(View.INVISIBLE);
			}

			// The listener captures position and parent, and openPlanDetail reads the item at that
			// position when tapped.
			view.setOnClickListener(v -> openPlanDetail(position, parent, v));
		}

		// Screen readers read the combined text set above rather than each text view on its own.
		view.setContentDescription(AccessibilityText.describe(selection));
		return view;
	}
}
