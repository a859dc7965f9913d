/*
 * Binds the layout from ViewIds.simpleListDialog, a RelativeLayout with a title, a RecyclerView
 * and a footer text, resolving them in that order. bind can return null as well as throw, so
 * callers of bind and inflate must handle both outcomes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.databinding.DialogFragmentSimpleListBinding$IOException;

public final class SimpleListDialogBinding implements ViewBinding {
  private final RelativeLayout root;

  public final RecyclerView list;

  public final MaterialTextView title;

  public final MaterialTextView footer;

  /**
   * Parameters come in title, list, footer order, while the body assigns list before title.
   * Callers must match the parameter order.
   */
  private SimpleListDialogBinding(RelativeLayout root, MaterialTextView title, RecyclerView list,
      MaterialTextView footer) {
    this.root = root;
    this.list = list;
    this.title = title;
    this.footer = footer;
  }

  @Override
  public RelativeLayout getRoot() {
    return this.root;
  }

  /**
   * Each id has its own local, and on failure i is reassigned to the id that returned null. A
   * missing title leaves i at its first value, a missing list sets it to i2, and a missing footer
   * sets it to i3. A DialogFragmentSimpleListBinding$IOException from the block is caught and
   * makes bind return null.
   */
  public static SimpleListDialogBinding bind(View rootView) {
    try {
      int i = ResourceIds.simpleListTitle;
      MaterialTextView materialTextViewFindChildViewById = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
      if (materialTextViewFindChildViewById != null) {
        int i2 = ResourceIds.simpleListRecycler;
        RecyclerView recyclerViewFindChildViewById = (RecyclerView) ViewBindings.findChildViewById(rootView, i2);
        if (recyclerViewFindChildViewById != null) {
          int i3 = ResourceIds.simpleListFooter;
          MaterialTextView materialTextViewFindChildViewById2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i3);
          if (materialTextViewFindChildViewById2 != null) {
            return new SimpleListDialogBinding((RelativeLayout) rootView, materialTextViewFindChildViewById, recyclerViewFindChildViewById, materialTextViewFindChildViewById2);
          }
          i = i3;
        } else {
          i = i2;
        }
      }
      throw new NullPointerException("Missing required view with ID: ".concat((Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(i))));
    } catch (DialogFragmentSimpleListBinding$IOException e) {
      return null;
    }
  }

  /**
   * Inflates against parent for layout parameters and adds the view only when attachToParent is
   * true. A null result from bind is passed straight through to the caller.
   */
  public static SimpleListDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View viewInflate = inflater.inflate(ViewIds.simpleListDialog, parent, false);
    if (attachToParent) {
      parent.addView(viewInflate);
    }
    return bind(viewInflate);
  }
}
