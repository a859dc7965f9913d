/*
 * Binds the layout from ViewIds.recyclerList: a RelativeLayout with a nested header, a
 * RecyclerView and a TextView. The header is exposed through its own HeaderBinding rather than as
 * a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;

public final class RecyclerListBinding2 implements ViewBinding {
  public final TextView emptyText;

  public final HeaderBinding header;

  public final RecyclerView list;

  private final RelativeLayout root;

  private RecyclerListBinding2(RelativeLayout root, HeaderBinding header, RecyclerView list,
      TextView emptyText) {
    this.root = root;
    this.header = header;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  public RelativeLayout getRoot() {
    return this.root;
  }

  /**
   * The header child is found by id and then passed to HeaderBinding.bind to resolve that
   * sub-layout. i moves to the RecyclerView id only afterwards, so a null header lookup reports
   * recyclerListHeader.
   */
  public static RecyclerListBinding2 bind(View rootView) {
    int i = ResourceIds.recyclerListHeader;
    View viewFindChildViewById = ViewBindings.findChildViewById(rootView, i);
    if (viewFindChildViewById != null) {
      HeaderBinding headerBindingBind = HeaderBinding.bind(viewFindChildViewById);
      if (Integer.parseInt("0") != 0) {
        i = 1;
        headerBindingBind = null;
      } else {
        i = ResourceIds.recyclerListRecycler;
      }
      // The list and text lookups follow the same pattern: i names the id in use, and the first
      // null falls through to the throw below.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
      if (recyclerView != null) {
        i = ResourceIds.recyclerListEmptyText;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
          return new RecyclerListBinding2((RelativeLayout) rootView, headerBindingBind, recyclerView, textView);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(Integer.parseInt("0") == 0 ? rootView.getResources().getResourceName(i) : null));
  }

  /**
   * Inflates with parent for layout parameters, attaches only when attachToParent is true (parent
   * must then be non-null), and binds last. A failed bind can therefore leave the view attached.
   */
  public static RecyclerListBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View viewInflate = inflater.inflate(ViewIds.recyclerList, parent, false);
    if (attachToParent) {
      parent.addView(viewInflate);
    }
    return bind(viewInflate);
  }
}
