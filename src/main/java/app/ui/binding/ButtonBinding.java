/*
 * Wraps a view that is itself a MaterialButton, with no child lookups, so getRoot and button both
 * return that same button.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.elrifen.ezreceipts.databinding.DoneButtonBinding$Exception;

public final class ButtonBinding implements ViewBinding {
  public final MaterialButton button;

  private final MaterialButton root;

  private ButtonBinding(MaterialButton root, MaterialButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public MaterialButton getRoot() {
    return this.root;
  }

  /**
   * A null rootView throws NullPointerException with the message "rootView". A view that is not a
   * MaterialButton throws ClassCastException at the cast. A DoneButtonBinding$Exception from the
   * block makes bind return null.
   */
  public static ButtonBinding bind(View rootView) {
    try {
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }
      MaterialButton materialButton = (MaterialButton) rootView;
      return new ButtonBinding((MaterialButton) rootView, materialButton);
    } catch (DoneButtonBinding$Exception e) {
      return null;
    }
  }
}
