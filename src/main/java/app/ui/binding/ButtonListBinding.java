/*
 * Wraps an inflated button_list layout so callers reach its primary button and content layout
 * through typed fields. inflate builds the view tree unattached, optionally adds it to the parent,
 * then passes it to bind. bind looks up each required child by ID and either returns a filled
 * binding or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elrifen.ezreceipts.R;

public final class ButtonListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialButton primaryButton;

    private ButtonListBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton primaryButton, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself rather than the parent, which bind
        // needs; attaching is then done by hand on the next lines.
        View root = inflater.inflate(R.layout.button_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ButtonListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so when a lookup fails and the block
        // is left early, id still holds the missing view's ID for the error message.
        missingId: {
            id =R.id.primary_button;
            MaterialButton primaryButton= ViewBindings.findChildViewById(rootView,id);
            if (primaryButton == null) {
                break missingId;
            }

            id =R.id.content_layout;
            LinearLayout contentLayout= ViewBindings.findChildViewById(rootView,id);
            if (contentLayout != null) {
                return new ButtonListBinding((RelativeLayout) rootView, primaryButton, contentLayout);
            }
        }
        Resources res = rootView.getResources();
        String name = (Integer.parseInt("0") != 0 ? null : res.getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
