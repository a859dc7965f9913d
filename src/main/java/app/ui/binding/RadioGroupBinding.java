/*
 * Binds the option dialog layout: inflate builds it, and bind fetches the RadioGroup, the OK
 * button and the cancel button below the root, in that order. The first one not found stops the
 * chain and is named in a NullPointerException. A returned binding therefore has all three views
 * set and a RelativeLayout root.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;

public final class RadioGroupBinding implements androidx.viewbinding.ViewBinding {
  public final MaterialButton cancelButton;

  public final MaterialButton okButton;

  public final RadioGroup optionGroup;

  private final RelativeLayout rootView;

  private RadioGroupBinding(RelativeLayout rootView, RadioGroup optionGroup,
      MaterialButton okButton, MaterialButton cancelButton) {
    this.rootView = rootView;
    this.optionGroup = optionGroup;
    this.okButton = okButton;
    this.cancelButton = cancelButton;
  }

  public static RadioGroupBinding bind(View rootView) {
    // Each step overwrites id before its lookup. For example, if the group and the OK button are
    // found but the cancel button is not, id ends as radioCancelButton and the message names that
    // resource.
    int id = ResourceIds.radioOptionGroup;
    RadioGroup optionGroup = (RadioGroup)androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.radioOptionGroup);
    if (optionGroup != null) {
      id = ResourceIds.radioOkButton;
      MaterialButton okButton = (MaterialButton)androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.radioOkButton);
      if (okButton != null) {
        id = ResourceIds.radioCancelButton;
        MaterialButton cancelButton = (MaterialButton)androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.radioCancelButton);
        if (cancelButton != null)
          return new RadioGroupBinding((RelativeLayout)rootView, optionGroup, okButton, cancelButton); 
      } 
    } 
    Resources resources = rootView.getResources();
    // the parse check is always false, so the name is always resolved
    String name = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static RadioGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attached) {
    View root = layoutInflater.inflate(ViewIds.radioGroup, parent, false);
    // parent must be non-null when attached is true, since addView is called on it directly.
    if (attached)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
