/*
 * Gives typed access to the title, subtitle, switch and two text views of the dialog_no_receipt
 * layout. inflate creates the tree and passes its root to bind. bind looks up the children in
 * order. A missing view leads to an exception naming its ID. The whole lookup sits in a try block
 * whose catch turns one imported exception type into a null result, so callers of bind or inflate
 * may receive null.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.databinding.DialogFragmentNoReceiptProvidedBinding$NullPointerException;

public final class DialogNoReceiptBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView; bind assigns the root itself rather than a looked-up
     * child.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final MaterialTextView hintView;

    @NonNull
    public final MaterialTextView labelView;

    @NonNull
    public final MaterialTextView subtitleView;

    @NonNull
    public final SwitchMaterial toggleSwitch;

    @NonNull
    public final MaterialTextView titleView;

    private DialogNoReceiptBinding(@NonNull RelativeLayout rootView, @NonNull MaterialTextView titleView,
            @NonNull MaterialTextView subtitleView, @NonNull RelativeLayout container,
            @NonNull SwitchMaterial toggleSwitch, @NonNull MaterialTextView labelView,
            @NonNull MaterialTextView hintView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.container = container;
        this.toggleSwitch = toggleSwitch;
        this.labelView = labelView;
        this.hintView = hintView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns whatever bind returns, so the result can be null when bind takes its catch branch.
     */
    public static DialogNoReceiptBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_no_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNoReceiptBinding bind(@NonNull View rootView) {
        // The catch handles only the imported
        // DialogFragmentNoReceiptProvidedBinding$NullPointerException type, and in that case bind
        // returns null instead of a binding.
        try {
            int id;
            missingId: {
                // Lookup order is no_receipt_title, no_receipt_subtitle, no_receipt_switch,
                // info_text, secondary_text. id always holds the ID last tried, so it names the
                // first missing view.
                id =R.id.no_receipt_title;
                MaterialTextView titleView= ViewBindings.findChildViewById(rootView,id);
                if (titleView == null) {
                    break missingId;
                }

                id =R.id.no_receipt_subtitle;
                MaterialTextView subtitleView= ViewBindings.findChildViewById(rootView,id);
                if (subtitleView == null) {
                    break missingId;
                }

                // parseInt is 0, so the else branch always runs. It sets container to the root
                // view and id to R.id.no_receipt_switch before the switch lookup.
                int parseInt = Integer.parseInt("0");
                RelativeLayout container;
                if (parseInt != 0) {
                    container = null;
                    id = 1;
                } else {
                    container = (RelativeLayout) rootView;
                    id =R.id.no_receipt_switch;
                }
                SwitchMaterial toggleSwitch= ViewBindings.findChildViewById(rootView,id);
                if (toggleSwitch == null) {
                    break missingId;
                }

                // labelView is read from R.id.info_text and hintView from R.id.secondary_text.
                // These IDs also appear in other layouts, but each lookup is limited to this
                // root's children.
                id =R.id.info_text;
                MaterialTextView labelView= ViewBindings.findChildViewById(rootView,id);
                if (labelView == null) {
                    break missingId;
                }

                id =R.id.secondary_text;
                MaterialTextView hintView= ViewBindings.findChildViewById(rootView,id);
                if (hintView != null) {
                    return new DialogNoReceiptBinding((RelativeLayout) rootView, titleView, subtitleView,
                        container, toggleSwitch, labelView, hintView);
                }
            }
            Resources res = rootView.getResources();
            // Integer.parseInt("0") is 0, so the full resource name of the missing ID is always
            // used in the message.
            String name = (Integer.parseInt("0") != 0 ? null : res.getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } catch (DialogFragmentNoReceiptProvidedBinding$NullPointerException e) {
            return null;
        }
    }
}
