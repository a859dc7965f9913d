/*
 * Binds the layout from ViewIds.pinEntry: a RelativeLayout root with a title, a PinView, a
 * subtitle and a submit button. inflate builds and optionally attaches the tree. bind then
 * resolves the four children in order and throws NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.a_framework.ui.view.edittext.PinView;

public final class PinEntryBinding implements ViewBinding {
  public final PinView pinView;

  private final RelativeLayout root;

  public final MaterialTextView subtitle;

  public final MaterialTextView title;

  public final MaterialButton submitButton;

  private PinEntryBinding(RelativeLayout root, MaterialTextView title, PinView pinView,
      MaterialTextView subtitle, MaterialButton submitButton) {
    this.root = root;
    this.title = title;
    this.pinView = pinView;
    this.subtitle = subtitle;
    this.submitButton = submitButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return this.root;
  }

  /**
   * Lookups go title, PinView, subtitle, submit, and each runs only if the previous one succeeded,
   * with i tracking the current id. For example, with the title and PinView present but the
   * subtitle missing, i holds pinEntrySubtitle at the throw. A child of the wrong class fails with
   * ClassCastException instead.
   */
  public static PinEntryBinding bind(View rootView) {
    int i = ResourceIds.pinEntryTitle;
    MaterialTextView materialTextViewFindChildViewById = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
    if (materialTextViewFindChildViewById != null) {
      i = ResourceIds.pinEntryPin;
      PinView pinView = (PinView) ViewBindings.findChildViewById(rootView, i);
      if (pinView != null) {
        i = ResourceIds.pinEntrySubtitle;
        MaterialTextView materialTextViewFindChildViewById2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
        if (materialTextViewFindChildViewById2 != null) {
          i = ResourceIds.pinEntrySubmit;
          MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
          if (materialButton != null) {
            return new PinEntryBinding((RelativeLayout) rootView, materialTextViewFindChildViewById, pinView, materialTextViewFindChildViewById2, materialButton);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat((Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(i))));
  }

  /**
   * Passing parent lets inflation pick up its layout parameters, while attachToRoot false defers
   * attaching. If attachToParent was true, a failing bind still leaves the view added to parent.
   */
  public static PinEntryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View viewInflate = inflater.inflate(ViewIds.pinEntry, parent, false);
    if (attachToParent) {
      parent.addView(viewInflate);
    }
    return bind(viewInflate);
  }
}
