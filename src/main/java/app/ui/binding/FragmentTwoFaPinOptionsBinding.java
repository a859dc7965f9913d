/*
 * Binds fragment_two_fa_pin_options into a holder with two MaterialTextViews tv1 and tv2, a
 * RadioGroup choiceGroup and a MaterialButton sendOptionBtn under a RelativeLayout root. inflate
 * creates the tree and calls bind. bind checks the four children in that order and either builds
 * the holder or throws for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTwoFaPinOptionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView tv1;

    @NonNull
    public final MaterialTextView tv2;

    @NonNull
    public final RadioGroup choiceGroup;

    @NonNull
    public final MaterialButton sendOptionBtn;

    /**
     * Private, so that every instance passes through bind's null checks.
     */
    private FragmentTwoFaPinOptionsBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView tv1, @NonNull MaterialTextView tv2,
            @NonNull RadioGroup choiceGroup, @NonNull MaterialButton sendOptionBtn) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.choiceGroup = choiceGroup;
        this.sendOptionBtn = sendOptionBtn;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTwoFaPinOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is used for layout params only. Attachment depends on attachToParent below and
        // needs a non-null parent when true.
        View root = inflater.inflate(R.layout.fragment_two_fa_pin_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTwoFaPinOptionsBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. If tv2 and choiceGroup are both missing, the block
        // breaks at tv2 and the message names it.
        missingId: {
            id = R.id.tv1;
            MaterialTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            MaterialTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.choiceGroup;
            // The search starts from rootView, so choiceGroup may sit at any depth under it.
            RadioGroup choiceGroup = ViewBindings.findChildViewById(rootView, id);
            if (choiceGroup == null) {
                break missingId;
            }

            id = R.id.sendOptionBtn;
            MaterialButton sendOptionBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendOptionBtn == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root.
            return new FragmentTwoFaPinOptionsBinding((RelativeLayout) rootView, tv1, tv2,
                    choiceGroup, sendOptionBtn);
        }
        // Resolves the failing id into its package:id/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
