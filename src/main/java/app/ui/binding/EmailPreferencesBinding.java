/*
 * Wraps an inflated email_preferences layout, exposing its header, authorization layout, scrolling
 * root and footer as typed fields. inflate creates the tree unattached, optionally adds it to the
 * parent, and passes it to bind. bind looks up the children in a fixed order (header, then auth,
 * then footer) and returns a binding only when all are found. Otherwise it throws a message
 * carrying the resource name of the first ID that could not be found.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.a_framework.ui.view.PrefAndCertAuthorizationLayout;
import com.elrifen.ezreceipts.databinding.FragmentPpEmailPreferencesBinding$NullPointerException;

public final class EmailPreferencesBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final PrefAndCertAuthorizationLayout authLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ScrollView scrollContent;

    private EmailPreferencesBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout headerLayout, @NonNull PrefAndCertAuthorizationLayout authLayout,
            @NonNull ScrollView scrollContent, @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.authLayout = authLayout;
        this.scrollContent = scrollContent;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    public static EmailPreferencesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root, so bind receives the ScrollView
        // and not the parent.
        View root = inflater.inflate(R.layout.email_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EmailPreferencesBinding bind(@NonNull View rootView) {
        try {
            int id;
            // The labelled block lets any failed lookup jump past the constructor while id still
            // holds the ID that was being searched.
            missingId: {
                id =R.id.header_layout;
                LinearLayout headerLayout= ViewBindings.findChildViewById(rootView,id);
                if (headerLayout == null) {
                    break missingId;
                }

                id =R.id.auth_layout;
                PrefAndCertAuthorizationLayout authLayout= ViewBindings.findChildViewById(rootView,id);
                if (authLayout == null) {
                    break missingId;
                }

                int parseInt = Integer.parseInt("0");
                ScrollView scrollContent;
                if (parseInt != 0) {
                    scrollContent = null;
                    id = 1;
                } else {
                    // The scrolling container is the root view itself, not a child, so it is cast
                    // rather than looked up, and id moves on to the footer.
                    scrollContent = (ScrollView) rootView;
                    id =R.id.footer_layout;
                }
                LinearLayout footerLayout= ViewBindings.findChildViewById(rootView,id);
                if (footerLayout != null) {
                    return new EmailPreferencesBinding((ScrollView) rootView, headerLayout, authLayout,
                        scrollContent, footerLayout);
                }
            }
            // Reached only after a lookup returned null; the name of the resource in id goes into
            // the exception message.
            Resources res = rootView.getResources();
            String name = (Integer.parseInt("0") != 0 ? null : res.getResourceName(id));
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        } catch (FragmentPpEmailPreferencesBinding$NullPointerException e) {
            return null;
        }
    }
}
