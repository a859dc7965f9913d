/*
 * Wraps the inflated self-identification screen, with a button, name, number and a further text
 * input each paired with its TextInputLayout, a photo container with an image, and a switch.
 * inflate inflates R.layout.fragment_self_id and passes the root to bind, which verifies ten
 * required children in order. A missing child makes bind throw a NullPointerException naming its
 * id. Otherwise bind casts the root to RelativeLayout and passes the views to the private
 * constructor, whose parameter names differ from both the field names and the layout ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.databinding.FragmentSelfIdBinding$IOException;

public final class SelfIdBinding implements ViewBinding {
   private final RelativeLayout root;

   /**
    * Filled from the view with id nextButton.
    */
   public final MaterialButton saveButton;

   /**
    * Filled from fullNameInput, and nameLayout from fullNameLayout.
    */
   public final TextInputEditText nameInput;

   public final TextInputLayout nameLayout;

   /**
    * Filled from the RelativeLayout with id photoLayout, which is separate from the root
    * RelativeLayout.
    */
   public final RelativeLayout photoContainer;

   /**
    * Filled from pNumberInput, and numberLayout from pNumberLayout.
    */
   public final TextInputEditText numberInput;

   public final TextInputLayout numberLayout;

   public final ShapeableImageView photoView;

   /**
    * Filled from the switch with id recMoreSwitch.
    */
   public final SwitchMaterial enabledSwitch;

   /**
    * Filled from the view with id stateInput, and emailLayout from stateLayout.
    */
   public final TextInputEditText emailInput;

   public final TextInputLayout emailLayout;

   /**
    * Arguments are matched by position. Several parameters share TextInputEditText or
    * TextInputLayout, so swapping two of them compiles but stores views in the wrong fields.
    */
   private SelfIdBinding(RelativeLayout rootView, MaterialButton nextButton,
         TextInputEditText nameEditText, TextInputLayout nameTextLayout, RelativeLayout photoLayoutContainer,
         TextInputEditText phoneNumberEditText, TextInputLayout phoneNumberTextLayout,
         ShapeableImageView profilePhotoImageView, SwitchMaterial recMoreSwitch, TextInputEditText stateEditText,
         TextInputLayout stateTextLayout) {
      this.root = rootView;
      this.saveButton = nextButton;
      this.nameInput = nameEditText;
      this.nameLayout = nameTextLayout;
      this.photoContainer = photoLayoutContainer;
      this.numberInput = phoneNumberEditText;
      this.numberLayout = phoneNumberTextLayout;
      this.photoView = profilePhotoImageView;
      this.enabledSwitch = recMoreSwitch;
      this.emailInput = stateEditText;
      this.emailLayout = stateTextLayout;
   }

   @Override
   public RelativeLayout getRoot() {
      return root;
   }

   /**
    * The view is inflated detached so it gets the parent's layout params, then added only when
    * attachToParent is true. parent must be non-null in that case.
    */
   public static SelfIdBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_self_id, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Ten sequential checks, each throwing on a null view, so a failure names the first absent id
    * in this order and skips the rest.
    */
   public static SelfIdBinding bind(View rootView) {
      try {
         MaterialButton next;
         int id;

         next = ViewBindings.findChildViewById(rootView, R.id.nextButton);
         id = R.id.nextButton;

         if (next == null) {
            // The condition is always false, so getResourceName always runs and yields the full
            // name, in the form package:id/entry.
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, R.id.fullNameInput);
         id = R.id.fullNameInput;
         if (textInputEditText == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, R.id.fullNameLayout);
         id = R.id.fullNameLayout;
         if (textInputLayout == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         RelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, R.id.photoLayout);
         id = R.id.photoLayout;
         if (photoLayout == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         TextInputEditText editText = ViewBindings.findChildViewById(rootView, R.id.pNumberInput);
         id = R.id.pNumberInput;
         if (editText == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, R.id.pNumberLayout);
         id = R.id.pNumberLayout;
         if (inputLayout == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, R.id.profileImage);
         id = R.id.profileImage;
         if (shapeableImageView == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         SwitchMaterial switchMaterial = ViewBindings.findChildViewById(rootView, R.id.recMoreSwitch);
         id = R.id.recMoreSwitch;
         if (switchMaterial == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         // This lookup and the next fill the fields named emailInput and emailLayout.
         TextInputEditText stateInput = ViewBindings.findChildViewById(rootView, R.id.stateInput);
         id = R.id.stateInput;
         if (stateInput == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         TextInputLayout identificationLayout = ViewBindings.findChildViewById(rootView, R.id.stateLayout);
         id = R.id.stateLayout;
         if (identificationLayout == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         // The cast follows all lookups, so a root that is not a RelativeLayout raises a
         // ClassCastException only after every child was found.
         return new SelfIdBinding((RelativeLayout) rootView,
               next, textInputEditText, textInputLayout, photoLayout, editText, inputLayout,
               shapeableImageView, switchMaterial, stateInput, identificationLayout);
      } catch (FragmentSelfIdBinding$IOException e) {
         // Catching this exception makes bind, and therefore inflate, return null instead of a
         // binding.
         return null;
      }
   }
}
