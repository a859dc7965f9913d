/*
 * Binds the settings form: inflate creates the layout from ViewIds.settingsForm, and bind fetches
 * seven required child views before wrapping them with the RelativeLayout root. Lookups run in a
 * fixed nested order and stop at the first one that returns null; that view's resource name is
 * then reported through a NullPointerException. A view found under a matching id but of another
 * class fails its cast with a ClassCastException instead.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;

public final class SettingsFormBinding implements androidx.viewbinding.ViewBinding {
  public final MaterialButton backButton;

  /**
   * Looked up independently of nameLayout by its own id; bind does not check that one contains the
   * other.
   */
  public final TextInputEditText nameInput;

  public final TextInputLayout nameLayout;

  public final MaterialTextView titleText;

  /**
   * Filled from the shared ResourceIds.detailText id, the same id ProfileFormBinding uses for its
   * emailText, so both layouts must define a view under that id.
   */
  public final MaterialTextView descriptionText;

  public final SwitchMaterial enabledSwitch;

  public final MaterialButton saveButton;

  private final RelativeLayout rootView;

  /**
   * Parameter order follows the lookup order in bind rather than the field order. Several
   * parameters share a type, so swapped arguments would compile and silently mix up fields.
   */
  private SettingsFormBinding(RelativeLayout rootView, MaterialButton backButton,
      TextInputEditText nameInput, TextInputLayout nameLayout, MaterialTextView titleText,
      MaterialTextView descriptionText, SwitchMaterial enabledSwitch,
      MaterialButton saveButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.enabledSwitch = enabledSwitch;
    this.saveButton = saveButton;
  }

  public static SettingsFormBinding bind(View rootView) {
    // Because of the nesting, a later view is searched only once all earlier ones were found. For
    // example, with the switch missing, id has passed through the five earlier ids and holds
    // settingsEnabledSwitch, so the exception names that resource.
    int id = ResourceIds.settingsBackButton;
    MaterialButton backButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.settingsBackButton);
    if (backButton != null) {
      id = ResourceIds.settingsNameInput;
      TextInputEditText nameInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.settingsNameInput);
      if (nameInput != null) {
        id = ResourceIds.settingsNameLayout;
        TextInputLayout nameLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.settingsNameLayout);
        if (nameLayout != null) {
          id = ResourceIds.settingsTitleText;
          MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.settingsTitleText);
          if (titleText != null) {
            id = ResourceIds.detailText;
            MaterialTextView descriptionText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.detailText);
            if (descriptionText != null) {
              id = ResourceIds.settingsEnabledSwitch;
              SwitchMaterial enabledSwitch = (SwitchMaterial) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.settingsEnabledSwitch);
              if (enabledSwitch != null) {
                id = ResourceIds.settingsSaveButton;
                MaterialButton saveButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.settingsSaveButton);
                // Reached only when all seven lookups succeeded; any null falls out of the nesting
                // to the shared error path below.
                if (saveButton != null)
                  return new SettingsFormBinding((RelativeLayout)rootView, backButton, nameInput, nameLayout, titleText, descriptionText, enabledSwitch, saveButton); 
              } 
            } 
          } 
        } 
      } 
    } 
    Resources resources = rootView.getResources();
    // the parse check is always false, so the name is always resolved
    String name = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static SettingsFormBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attached) {
    View root = layoutInflater.inflate(ViewIds.settingsForm, parent, false);
    if (attached)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
