/*
 * Wraps a detail layout whose RelativeLayout root holds thirty-one bound children: buttons, image
 * buttons, icons, panels, containers, text labels, a ScrollView and a CoordinatorLayout. inflate
 * builds the tree and hands it to bind. bind searches for each child by a fixed id in a set order,
 * stops at the first miss and throws a NullPointerException named after it. The holder keeps only
 * these references and the private root. fifthContainer and fifthIcon use the same id constants as
 * ImageChoiceBinding's container and image.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;

/**
 * Built only by bind. The thirty-one view fields are public and final, so callers read them
 * directly and cannot replace them.
 */
public final class ScrollDetailBinding implements ViewBinding {
  private final RelativeLayout root;

  /**
   * backButton and closeButton are typed as ImageButton rather than MaterialButton, so their
   * lookups accept any ImageButton under those ids.
   */
  public final ImageButton backButton;

  public final MaterialButton firstButton;

  public final LinearLayout firstPanel;

  public final MaterialTextView firstLabel;

  public final ImageView firstIcon;

  public final MaterialButton secondButton;

  public final LinearLayout secondPanel;

  public final MaterialTextView secondLabel;

  public final LinearLayout thirdPanel;

  public final ImageButton closeButton;

  public final LinearLayout fourthPanel;

  public final RelativeLayout fifthContainer;

  /**
   * ImageChoiceBinding types this same id constant as ShapeableImageView. Here it is an ImageView,
   * which a ShapeableImageView also satisfies because it extends ImageView.
   */
  public final ImageView fifthIcon;

  public final MaterialTextView fifthLabel;

  public final MaterialTextView sixthLabel;

  public final LinearLayout sixthPanel;

  public final MaterialTextView seventhLabel;

  public final RelativeLayout eighthContainer;

  public final LinearLayout eighthPanel;

  public final MaterialButton eighthButton;

  public final LinearLayout ninthPanel;

  public final MaterialTextView ninthLabel;

  public final LinearLayout tenthPanel;

  /**
   * Held only as a reference like the other fields; nothing in this class changes its scroll
   * position or content.
   */
  public final ScrollView scrollView;

  public final CoordinatorLayout coordinatorLayout;

  public final MaterialButton actionButton;

  public final MaterialTextView actionLabel1;

  public final MaterialTextView actionLabel2;

  public final MaterialTextView actionLabel3;

  public final RelativeLayout footerContainer;

  public final MaterialTextView footerLabel;

  /**
   * Takes the root plus thirty-one children, in the order bind finds them. Many parameters share a
   * type, so a swapped argument in bind's final call would still compile and bind the wrong view
   * to a field.
   */
  private ScrollDetailBinding(RelativeLayout root, ImageButton backButton,
      MaterialButton firstButton, LinearLayout firstPanel, MaterialTextView firstLabel,
      ImageView firstIcon, MaterialButton secondButton, LinearLayout secondPanel,
      MaterialTextView secondLabel, LinearLayout thirdPanel, ImageButton closeButton,
      LinearLayout fourthPanel, RelativeLayout fifthContainer, ImageView fifthIcon,
      MaterialTextView fifthLabel, MaterialTextView sixthLabel, LinearLayout sixthPanel,
      MaterialTextView seventhLabel, RelativeLayout eighthContainer, LinearLayout eighthPanel,
      MaterialButton eighthButton, LinearLayout ninthPanel, MaterialTextView ninthLabel,
      LinearLayout tenthPanel, ScrollView scrollView, CoordinatorLayout coordinatorLayout,
      MaterialButton actionButton, MaterialTextView actionLabel1, MaterialTextView actionLabel2,
      MaterialTextView actionLabel3, RelativeLayout footerContainer, MaterialTextView footerLabel) {
    this.root = root;
    this.backButton = backButton;
    this.firstButton = firstButton;
    this.firstPanel = firstPanel;
    this.firstLabel = firstLabel;
    this.firstIcon = firstIcon;
    this.secondButton = secondButton;
    this.secondPanel = secondPanel;
    this.secondLabel = secondLabel;
    this.thirdPanel = thirdPanel;
    this.closeButton = closeButton;
    this.fourthPanel = fourthPanel;
    this.fifthContainer = fifthContainer;
    this.fifthIcon = fifthIcon;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.sixthPanel = sixthPanel;
    this.seventhLabel = seventhLabel;
    this.eighthContainer = eighthContainer;
    this.eighthPanel = eighthPanel;
    this.eighthButton = eighthButton;
    this.ninthPanel = ninthPanel;
    this.ninthLabel = ninthLabel;
    this.tenthPanel = tenthPanel;
    this.scrollView = scrollView;
    this.coordinatorLayout = coordinatorLayout;
    this.actionButton = actionButton;
    this.actionLabel1 = actionLabel1;
    this.actionLabel2 = actionLabel2;
    this.actionLabel3 = actionLabel3;
    this.footerContainer = footerContainer;
    this.footerLabel = footerLabel;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Follows the same path as the other bindings: parent lends layout params, the view is attached
   * only on request, then bind checks the tree.
   */
  public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ViewIds.viewRes165, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after parent.addView, the new view stays in parent with no binding returned.
    return bind(root);
  }

