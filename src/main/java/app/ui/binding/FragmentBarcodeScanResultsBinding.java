/*
 * Binds the barcode scan results layout to one final field per view: a RelativeLayout holding
 * title, status and message text, a divider, and rescan, cancel and save buttons. inflate inflates
 * R.layout.FRAGMENT_BARCODE_SCAN_RESULTS and delegates to bind, which is also the entry point when
 * the view tree already exists. bind either finds every view or throws, so a returned binding
 * never has a missing field.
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

public final class FragmentBarcodeScanResultsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView statusText;

    @NonNull
    public final MaterialTextView messageText;

    /**
     * Typed as a plain View, so findChildViewById accepts any view class under the divider ID.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialButton rescanButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final MaterialButton saveButton;

    private FragmentBarcodeScanResultsBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialTextView titleText, @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView messageText, @NonNull View divider,
            @NonNull MaterialButton rescanButton, @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.statusText = statusText;
        this.messageText = messageText;
        this.divider = divider;
        this.rescanButton = rescanButton;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBarcodeScanResultsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the returned View is the layout root itself. With
        // attachToParent true it is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.FRAGMENT_BARCODE_SCAN_RESULTS, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBarcodeScanResultsBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labeled block by break is the only way to reach the throw, because the
        // success path returns from inside it. id tracks the view currently being sought so the
        // error can name it.
        missingId: {
            id = R.id.titleText;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.statusText;
            MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.messageText;
            MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.rescanButton;
            MaterialButton rescanButton = ViewBindings.findChildViewById(rootView, id);
            if (rescanButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // The root is cast only after all seven children are found. A root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new FragmentBarcodeScanResultsBinding((RelativeLayout) rootView, titleText,
                    statusText, messageText, divider, rescanButton, cancelButton, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
