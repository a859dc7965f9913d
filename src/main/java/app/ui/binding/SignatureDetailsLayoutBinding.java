/*
 * Binds the signature details layout: a signature view and the list of claim items, held under a
 * RelativeLayout root. Use inflate to create and bind the layout in one step, or bind on an
 * already inflated root. Both return an instance only when both children exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.a_framework.ui.submit_flow.SignatureView;

public final class SignatureDetailsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SignatureView signatureView;

    @NonNull
    public final RecyclerView claimItemsList;

    private SignatureDetailsLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull SignatureView signatureView, @NonNull RecyclerView claimItemsList) {
        this.rootView = rootView;
        this.signatureView = signatureView;
        this.claimItemsList = claimItemsList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignatureDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; when attachToParent is
        // true the root is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_signature_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignatureDetailsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // signatureView is checked before claimItemsList, so if both are missing the exception
        // names signatureView; id tracks the failing lookup for the message.
        missingId: {
            id = R.id.signatureView;
            SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
            if (signatureView == null) {
                break missingId;
            }

            id = R.id.claimItemsList;
            RecyclerView claimItemsList = ViewBindings.findChildViewById(rootView, id);
            if (claimItemsList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new SignatureDetailsLayoutBinding((RelativeLayout) rootView, signatureView,
                    claimItemsList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
