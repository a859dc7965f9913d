/*
 * Holds typed references to six children of a RelativeLayout root: a nested RelativeLayout, an
 * image, a RadioGroup, a button and two text views. inflate creates the view from its layout and
 * passes it to bind. bind finds each child in a fixed order and throws, naming the first absent
 * one. The container and image lookups use the same id constants that ScrollDetailBinding uses.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;

/**
 * Instances come only from bind, and no field is reassigned after construction.
 */
public final class ImageChoiceBinding implements ViewBinding {
  private final RelativeLayout root;

  public final RelativeLayout container;

  public final ShapeableImageView image;

  public final RadioGroup choiceGroup;

  public final MaterialButton confirmButton;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  private ImageChoiceBinding(RelativeLayout root, RelativeLayout container,
      ShapeableImageView image, RadioGroup choiceGroup, MaterialButton confirmButton,
      MaterialTextView titleText, MaterialTextView subtitleText) {
    this.root = root;
    this.container = container;
    this.image = image;
    this.choiceGroup = choiceGroup;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static ImageChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument, false, makes the inflater use parent only for layout params; attaching
    // is left to the check below.
    View root = inflater.inflate(ViewIds.viewRes161, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageChoiceBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the same order as the constructor's arguments. id is overwritten before each
    // lookup, so a break leaves it on the one that failed.
    missingId: {
      id = ResourceIds.resId2131362742;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362939;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Typed as a plain RadioGroup, so a view of any RadioGroup subclass under this id also
      // passes the lookup.
      id = ResourceIds.resId2131363247;
      RadioGroup choiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (choiceGroup == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363473;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363697;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363698;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ImageChoiceBinding((RelativeLayout) rootView, container, image, choiceGroup, confirmButton, titleText, subtitleText);
    }
    Resources resources = rootView.getResources();
    // Since parseInt("0") gives 0, the null branch is never taken, and concat receives the
    // resource name of the last id tried.
    String missingId = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
