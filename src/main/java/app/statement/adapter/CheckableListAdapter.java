/*
 * Base for single-choice lists: subclasses build new rows through createView. getView then adjusts
 * optional child views it finds by id. The top divider is hidden on the first row and the footer
 * appears only on the last row. The check mark is set for checkedPosition. The protected flags are
 * set by subclasses to turn these adjustments off.
 */
package app.statement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;

import com.elrifen.ezreceipts.ResourceIds;

import java.util.List;

public abstract class CheckableListAdapter extends BaseAdapter {
	protected List items;
	protected boolean showFooter;
	protected boolean footerEnabled = true;
	/**
	 * -1 checks no row, since positions start at 0.
	 */
	protected int checkedPosition = -1;
	protected boolean checkEnabled = true;

	public CheckableListAdapter(List<Object> items) {
		this.items = items;
	}

	protected abstract View createView(Context context, int position);

	public void setItems(List items) {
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
		if (convertView == null) {
			// createView runs only for new rows; recycled rows are reused whatever position they
			// held before.
			convertView = createView(parent.getContext(), position);
		}

		View downDivider = convertView.findViewById(ResourceIds.topDivider);
		if (downDivider != null) {
			// The first row gets no divider above it; every other row shows one.
			downDivider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
		}

		// The footer is only shown on the last row
		View general = convertView.findViewById(ResourceIds.footer);
		// With footerEnabled false the footer's visibility is left as it was.
		if (general != null && footerEnabled) {
			if (position == getCount() - 1)
				general.setVisibility(showFooter ? View.VISIBLE : View.GONE);
			else
				general.setVisibility(View.GONE);
		}

		Checkable radioButton = convertView.findViewById(ResourceIds.checkMark);
		// With checkEnabled false the check state is left as it was, so subclasses can manage it
		// themselves.
		if (radioButton != null && checkEnabled) {
			radioButton.setChecked(position == checkedPosition);
		}

		return convertView;
	}
}
