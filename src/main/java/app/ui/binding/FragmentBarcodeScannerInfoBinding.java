/*
 * Maps the scanner summary layout onto final fields of a ViewBinding rooted at a RelativeLayout:
 * count, empty-state and warning text, plus show-totals and hide-summary buttons. Callers get an
 * instance from inflate, which creates the view tree, or from bind on an existing tree. Both paths
 * end in bind's ID checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentBarcodeScannerInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView countTv;

    @NonNull
    public final MaterialTextView emptyTv;

    @NonNull
    public final MaterialTextView warningTv;

    @NonNull
    public final MaterialButton showTotalsBtn;

    @NonNull
    public final MaterialButton hideSummaryBtn;

    private FragmentBarcodeScannerInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView countTv, @NonNull MaterialTextView emptyTv,
            @NonNull MaterialTextView warningTv, @NonNull MaterialButton showTotalsBtn,
            @NonNull MaterialButton hideSummaryBtn) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.emptyTv = emptyTv;
        this.warningTv = warningTv;
        this.showTotalsBtn = showTotalsBtn;
        this.hideSummaryBtn = hideSummaryBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBarcodeScannerInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates R.layout.fragment_barcode_scanner_info without attaching, so the result is the
        // layout root handed to bind.
        View root = inflater.inflate(R.layout.fragment_barcode_scanner_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBarcodeScannerInfoBinding bind(@NonNull View rootView) {
        int id;
        // The five lookups run in order and break at the first null. For example, if countTv
        // exists but emptyTv does not, id ends as R.id.emptyTv and the later three views are never
        // searched.
        missingId: {
            id = R.id.countTv;
            MaterialTextView countTv = ViewBindings.findChildViewById(rootView, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.emptyTv;
            MaterialTextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            id = R.id.warningTv;
            MaterialTextView warningTv = ViewBindings.findChildViewById(rootView, id);
            if (warningTv == null) {
                break missingId;
            }

            id = R.id.showTotalsBtn;
            MaterialButton showTotalsBtn = ViewBindings.findChildViewById(rootView, id);
            if (showTotalsBtn == null) {
                break missingId;
            }

            id = R.id.hideSummaryBtn;
            MaterialButton hideSummaryBtn = ViewBindings.findChildViewById(rootView, id);
            if (hideSummaryBtn == null) {
                break missingId;
            }

            return new FragmentBarcodeScannerInfoBinding((RelativeLayout) rootView, countTv,
                    emptyTv, warningTv, showTotalsBtn, hideSummaryBtn);
        }
        // Builds the message from the resource name of the last ID tried, which is the one whose
        // lookup came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
