/*
 * Binds one contact row: a LinearLayout root with an icon and two texts, title and subtitle.
 * ContactUsLayoutBinding calls bind directly for each row view, while inflate builds a standalone
 * row and then calls bind. bind checks the icon, then the subtitle, then the title, and throws
 * naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;

/**
 * One contact row of the contact us screen (chat, phone): icon, title and subtitle; the root is
 * the clickable row layout.
 */
public final class ContactUsRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconIv;

    /**
     * The same object as rootView: bind fills it by casting the root, so the row layout needs no
     * id of its own.
     */
    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final TextView subtitleTv;

    @NonNull
    public final TextView titleTv;

    private ContactUsRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
            @NonNull LinearLayout rowLayout, @NonNull TextView subtitleTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.iconIv = iconIv;
        this.rowLayout = rowLayout;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactUsRowBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout parameters here; adding is done separately, so bind receives
        // the row itself rather than parent.
        View root = inflater.inflate(R.layout.contact_us_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactUsRowBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so a break leaves it on the missing view; the order icon,
        // subtitle, title decides which one is reported when several are absent.
        missingId: {
            id = R.id.iconIv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            // Taken from the root instead of a lookup, so it cannot be missing; a root that is not
            // a LinearLayout throws ClassCastException here, after the icon was already found.
            LinearLayout rowLayout = (LinearLayout) rootView;

            id = R.id.subtitleTv;
            TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ContactUsRowBinding((LinearLayout) rootView, iconIv, rowLayout, subtitleTv,
                    titleTv);
        }
        // Reached only through a break, since every successful path returns inside the block;
        // getResourceName turns the int id into a name of the form package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
