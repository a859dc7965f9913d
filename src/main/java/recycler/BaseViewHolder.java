package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a ProvidersAdapter; binds one item together with the adapter's listener.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(Object model, Object listener);

    protected String getString(int resId) {
        return itemView.getContext().getString(resId);
    }
}
