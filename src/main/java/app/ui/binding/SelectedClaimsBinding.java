/*
 * Binds the layout from ViewIds.selectedClaims: a ConstraintLayout root holding a button, a
 * SelectedClaimsView, an inner ConstraintLayout, a title and a RecyclerView. bind finds these five
 * descendants in order and throws NullPointerException with the resource name of the first one
 * missing. inflate builds the tree, optionally attaches it and then binds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.a_framework.ui.pick_and_process.SelectedClaimsView;

public final class SelectedClaimsBinding implements ViewBinding {
  public final MaterialButton button;

  /**
   * A separate ConstraintLayout found by id beneath the root. Because the lookup never matches the
   * root itself, this is never the object getRoot returns.
   */
  public final ConstraintLayout contentLayout;

  private final ConstraintLayout root;

  public final RecyclerView list;

  public final SelectedClaimsView selectedClaims;

  public final MaterialTextView title;

  private SelectedClaimsBinding(ConstraintLayout root, MaterialButton button,
      SelectedClaimsView selectedClaims, ConstraintLayout contentLayout, MaterialTextView title,
      RecyclerView list) {
    this.root = root;
    this.button = button;
    this.selectedClaims = selectedClaims;
    this.contentLayout = contentLayout;
    this.title = title;
    this.list = list;
  }

  @Override
  public ConstraintLayout getRoot() {
    return this.root;
  }

  /**
   * Order is button, SelectedClaimsView, content layout, title, list. i is reassigned before each
   * lookup so the throw names the lookup that returned null. For example, if only the list is
   * absent, the first four succeed and the message names selectedClaimsList. A wrong-class match
   * fails with ClassCastException at its cast.
   */
  public static SelectedClaimsBinding bind(View rootView) {
    int i = ResourceIds.selectedClaimsButton;
    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
    if (materialButton != null) {
      i = ResourceIds.selectedClaimsView;
      SelectedClaimsView selectedClaimsView = (SelectedClaimsView) ViewBindings.findChildViewById(rootView, i);
      if (selectedClaimsView != null) {
        i = ResourceIds.selectedClaimsContent;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (constraintLayout != null) {
          i = ResourceIds.selectedClaimsTitle;
          MaterialTextView materialTextViewFindChildViewById = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
          if (materialTextViewFindChildViewById != null) {
            i = ResourceIds.selectedClaimsList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
            if (recyclerView != null) {
              // The root is cast to ConstraintLayout only here, after all five children were
              // found.
              return new SelectedClaimsBinding((ConstraintLayout) rootView, materialButton, selectedClaimsView, constraintLayout, materialTextViewFindChildViewById, recyclerView);
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat((Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(i))));
  }

  /**
   * parent supplies layout parameters during inflation, and the view is added to it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  public static SelectedClaimsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View viewInflate = inflater.inflate(ViewIds.selectedClaims, parent, false);
    if (attachToParent) {
      parent.addView(viewInflate);
    }
    return bind(viewInflate);
  }
}
