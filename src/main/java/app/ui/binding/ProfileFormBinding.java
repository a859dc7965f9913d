/*
 * Binds the large profile form layout, whose RelativeLayout root must hold twenty-nine child
 * views: text labels, images, buttons, email and password inputs with their TextInputLayouts, a
 * ViewPager2 with a TabLayout, and a PinView. inflate creates the tree, optionally attaches it,
 * and hands it to bind. bind looks up each child in one fixed nested order, each step guarded by
 * the one before. A binding is returned only when every lookup succeeds. The first miss ends the
 * chain with a NullPointerException naming that resource, and a view of the wrong class fails its
 * cast instead.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.a_framework.ui.view.edittext.PinView;

public final class ProfileFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. It is cast to RelativeLayout only after all
   * twenty-nine children have been found.
   */
  private final RelativeLayout rootView;

  public final MaterialButton cancelButton;

  public final LinearLayout contentLayout;

  public final RelativeLayout headerLayout;

  public final MaterialButton nextButton;

  public final MaterialTextView nameText;

  /**
   * Filled from ResourceIds.detailText rather than from a profile-prefixed id; SettingsFormBinding
   * reads the same id for its description text.
   */
  public final MaterialTextView emailText;

  public final MaterialTextView phoneText;

  /**
   * Looked up by id under the root like every other child. Views placed inside the scroll view are
   * still reached by the same root-level search in bind.
   */
  public final ScrollView scrollView;

  public final MaterialButton saveButton;

  public final MaterialTextView titleText;

  /**
   * Must be a ShapeableImageView for its cast to succeed. It is the second lookup, so it is
   * searched only once the title text exists.
   */
  public final ShapeableImageView avatarImage;

  /**
   * Found separately from emailLayout and emailLabel. bind checks only that each of the three
   * exists under the root, not how they are nested.
   */
  public final TextInputEditText emailInput;

  public final ShapeableImageView logoImage;

  /**
   * A RelativeLayout distinct from the root. headerLayout has the same type, so only their ids and
   * positions in the constructor call tell them apart.
   */
  public final RelativeLayout pinContainer;

  public final MaterialTextView pinHintText;

  public final PinView pinView;

  public final LinearLayout footerLayout;

  public final MaterialTextView pinLabel;

  public final LinearLayout pinLayout;

  /**
   * Like emailInput, paired with passwordLayout and passwordLabel only through separate id
   * lookups.
   */
  public final TextInputEditText passwordInput;

  /**
   * pager and tabs are bound as independent views. Nothing here links the TabLayout to the
   * ViewPager2; any such link is left to the code using this binding.
   */
  public final ViewPager2 pager;

  public final MaterialTextView tabTitleText;

  public final TextInputLayout emailLayout;

  public final TabLayout tabs;

  public final TextInputLayout passwordLayout;

  /**
   * A plain ImageView, unlike avatarImage and logoImage, whose lookups are cast to
   * ShapeableImageView.
   */
  public final ImageView iconImage;

  public final MaterialTextView emailLabel;

  public final MaterialTextView passwordLabel;

  /**
   * One of four LinearLayout fields, with contentLayout, footerLayout and pinLayout; only their
   * resource ids tell them apart.
   */
  public final LinearLayout bottomLayout;

  /**
   * Takes the root plus the twenty-nine views in lookup order, which differs from the field
   * declaration order. Many parameters share a type, so a swapped argument would still compile and
   * quietly put a view in the wrong field.
   */
  private ProfileFormBinding(RelativeLayout rootView, MaterialTextView titleText,
      ShapeableImageView avatarImage, LinearLayout contentLayout,
      RelativeLayout headerLayout, MaterialButton saveButton, MaterialTextView nameText,
      MaterialTextView emailText, MaterialTextView phoneText, ScrollView scrollView,
      ImageView iconImage, ViewPager2 pager, TabLayout tabs,
      MaterialTextView tabTitleText, LinearLayout footerLayout,
      MaterialButton nextButton, LinearLayout pinLayout, MaterialTextView pinLabel,
      MaterialTextView pinHintText, TextInputEditText passwordInput,
      TextInputLayout passwordLayout, MaterialTextView passwordLabel,
      TextInputEditText emailInput, TextInputLayout emailLayout,
      MaterialTextView emailLabel, ShapeableImageView logoImage,
      RelativeLayout pinContainer, PinView pinView, LinearLayout bottomLayout,
      MaterialButton cancelButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.saveButton = saveButton;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.scrollView = scrollView;
    this.iconImage = iconImage;
    this.pager = pager;
    this.tabs = tabs;
    this.tabTitleText = tabTitleText;
    this.footerLayout = footerLayout;
    this.nextButton = nextButton;
    this.pinLayout = pinLayout;
    this.pinLabel = pinLabel;
    this.pinHintText = pinHintText;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.passwordLabel = passwordLabel;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.emailLabel = emailLabel;
    this.logoImage = logoImage;
    this.pinContainer = pinContainer;
    this.pinView = pinView;
    this.bottomLayout = bottomLayout;
    this.cancelButton = cancelButton;
  }

  public static ProfileFormBinding bind(View rootView) {
    // id always holds the resource of the lookup in progress. It is overwritten just before each
    // findChildViewById so that, when a lookup returns null, the code can fall out of every
    // enclosing if with id naming exactly that view.
    int id = ResourceIds.profileTitleText;
    // Each lookup result is cast immediately. A child that exists under the expected id but has
    // another class throws ClassCastException here and never reaches the missing-view message.
    MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileTitleText);
    if (titleText != null) {
      id = ResourceIds.profileAvatarImage;
      ShapeableImageView avatarImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileAvatarImage);
      if (avatarImage != null) {
        id = ResourceIds.profileContentLayout;
        LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileContentLayout);
        if (contentLayout != null) {
          id = ResourceIds.profileHeaderLayout;
          RelativeLayout headerLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileHeaderLayout);
          if (headerLayout != null) {
            id = ResourceIds.profileSaveButton;
            MaterialButton saveButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileSaveButton);
            if (saveButton != null) {
              id = ResourceIds.profileNameText;
              MaterialTextView nameText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileNameText);
              if (nameText != null) {
                // Uses the shared detailText id; the view found fills emailText.
                id = ResourceIds.detailText;
                MaterialTextView emailText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.detailText);
                if (emailText != null) {
                  id = ResourceIds.profilePhoneText;
                  MaterialTextView phoneText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profilePhoneText);
                  if (phoneText != null) {
                    id = ResourceIds.profileScrollView;
                    ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileScrollView);
                    if (scrollView != null) {
                      id = ResourceIds.profileIconImage;
                      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileIconImage);
                      if (iconImage != null) {
                        id = ResourceIds.profilePager;
                        ViewPager2 pager = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profilePager);
                        if (pager != null) {
                          id = ResourceIds.profileTabs;
                          // Looked up right after the pager, so a layout that has the pager and
                          // all earlier views but no tab strip reports profileTabs.
                          TabLayout tabs = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileTabs);
                          if (tabs != null) {
                            id = ResourceIds.profileTabTitleText;
                            MaterialTextView tabTitleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileTabTitleText);
                            if (tabTitleText != null) {
                              id = ResourceIds.profileFooterLayout;
                              LinearLayout footerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileFooterLayout);
                              if (footerLayout != null) {
                                id = ResourceIds.profileNextButton;
                                MaterialButton nextButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileNextButton);
                                if (nextButton != null) {
                                  id = ResourceIds.profilePinLayout;
                                  LinearLayout pinLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profilePinLayout);
                                  if (pinLayout != null) {
                                    id = ResourceIds.profilePinLabel;
                                    MaterialTextView pinLabel = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profilePinLabel);
                                    if (pinLabel != null) {
                                      id = ResourceIds.profilePinHintText;
                                      MaterialTextView pinHintText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profilePinHintText);
                                      if (pinHintText != null) {
                                        id = ResourceIds.profilePasswordInput;
                                        // The password input is looked up before its
                                        // TextInputLayout and label, so a form lacking both the
                                        // input and the layout reports the input.
                                        TextInputEditText passwordInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profilePasswordInput);
                                        if (passwordInput != null) {
                                          id = ResourceIds.profilePasswordLayout;
                                          TextInputLayout passwordLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profilePasswordLayout);
                                          if (passwordLayout != null) {
                                            id = ResourceIds.profilePasswordLabel;
                                            MaterialTextView passwordLabel = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profilePasswordLabel);
                                            if (passwordLabel != null) {
                                              id = ResourceIds.profileEmailInput;
                                              TextInputEditText emailInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileEmailInput);
                                              if (emailInput != null) {
                                                id = ResourceIds.profileEmailLayout;
                                                TextInputLayout emailLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileEmailLayout);
                                                if (emailLayout != null) {
                                                  id = ResourceIds.profileEmailLabel;
                                                  MaterialTextView emailLabel = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileEmailLabel);
                                                  if (emailLabel != null) {
                                                    id = ResourceIds.profileLogoImage;
                                                    ShapeableImageView logoImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileLogoImage);
                                                    if (logoImage != null) {
                                                      id = ResourceIds.profilePinContainer;
                                                      RelativeLayout pinContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profilePinContainer);
                                                      if (pinContainer != null) {
                                                        id = ResourceIds.profilePinView;
                                                        // Twenty-seventh lookup, reached only when the pin
                                                        // layout, label, hint and container were all found
                                                        // earlier; only the view's presence and class are
                                                        // checked.
                                                        PinView pinView = (PinView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profilePinView);
                                                        if (pinView != null) {
                                                          id = ResourceIds.profileBottomLayout;
                                                          LinearLayout bottomLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileBottomLayout);
                                                          if (bottomLayout != null) {
                                                            id = ResourceIds.profileCancelButton;
                                                            // Last lookup. When every other view was found, this
                                                            // resource is the one the error names.
                                                            MaterialButton cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.profileCancelButton);
                                                            // Only this final null check guards construction.
                                                            // With all twenty-nine views present, the root is
                                                            // cast and every view is passed in the same order as
                                                            // the lookups.
                                                            if (cancelButton != null)
                                                              return new ProfileFormBinding((RelativeLayout)rootView, titleText, avatarImage, contentLayout, headerLayout, saveButton, nameText, emailText, phoneText, scrollView, iconImage, pager, tabs, tabTitleText, footerLayout, nextButton, pinLayout, pinLabel, pinHintText, passwordInput, passwordLayout, passwordLabel, emailInput, emailLayout, emailLabel, logoImage, pinContainer, pinView, bottomLayout, cancelButton);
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
          } 
        } 
      } 
    } 
    // Shared failure path for every level of the nesting. For example, if the first ten views are
    // found but profilePager is not, id was set to profilePager at the eleventh step, and the
    // message reports that resource's full name.
    Resources resources = rootView.getResources();
    // the parse check is always false, so the name is always resolved
    String name = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static ProfileFormBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attached) {
    // The parent is passed only so the inflater can create fitting layout parameters. attachToRoot
    // is false, so the returned view is the form root, which is added manually when attached is
    // true.
    View root = layoutInflater.inflate(ViewIds.profileForm, parent, false);
    if (attached)
      parent.addView(root); 
    // bind runs after the optional addView. A layout that fails to bind has therefore already been
    // added to parent when the exception propagates.
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
