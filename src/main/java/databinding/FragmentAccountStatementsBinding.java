/*
 * Binds the account statements layout, a RelativeLayout root holding an included header and a
 * RecyclerView, to typed fields. inflate builds the tree and passes it to bind. bind finds the
 * header view, wraps it in its own StatementsHeaderBinding, then finds the list, throwing on the
 * first view that is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;

public final class FragmentAccountStatementsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final StatementsHeaderBinding header;

    @NonNull
    public final RecyclerView list;

    private FragmentAccountStatementsBinding(@NonNull RelativeLayout rootView,
            @NonNull StatementsHeaderBinding header, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountStatementsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true the view is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.account_statements_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountStatementsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            // The header is fetched as a plain View because its type is set by the included
            // layout, not by this binding.
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // A header that lacks one of its own required views fails inside
            // StatementsHeaderBinding.bind, before the list is ever looked up.
            StatementsHeaderBinding header = StatementsHeaderBinding.bind(headerView);

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; another root type throws ClassCastException.
            return new FragmentAccountStatementsBinding((RelativeLayout) rootView, header, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
