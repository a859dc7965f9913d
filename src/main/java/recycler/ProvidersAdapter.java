package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of items in rows made by a ViewHolderFactory; each row is bound with its item and
 * the listener set here.
 */
public class ProvidersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Makes the row holder for a view type; the holder must be a BaseViewHolder.
     */
    public interface ViewHolderFactory {
        Object create(ViewGroup parent, int viewType);
    }

    private ViewHolderFactory viewHolderFactory;
    private List<?> items = new ArrayList<>();
    private Object listener;

    public void setViewHolderFactory(ViewHolderFactory viewHolderFactory) {
        this.viewHolderFactory = viewHolderFactory;
    }

    public void setFactory(ViewHolderFactory viewHolderFactory) {
        setViewHolderFactory(viewHolderFactory);
    }

    public List<?> getItems() {
        return items;
    }

    /**
     * Replaces the items and redraws the whole list.
     */
    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void setListener(Object listener) {
        this.listener = listener;
    }

    public void setItemListener(Object listener) {
        setListener(listener);
    }

    public void setItemClickListener(Object listener) {
        setListener(listener);
    }

    public void setOnItemClickListener(Object listener) {
        setListener(listener);
    }

    public void setOnBenefitMonthClickListener(Object listener) {
        setListener(listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) viewHolderFactory.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    public void bindHolder(BaseViewHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    public void bindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(getItem(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
