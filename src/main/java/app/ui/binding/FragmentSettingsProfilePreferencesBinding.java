/*
 * Wraps fragment_settings_profile_preferences, exposing its required ListView as listView beside
 * the RelativeLayout root. bind returns the holder or throws, naming the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;

public final class FragmentSettingsProfilePreferencesBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ListView listView;

    private FragmentSettingsProfilePreferencesBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsProfilePreferencesBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with parent but not attached, so layout params come from parent while the
        // caller's flag decides attachment; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_settings_profile_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsProfilePreferencesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup, so a break here always reports listView.
            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a RelativeLayout.
            return new FragmentSettingsProfilePreferencesBinding((RelativeLayout) rootView, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
