/*
 * Gives typed access to the action button, list, switch and info text of the settings_list layout,
 * whose root is a LinearLayout. inflate creates the tree and passes its root to bind. bind finds
 * the four children by ID in order. It returns a binding when all are present, or throws naming
 * the first ID it could not find.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.R;

public final class SettingsListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final SwitchMaterial enableSwitch;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final ListView itemList;

    private SettingsListBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton actionButton,
            @NonNull ListView itemList, @NonNull SwitchMaterial enableSwitch,
            @NonNull MaterialTextView emptyText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.itemList = itemList;
        this.enableSwitch = enableSwitch;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout parameters only; attachToParent alone decides whether the
        // root is added to it.
        View root = inflater.inflate(R.layout.settings_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsListBinding bind(@NonNull View rootView) {
        // id always holds the ID last tried: action_button, list, enable_switch, then info_text. A
        // break therefore leaves the first missing ID in it.
        int id;
        missingId: {
            id =R.id.action_button;
            MaterialButton actionButton= ViewBindings.findChildViewById(rootView,id);
            if (actionButton == null) {
                break missingId;
            }

            // itemList comes from R.id.list and emptyText from R.id.info_text; these are the IDs
            // an error message will show.
            id =R.id.list;
            ListView itemList= ViewBindings.findChildViewById(rootView,id);
            if (itemList == null) {
                break missingId;
            }

            id =R.id.enable_switch;
            SwitchMaterial enableSwitch= ViewBindings.findChildViewById(rootView,id);
            if (enableSwitch == null) {
                break missingId;
            }

            id =R.id.info_text;
            MaterialTextView emptyText= ViewBindings.findChildViewById(rootView,id);
            if (emptyText != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new SettingsListBinding((LinearLayout) rootView, actionButton, itemList,
                    enableSwitch, emptyText);
            }
        }
        Resources res = rootView.getResources();
        // Integer.parseInt("0") is 0, so the name is always resolved with getResourceName(id).
        String name = (Integer.parseInt("0") != 0 ? null : res.getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
