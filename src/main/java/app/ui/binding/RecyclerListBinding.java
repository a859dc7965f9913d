/*
 * Gives typed access to the icon, list, container, input field and info text of the recycler_list
 * layout. inflate builds the tree and passes its root to bind. bind finds the five children by ID
 * in a fixed order and returns a binding only when all are present. Otherwise it throws an
 * exception naming the first missing ID.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.ui.view.NoCopyEditText;

public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final MaterialTextView emptyLabel;

    @NonNull
    public final NoCopyEditText noCopyField;

    @NonNull
    public final RecyclerView recyclerList;

    private RecyclerListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
            @NonNull RecyclerView recyclerList, @NonNull LinearLayout listContainer,
            @NonNull NoCopyEditText noCopyField, @NonNull MaterialTextView emptyLabel) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.recyclerList = recyclerList;
        this.listContainer = listContainer;
        this.noCopyField = noCopyField;
        this.emptyLabel = emptyLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters; attachment waits for the attachToParent
        // check.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // id is set before each lookup. If the search breaks at no_copy_field, for instance, id is
        // R.id.no_copy_field when the message is built.
        int id;
        missingId: {
            id =R.id.icon_image;
            ImageView iconImage= ViewBindings.findChildViewById(rootView,id);
            if (iconImage == null) {
                break missingId;
            }

            // recyclerList is read from R.id.list and emptyLabel from R.id.info_text. Error
            // messages therefore show those IDs rather than the field names.
            id =R.id.list;
            RecyclerView recyclerList= ViewBindings.findChildViewById(rootView,id);
            if (recyclerList == null) {
                break missingId;
            }

            id =R.id.list_container;
            LinearLayout listContainer= ViewBindings.findChildViewById(rootView,id);
            if (listContainer == null) {
                break missingId;
            }

            id =R.id.no_copy_field;
            NoCopyEditText noCopyField= ViewBindings.findChildViewById(rootView,id);
            if (noCopyField == null) {
                break missingId;
            }

            id =R.id.info_text;
            MaterialTextView emptyLabel= ViewBindings.findChildViewById(rootView,id);
            if (emptyLabel != null) {
                // The root must be a RelativeLayout for the cast; the views are passed in the
                // constructor's order, which differs from the field order.
                return new RecyclerListBinding((RelativeLayout) rootView, iconImage, recyclerList,
                    listContainer, noCopyField, emptyLabel);
            }
        }
        Resources res = rootView.getResources();
        // Integer.parseInt("0") evaluates to 0, so getResourceName(id) is always called to build
        // the message.
        String name = (Integer.parseInt("0") != 0 ? null : res.getResourceName(id));
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
