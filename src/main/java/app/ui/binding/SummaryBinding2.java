/*
 * Wraps one inflated summary item, with two row containers, nine text views and three buttons
 * under a RelativeLayout root. inflate inflates R.layout.item_summary and passes the root to bind.
 * bind resolves every child in a fixed nested order and calls the private constructor only when
 * all are present. If any is missing, control falls out of the nest to a NullPointerException
 * naming the first absent id, so a usable binding always has every field non-null.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.R;

public final class SummaryBinding2 implements ViewBinding {
    private final RelativeLayout root;

    /**
     * Taken from id bottomRow, and topRow from id topRow. Both are LinearLayouts, so swapping them
     * in the constructor call would still compile.
     */
    public final LinearLayout bottomRow;

    public final MaterialTextView amountText;

    public final MaterialTextView categoryText;

    public final MaterialButton cancelButton;

    public final MaterialTextView dateText;

    public final LinearLayout topRow;

    public final MaterialTextView noteText;

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    public final MaterialTextView subtitleText;

    public final MaterialTextView statusText;

    public final MaterialTextView taxText;

    public final MaterialTextView titleText;

    public final MaterialTextView totalText;

    /**
     * Parameters are grouped by type, two rows, then nine texts, then three buttons, which differs
     * from the field order. Because bind passes arguments positionally and nine share
     * MaterialTextView, a reordering here must be mirrored exactly in bind.
     */
    private SummaryBinding2(RelativeLayout rootView, LinearLayout bottomRow,
            LinearLayout topRow, MaterialTextView amountText,
            MaterialTextView categoryText, MaterialTextView dateText,
            MaterialTextView noteText, MaterialTextView statusText, MaterialTextView subtitleText,
            MaterialTextView taxText, MaterialTextView titleText,
            MaterialTextView totalText, MaterialButton cancelButton,
            MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.root = rootView;
        this.bottomRow = bottomRow;
        this.amountText = amountText;
        this.categoryText = categoryText;
        this.cancelButton = cancelButton;
        this.dateText = dateText;
        this.topRow = topRow;
        this.noteText = noteText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.taxText = taxText;
        this.titleText = titleText;
        this.totalText = totalText;
    }

    @Override
    public RelativeLayout getRoot() {
        // Overrides ViewBinding.getRoot with a RelativeLayout return type, so callers need no
        // cast.
        return this.root;
    }

    /**
     * The view is inflated without attaching so it picks up the parent's layout params. It is
     * added to parent only when attachToParent is true, and parent must then be non-null.
     */
    public static SummaryBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No exception is caught here, so a missing view always ends in the NullPointerException below
     * and never in a null return. The lookup order is rows, texts, then buttons.
     */
    public static SummaryBinding2 bind(View rootView) {
        // id is overwritten before each lookup and so ends up holding the first id whose view was
        // null.
        int id = R.id.bottomRow;
        LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
        if (bottomRow != null) {
            id = R.id.topRow;
            LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
            if (topRow != null) {
                id = R.id.amountText;
                MaterialTextView amountText = ViewBindings.findChildViewById(rootView, id);
                if (amountText != null) {
                    id = R.id.categoryText;
                    MaterialTextView categoryText = ViewBindings.findChildViewById(rootView, id);
                    if (categoryText != null) {
                        id = R.id.dateText;
                        MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
                        if (dateText != null) {
                            id = R.id.noteText;
                            MaterialTextView noteText = ViewBindings.findChildViewById(rootView, id);
                            if (noteText != null) {
                                id = R.id.statusText;
                                MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                    id = R.id.subtitleText;
                                    MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        id = R.id.taxText;
                                        MaterialTextView taxText = ViewBindings.findChildViewById(rootView, id);
                                        if (taxText != null) {
                                            id = R.id.titleText;
                                            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = R.id.totalText;
                                                MaterialTextView totalText = ViewBindings.findChildViewById(rootView, id);
                                                if (totalText != null) {
                                                    // The three buttons are checked last, so a layout
                                                    // missing both a text view and a button reports the
                                                    // text view.
                                                    id = R.id.cancelButton;
                                                    MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
                                                    if (cancelButton != null) {
                                                        id = R.id.primaryButton;
                                                        MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                                                        if (primaryButton != null) {
                                                            id = R.id.secondaryButton;
                                                            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                                            if (secondaryButton != null) {
                                                                // The cast runs after all fourteen children are
                                                                // found. A root that is not a RelativeLayout raises
                                                                // a ClassCastException here.
                                                                return new SummaryBinding2((RelativeLayout) rootView,
                                                                        bottomRow, topRow, amountText, categoryText,
                                                                        dateText, noteText, statusText, subtitleText,
                                                                        taxText, titleText, totalText,
                                                                        cancelButton, primaryButton, secondaryButton);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only on a failed lookup. For example, if every view up to dateText exists but
        // noteText does not, id equals R.id.noteText at this point.
        Resources resources = rootView.getResources();
        // The condition is always false, so getResourceName always supplies the full name, in the
        // form package:id/entry. An unknown id would raise Resources.NotFoundException instead.
        String missingId = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);

        // The message carries the name of the first missing view, which points straight at the
        // layout entry that needs to be restored.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
