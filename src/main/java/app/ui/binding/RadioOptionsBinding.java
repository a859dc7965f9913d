/*
 * Binds a layout with a ConstraintLayout root to a RadioGroup, a confirm button and nine radio
 * buttons, each held in a public final field. inflate creates the tree and passes it to bind. bind
 * finds the eleven children in order and either returns the holder or throws, naming the first
 * child it could not find. The confirm button's id constant is the same one FormFieldsBinding uses
 * for its secondaryButton.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;

/**
 * Its root is a ConstraintLayout, not a RelativeLayout, so getRoot returns that type and bind
 * casts to it.
 */
public final class RadioOptionsBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * The nine option fields are held separately; this class does not link them to optionGroup, so
   * any grouping comes only from the view tree.
   */
  public final RadioGroup optionGroup;

  public final MaterialButton confirmButton;

  /**
   * option1 through option9 are searched in bind in the same order as their numbering here.
   */
  public final MaterialRadioButton option1;

  public final MaterialRadioButton option2;

  public final MaterialRadioButton option3;

  public final MaterialRadioButton option4;

  public final MaterialRadioButton option5;

  public final MaterialRadioButton option6;

  public final MaterialRadioButton option7;

  public final MaterialRadioButton option8;

  public final MaterialRadioButton option9;

  private RadioOptionsBinding(ConstraintLayout root, RadioGroup optionGroup,
      MaterialButton confirmButton, MaterialRadioButton option1, MaterialRadioButton option2,
      MaterialRadioButton option3, MaterialRadioButton option4, MaterialRadioButton option5,
      MaterialRadioButton option6, MaterialRadioButton option7, MaterialRadioButton option8,
      MaterialRadioButton option9) {
    this.root = root;
    this.optionGroup = optionGroup;
    this.confirmButton = confirmButton;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
    this.option9 = option9;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, parent must be non-null for addView. With false, parent may be
   * null, and the inflater then has no parent to take layout params from.
   */
  public static RadioOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ViewIds.viewRes172, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RadioOptionsBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress. If option5 is absent, for example, optionGroup,
    // confirmButton and option1 to option4 have been found and id holds resId2131363439 at the
    // break.
    missingId: {
      id = ResourceIds.resId2131362282;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363388;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363435;
      MaterialRadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363436;
      MaterialRadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363437;
      MaterialRadioButton option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363438;
      MaterialRadioButton option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363439;
      MaterialRadioButton option5 = ViewBindings.findChildViewById(rootView, id);
      if (option5 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363440;
      MaterialRadioButton option6 = ViewBindings.findChildViewById(rootView, id);
      if (option6 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363441;
      MaterialRadioButton option7 = ViewBindings.findChildViewById(rootView, id);
      if (option7 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363442;
      MaterialRadioButton option8 = ViewBindings.findChildViewById(rootView, id);
      if (option8 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363443;
      MaterialRadioButton option9 = ViewBindings.findChildViewById(rootView, id);
      if (option9 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new RadioOptionsBinding((ConstraintLayout) rootView, optionGroup, confirmButton, option1, option2, option3, option4, option5, option6, option7, option8, option9);
    }
    // The name is resolved through the failing root view's own Resources.
    Resources resources = rootView.getResources();
    // Since parseInt("0") is 0, getResourceName(id) is always called. It throws
    // Resources.NotFoundException instead of returning when id has no entry.
    String missingId = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
