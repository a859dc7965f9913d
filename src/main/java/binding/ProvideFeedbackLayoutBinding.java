/*
 * View binding for the provideFeedbackLayout layout: a RelativeLayout root holding a feedback text
 * field and a submit button. bind checks the feedback field first and then the button, so if both
 * are absent the error names the feedback field. inflate is a shortcut that inflates the layout
 * and then binds it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ProvideFeedbackLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextInputEditText feedbackMessage;

    @NonNull
    public final MaterialButton submitButton;

    private ProvideFeedbackLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextInputEditText feedbackMessage, @NonNull MaterialButton submitButton) {
        this.rootView = rootView;
        this.feedbackMessage = feedbackMessage;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProvideFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.provideFeedbackLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, for example one created by a fragment.
     * The root itself must be a RelativeLayout, or the cast below fails with ClassCastException.
     */
    @NonNull
    public static ProvideFeedbackLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.feedbackMessage;
            TextInputEditText feedbackMessage = ViewBindings.findChildViewById(rootView, id);
            if (feedbackMessage == null) {
                break missingId;
            }

            id = R.id.submitButton;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new ProvideFeedbackLayoutBinding((RelativeLayout) rootView, feedbackMessage,
                    submitButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
