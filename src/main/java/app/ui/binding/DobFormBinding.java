/*
 * Holds typed references to the views of the layout that inflate loads from ViewIds.dobForm, whose
 * root is a NoSaveRelativeLayout. bind looks up twelve descendants by id, one after another, and
 * each lookup runs only if the one before it succeeded. It then either builds the binding from all
 * twelve or throws, naming the first id that was not found. inflate creates the view tree,
 * optionally attaches it to a parent, then hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.ui.view.DobPicker;
import com.elrifen.ezreceipts.ui.view.NoSaveRelativeLayout;

public final class DobFormBinding implements ViewBinding {
  public final MaterialAutoCompleteTextView dropdownInput;

  public final DobPicker dobPicker;

  public final ImageView icon;

  public final LinearLayout infoLayout;

  public final RelativeLayout contentLayout;

  private final NoSaveRelativeLayout root;

  public final MaterialTextView title;

  public final MaterialButton submitButton;

  public final TextInputEditText firstNameInput;

  public final TextInputLayout dropdownLayout;

  public final TextInputEditText lastNameInput;

  public final TextInputLayout firstNameLayout;

  public final TextInputLayout lastNameLayout;

  private DobFormBinding(NoSaveRelativeLayout root, RelativeLayout contentLayout, ImageView icon,
      MaterialTextView title, DobPicker dobPicker, MaterialButton submitButton,
      TextInputEditText firstNameInput, TextInputLayout firstNameLayout,
      TextInputEditText lastNameInput, TextInputLayout lastNameLayout, LinearLayout infoLayout,
      MaterialAutoCompleteTextView dropdownInput, TextInputLayout dropdownLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.title = title;
    this.dobPicker = dobPicker;
    this.submitButton = submitButton;
    this.firstNameInput = firstNameInput;
    this.firstNameLayout = firstNameLayout;
    this.lastNameInput = lastNameInput;
    this.lastNameLayout = lastNameLayout;
    this.infoLayout = infoLayout;
    this.dropdownInput = dropdownInput;
    this.dropdownLayout = dropdownLayout;
  }

  @Override
  public NoSaveRelativeLayout getRoot() {
    return this.root;
  }

  /**
   * ViewBindings.findChildViewById searches only below rootView, never rootView itself, and
   * returns null when rootView is not a ViewGroup, so passing a leaf view fails on the first id. A
   * view found under an id but of another class throws ClassCastException at its cast rather than
   * the missing-view error.
   */
  public static DobFormBinding bind(View rootView) {
    // i holds the id being looked up, so when a lookup returns null the throw below reports that
    // exact id. Reordering these steps changes which id is named when several are missing.
    int i = ResourceIds.dobFormContent;
    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
    if (relativeLayout != null) {
      // For example, if the content layout is present but the icon is absent, i holds dobFormIcon
      // when control falls through, and the message names that resource.
      i = ResourceIds.dobFormIcon;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
      if (imageView != null) {
        i = ResourceIds.dobFormTitle;
        MaterialTextView materialTextViewFindChildViewById = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
        if (materialTextViewFindChildViewById != null) {
          i = ResourceIds.dobFormDobPicker;
          DobPicker dobPicker = (DobPicker) ViewBindings.findChildViewById(rootView, i);
          if (dobPicker != null) {
            i = ResourceIds.dobFormSubmit;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (materialButton != null) {
              i = ResourceIds.dobFormFirstNameInput;
              TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
              if (textInputEditText != null) {
                i = ResourceIds.dobFormFirstNameLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                if (textInputLayout != null) {
                  i = ResourceIds.dobFormLastNameInput;
                  TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, i);
                  if (textInputEditText2 != null) {
                    i = ResourceIds.dobFormLastNameLayout;
                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                    if (textInputLayout2 != null) {
                      i = ResourceIds.dobFormInfo;
                      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                      if (linearLayout != null) {
                        i = ResourceIds.dobFormDropdownInput;
                        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, i);
                        if (materialAutoCompleteTextView != null) {
                          i = ResourceIds.dobFormDropdownLayout;
                          TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
                          if (textInputLayout3 != null) {
                            // The root is cast to NoSaveRelativeLayout only after all twelve
                            // children were found. The constructor's parameter order differs from
                            // the field declaration order, so any new view must be placed by
                            // parameter position.
                            return new DobFormBinding((NoSaveRelativeLayout) rootView, relativeLayout, imageView, materialTextViewFindChildViewById, dobPicker, materialButton, textInputEditText, textInputLayout, textInputEditText2, textInputLayout2, linearLayout, materialAutoCompleteTextView, textInputLayout3);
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
    // getResourceName turns the id into its full "package:type/entry" name for the message. It
    // throws Resources.NotFoundException if the id has no resource name.
    throw new NullPointerException("Missing required view with ID: ".concat((Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(i))));
  }

  /**
   * Inflating with parent but with attachToRoot false gives the view layout parameters from parent
   * without attaching it; the explicit addView then lets the caller choose. With attachToParent
   * true, parent must be non-null or addView fails.
   */
  public static DobFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View viewInflate = inflater.inflate(ViewIds.dobForm, parent, false);
    if (attachToParent) {
      parent.addView(viewInflate);
    }
    // bind runs after any addView, so a missing child id leaves an already attached view in parent
    // when the exception propagates.
    return bind(viewInflate);
  }
}