  /**
   * With thirty-one sequential lookups, a layout missing several children reports only the first
   * in this order. The rest show up one at a time, as each earlier one is supplied.
   */
  public static ScrollDetailBinding bind(View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup. For example, if backButton through scrollView are all
    // found but coordinatorLayout is not, id holds resId2131363530 when the break fires.
    missingId: {
      id = ResourceIds.resId2131361867;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362144;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362233;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362234;
      MaterialTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362261;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362327;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362398;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362399;
      MaterialTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362410;
      LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362629;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362633;
      LinearLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fourthPanel == null) {
        break missingId;
      }

      // The local's type must match the class the layout uses for this id. A RelativeLayout is
      // expected, and any other class throws ClassCastException at this assignment rather than
      // reaching the break.
      id = ResourceIds.resId2131362742;
      RelativeLayout fifthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fifthContainer == null) {
        break missingId;
      }

      id = ResourceIds.resId2131362939;
      ImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363075;
      MaterialTextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363079;
      MaterialTextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363081;
      LinearLayout sixthPanel = ViewBindings.findChildViewById(rootView, id);
      if (sixthPanel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363093;
      MaterialTextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363099;
      RelativeLayout eighthContainer = ViewBindings.findChildViewById(rootView, id);
      if (eighthContainer == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363126;
      LinearLayout eighthPanel = ViewBindings.findChildViewById(rootView, id);
      if (eighthPanel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363280;
      MaterialButton eighthButton = ViewBindings.findChildViewById(rootView, id);
      if (eighthButton == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363330;
      LinearLayout ninthPanel = ViewBindings.findChildViewById(rootView, id);
      if (ninthPanel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363331;
      MaterialTextView ninthLabel = ViewBindings.findChildViewById(rootView, id);
      if (ninthLabel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363400;
      LinearLayout tenthPanel = ViewBindings.findChildViewById(rootView, id);
      if (tenthPanel == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363404;
      // A ScrollView can host only one direct child; the views bound here are found anywhere below
      // rootView, not only among its direct children.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363530;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363584;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363760;
      MaterialTextView actionLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel1 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363771;
      MaterialTextView actionLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel2 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363774;
      MaterialTextView actionLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (actionLabel3 == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363792;
      RelativeLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ResourceIds.resId2131363793;
      MaterialTextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // The root is cast, not searched; all thirty-one children have been confirmed non-null
      // before this point.
      return new ScrollDetailBinding((RelativeLayout) rootView, backButton, firstButton, firstPanel, firstLabel, firstIcon, secondButton, secondPanel, secondLabel, thirdPanel, closeButton, fourthPanel, fifthContainer, fifthIcon, fifthLabel, sixthLabel, sixthPanel, seventhLabel, eighthContainer, eighthPanel, eighthButton, ninthPanel, ninthLabel, tenthPanel, scrollView, coordinatorLayout, actionButton, actionLabel1, actionLabel2, actionLabel3, footerContainer, footerLabel);
    }
    // Reached only through a break, because the block above ends in a return.
    Resources resources = rootView.getResources();
    // parseInt("0") yields 0, so the name lookup always runs. An id absent from the resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);
    // The message reads "Missing required view with ID: " followed by the full resource name of
    // the failing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
