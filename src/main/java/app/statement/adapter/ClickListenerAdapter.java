package app.statement.adapter;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * Base adapter that keeps a click listener given at construction and an optional Callback. The
 * callback is null until setCallback and again after clearCallback, so users must check it before
 * calling onChanged.
 */
public abstract class ClickListenerAdapter extends BaseAdapter {
	protected Callback callback;
	protected View.OnClickListener clickListener;

	public ClickListenerAdapter(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void clearCallback() {
		callback = null;
	}

	public interface Callback {
		void onChanged();
	}
}
