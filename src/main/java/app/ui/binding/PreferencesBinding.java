/*
 * Wraps one inflated preferences row, a label with a value button, a value text, two dividers and
 * a switch. Callers either use inflate, which inflates R.layout.item_preferences and passes the
 * root to bind, or call bind on an existing view. bind checks each required child in turn and
 * throws a NullPointerException naming the first missing id, before it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.R;

public final class PreferencesBinding implements ViewBinding {
   private final RelativeLayout root;

   public final MaterialTextView label;

   public final MaterialButton actionButton;

   public final View dividerTop;

   public final View dividerBottom;

   public final SwitchMaterial toggleSwitch;

   public final MaterialTextView valueText;

   /**
    * The constructor takes the button as valueButton and stores it as actionButton. The two plain
    * View dividers share a type, so swapping them at the call site would compile unnoticed.
    */
   private PreferencesBinding(RelativeLayout rootView, MaterialTextView label, MaterialButton
         valueButton, MaterialTextView valueText, View dividerView1, View dividerView2,
         SwitchMaterial switchButton) {
      this.root = rootView;
      this.label = label;
      this.actionButton = valueButton;
      this.valueText = valueText;
      this.dividerTop = dividerView1;
      this.dividerBottom = dividerView2;
      this.toggleSwitch = switchButton;
   }

   @Override
   public RelativeLayout getRoot() {
      return root;
   }

   /**
    * The view is inflated without attaching, so it gets the parent's layout params, and is added
    * only when attachToParent is true. parent must be non-null in that case.
    */
   public static PreferencesBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_preferences, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Runs as six flat checks that each throw on the first null view, so no later lookup runs after
    * a failure. The layout ids unitsButton and unitsText fill the actionButton and valueText
    * fields.
    */
   public static PreferencesBinding bind(View rootView) {
      MaterialTextView label;
      MaterialButton unitsButton;
      MaterialTextView unitsText;
      View divider1;
      View divider2;
      SwitchMaterial switchToggle;
      int id;

      label = ViewBindings.findChildViewById(rootView, R.id.label);
      // id is assigned after the lookup and read only on the failure path below.
      id = R.id.label;

      if (label == null) {
         // The condition is always false, so the message always carries the resource name from
         // getResourceName, in the form package:id/entry.
         String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      unitsButton = ViewBindings.findChildViewById(rootView, R.id.unitsButton);
      id = R.id.unitsButton;
      if (unitsButton == null) {
         String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      unitsText = ViewBindings.findChildViewById(rootView, R.id.unitsText);
      id = R.id.unitsText;
      if (unitsText == null) {
         String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);
      id = R.id.divider1;
      if (divider1 == null) {
         String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
      id = R.id.divider2;
      if (divider2 == null) {
         String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The switch is found by id toggleSwitch and stored as toggleSwitch.
      switchToggle = ViewBindings.findChildViewById(rootView, R.id.toggleSwitch);
      id = R.id.toggleSwitch;
      if (switchToggle == null) {
         String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // The cast comes after every child is confirmed. A root that is not a RelativeLayout raises
      // a ClassCastException here.
      return new PreferencesBinding((RelativeLayout) rootView, label, unitsButton, unitsText,
                                    divider1, divider2, switchToggle);
   }
}
