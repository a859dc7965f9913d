/*
 * Shows enrollments as single-choice RecyclerView rows with the plan name as text and the check
 * taken from each item's selected flag. The adapter never changes selection itself, since selected
 * is final. The caller therefore handles every tap in the one shared listener and passes new items
 * to move the check.
 */
package app.statement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrifen.ezreceipts.bean.xml.userall.Enrollment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists enrollments by plan name with a check on the selected ones. Each row carries its item as
 * its tag, so the click listener reads the tapped enrollment from the view.
 */
public class EnrollmentAdapter extends RecyclerView.Adapter<EnrollmentAdapter.EnrollmentViewHolder> {

    /**
     * One row: the enrollment and whether it is the selected one. type tells row kinds apart.
     */
    public static class EnrollmentItem {
        public final int type;
        public final Enrollment enrollment;
        public final boolean selected;

        public EnrollmentItem(int type, Enrollment enrollment, boolean selected) {
            this.type = type;
            this.enrollment = enrollment;
            this.selected = selected;
        }
    }

    static class EnrollmentViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView textView;

        EnrollmentViewHolder(CheckedTextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    private final View.OnClickListener clickListener;
    private List<EnrollmentItem> items = new ArrayList<>();

    public EnrollmentAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stores the list as given without notifying the RecyclerView, so the caller must call a
     * notify method afterwards. The list must not be null, since getItemCount calls size on it.
     */
    public void setItems(List<EnrollmentItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public EnrollmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast relies on the platform single-choice row layout having a CheckedTextView as its
        // root. attachToRoot is false because RecyclerView adds the view itself.
        CheckedTextView view = (CheckedTextView) LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new EnrollmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnrollmentViewHolder holder, int position) {
        EnrollmentItem item = items.get(position);
        // A missing plan gives null text, which shows an empty row. A null enrollment would not
        // get this far, since getPlan is called on it.
        holder.textView.setText(item.enrollment.getPlan() != null ? item.enrollment.getPlan().getName() : null);
        holder.textView.setChecked(item.selected);
        // Tag and listener are set on every bind because holders are recycled, so a tap reads the
        // item now shown.
        holder.textView.setTag(item);
        holder.textView.setOnClickListener(clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type becomes the view type, but onCreateViewHolder ignores viewType. Every
        // type gets the same row; different types only keep holders in separate recycling pools.
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
