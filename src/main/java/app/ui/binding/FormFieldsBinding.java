/*
 * Inflates or wraps a layout with a RelativeLayout root and holds typed references to seventeen of
 * its child views: nine text views, two buttons, three text input layouts and three edit fields.
 * inflate builds the view tree and hands it to bind. bind looks up each child by a fixed resource
 * id in a set order, then either builds the holder or throws. Once built, the holder only stores
 * references; it keeps no other state and does not change the views.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;

/**
 * Implements ViewBinding so callers reach the root through getRoot. The constructor is private, so
 * every final view field is set once, from bind only.
 */
public final class FormFieldsBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the inflated root to that class;
   * callers get it only through getRoot.
   */
  private final RelativeLayout root;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialButton primaryButton;

  public final MaterialTextView label1;

  public final MaterialTextView label2;

  public final MaterialButton secondaryButton;

  public final TextInputLayout inputLayout1;

  public final TextInputEditText input1;

  public final TextInputLayout inputLayout2;

  public final MaterialTextView label3;

  public final TextInputEditText input2;

  public final MaterialTextView label4;

  public final MaterialTextView label5;

  public final TextInputLayout inputLayout3;

  public final TextInputEditText input3;

  public final MaterialTextView label6;

  public final MaterialTextView label7;

  /**
   * Only stores the references; bind has already checked that each one is non-null before calling
   * this.
   */
  private FormFieldsBinding(RelativeLayout root, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialButton primaryButton, MaterialTextView label1,
      MaterialTextView label2, MaterialButton secondaryButton, TextInputLayout inputLayout1,
      TextInputEditText input1, TextInputLayout inputLayout2, MaterialTextView label3,
      TextInputEditText input2, MaterialTextView label4, MaterialTextView label5,
      TextInputLayout inputLayout3, TextInputEditText input3, MaterialTextView label6,
      MaterialTextView label7) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.label1 = label1;
    this.label2 = label2;
    this.secondaryButton = secondaryButton;
    this.inputLayout1 = inputLayout1;
    this.input1 = input1;
    this.inputLayout2 = inputLayout2;
    this.label3 = label3;
    this.input2 = input2;
    this.label4 = label4;
    this.label5 = label5;
    this.inputLayout3 = inputLayout3;
    this.input3 = input3;
    this.label6 = label6;
    this.label7 = label7;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params. The view is
   * added here only when attachToParent is true, and then parent must be non-null or addView
   * throws a NullPointerException.
   */
  public static FormFieldsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ViewIds.viewRes168, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws here even though the new view may
    // already sit in parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches below rootView. The
   * result is assigned to a typed local, so a view of another class under that id throws
   * ClassCastException rather than coming back null.
   */
  public static FormFieldsBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives one exit for all seventeen failed lookups; only the return at its
    // end skips the error path below.
    missingId: {
      id = ResourceIds.resId2131361876;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362082;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362256;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362354;
      MaterialTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362797;
      MaterialTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363388;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363426;
      TextInputLayout inputLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363427;
      TextInputEditText input1 = ViewBindings.findChildViewById(rootView, id);
      if (input1 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363428;
      TextInputLayout inputLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363429;
      MaterialTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363430;
      TextInputEditText input2 = ViewBindings.findChildViewById(rootView, id);
      if (input2 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363431;
      MaterialTextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363432;
      MaterialTextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363433;
      TextInputLayout inputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363434;
      TextInputEditText input3 = ViewBindings.findChildViewById(rootView, id);
      if (input3 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363444;
      MaterialTextView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363445;
      MaterialTextView label7 = ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here even when every child is present.
      return new FormFieldsBinding((RelativeLayout) rootView, titleText, subtitleText, primaryButton, label1, label2, secondaryButton, inputLayout1, input1, inputLayout2, label3, input2, label4, label5, inputLayout3, input3, label6, label7);
    }
    // Reached only through a break, because the block ends in a return and never falls through.
    Resources resources = rootView.getResources();
    // Integer.parseInt of "0" yields 0, so the condition is false and the resource name for id is
    // looked up. getResourceName throws Resources.NotFoundException if id is unknown to these
    // resources.
    String missingId = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);
    // A layout lacking a required child surfaces to callers as this NullPointerException, with the
    // failing child's full resource name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
