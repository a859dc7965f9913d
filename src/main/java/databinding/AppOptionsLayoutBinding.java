/*
 * Holds the app-options layout's RelativeLayout root with its switch, action button and section
 * view, each looked up once by id so callers reach them as fields. inflate creates the tree and
 * defers to bind, which returns a holder only when all three ids are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import android.widget.Button;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class AppOptionsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwitchMaterial switchView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final View sectionView;

    private AppOptionsLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull SwitchMaterial switchView, @NonNull Button actionButton, @NonNull View sectionView) {
        this.rootView = rootView;
        this.switchView = switchView;
        this.actionButton = actionButton;
        this.sectionView = sectionView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps root the layout's own root for bind; the parent still
        // shapes its layout params.
        View root = inflater.inflate(R.layout.appOptionsLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppOptionsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.switchView;
            // A view carrying this id but of another class fails the implicit cast to
            // SwitchMaterial with ClassCastException rather than being reported missing.
            SwitchMaterial switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.sectionView;
            // sectionView is typed as plain View, so any view class with this id is accepted.
            View sectionView = ViewBindings.findChildViewById(rootView, id);
            if (sectionView == null) {
                break missingId;
            }

            return new AppOptionsLayoutBinding((RelativeLayout) rootView, switchView, actionButton, sectionView);
        }
        // id holds the first id that was not found; its resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
