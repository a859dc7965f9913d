/*
 * Binds the transaction date layout: a LinearLayout root with a top border view, an inner
 * LinearLayout holding day-of-week, day-of-month and year text views, and a bottom border view.
 * Besides inflate, its bind is called by TransactionItemBinding on the date container it finds, so
 * this class also serves as a nested binding. bind checks all six children in order and throws
 * naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.textview.MaterialTextView;

public final class TransactionDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so callers get only View methods such as visibility and background; the
     * same holds for tvReceiptDateBorderBottom.
     */
    @NonNull
    public final View tvReceiptDateBorder;

    @NonNull
    public final LinearLayout llReceiptDate;

    @NonNull
    public final MaterialTextView tvReceiptDateDayOfWeek;

    @NonNull
    public final MaterialTextView tvReceiptDateDayOfMonth;

    @NonNull
    public final MaterialTextView tvReceiptDateYear;

    @NonNull
    public final View tvReceiptDateBorderBottom;

    private TransactionDateBinding(@NonNull LinearLayout rootView,
            @NonNull View tvReceiptDateBorder, @NonNull LinearLayout llReceiptDate,
            @NonNull MaterialTextView tvReceiptDateDayOfWeek,
            @NonNull MaterialTextView tvReceiptDateDayOfMonth,
            @NonNull MaterialTextView tvReceiptDateYear, @NonNull View tvReceiptDateBorderBottom) {
        this.rootView = rootView;
        this.tvReceiptDateBorder = tvReceiptDateBorder;
        this.llReceiptDate = llReceiptDate;
        this.tvReceiptDateDayOfWeek = tvReceiptDateDayOfWeek;
        this.tvReceiptDateDayOfMonth = tvReceiptDateDayOfMonth;
        this.tvReceiptDateYear = tvReceiptDateYear;
        this.tvReceiptDateBorderBottom = tvReceiptDateBorderBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionDateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding the root afterwards means a true
        // attachToParent with a null parent fails at addView rather than in the inflater.
        View root = inflater.inflate(R.layout.transaction_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionDateBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, and id is overwritten before each one. After a break it
        // holds the ID of the first child not found, and later children are not searched.
        missingId: {
            id = R.id.tvReceiptDateBorder;
            View tvReceiptDateBorder = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiptDateBorder == null) {
                break missingId;
            }

            id = R.id.llReceiptDate;
            LinearLayout llReceiptDate = ViewBindings.findChildViewById(rootView, id);
            if (llReceiptDate == null) {
                break missingId;
            }

            id = R.id.tvReceiptDateDayOfWeek;
            MaterialTextView tvReceiptDateDayOfWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiptDateDayOfWeek == null) {
                break missingId;
            }

            id = R.id.tvReceiptDateDayOfMonth;
            MaterialTextView tvReceiptDateDayOfMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiptDateDayOfMonth == null) {
                break missingId;
            }

            id = R.id.tvReceiptDateYear;
            MaterialTextView tvReceiptDateYear = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiptDateYear == null) {
                break missingId;
            }

            id = R.id.tvReceiptDateBorderBottom;
            View tvReceiptDateBorderBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiptDateBorderBottom == null) {
                break missingId;
            }

            // The root must be a LinearLayout; when bound as a nested layout from
            // TransactionItemBinding, the view with the date container's id is what gets cast
            // here.
            return new TransactionDateBinding((LinearLayout) rootView, tvReceiptDateBorder,
                    llReceiptDate, tvReceiptDateDayOfWeek, tvReceiptDateDayOfMonth,
                    tvReceiptDateYear, tvReceiptDateBorderBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
