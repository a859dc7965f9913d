/*
 * Binds the summary layout: inflate creates it, and bind fetches four text views and two buttons
 * under the root in a fixed order, then builds the binding with the RelativeLayout root. The first
 * lookup that returns null ends the chain with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;

public final class SummaryBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final MaterialButton cancelButton;

  public final MaterialButton confirmButton;

  public final MaterialTextView dateText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView titleText;

  public final MaterialTextView amountText;

  private SummaryBinding(RelativeLayout rootView, MaterialTextView titleText,
      MaterialTextView subtitleText, MaterialTextView amountText,
      MaterialTextView dateText, MaterialButton confirmButton,
      MaterialButton cancelButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  public static SummaryBinding bind(View rootView) {
    int id = ResourceIds.summaryTitleText;
    // The local names do not match the fields they fill. contentText holds the summaryTitleText
    // view and becomes titleText, summaryText becomes subtitleText, and the local titleText holds
    // the summaryAmountText view and becomes amountText.
    MaterialTextView contentText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.summaryTitleText);
    if (contentText != null) {
      id = ResourceIds.summarySubtitleText;
      MaterialTextView summaryText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.summarySubtitleText);
      if (summaryText != null) {
        id = ResourceIds.summaryAmountText;
        MaterialTextView titleText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.summaryAmountText);
        if (titleText != null) {
          id = ResourceIds.summaryDateText;
          MaterialTextView dateText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.summaryDateText);
          if (dateText != null) {
            id = ResourceIds.summaryConfirmButton;
            MaterialButton confirmButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.summaryConfirmButton);
            if (confirmButton != null) {
              id = ResourceIds.summaryCancelButton;
              MaterialButton cancelButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.summaryCancelButton);
              if (cancelButton != null) {
                // Arguments map by position to title, subtitle, amount, date, confirm and cancel.
                // The first four are all MaterialTextView, so this order alone decides which view
                // lands in which field.
                return new SummaryBinding((RelativeLayout) rootView, contentText, summaryText, titleText, dateText, confirmButton, cancelButton);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and id then holds that lookup's resource. For
    // example, it holds summaryDateText when the three earlier text views were found but the date
    // view was not.
    Resources resources = rootView.getResources();
    // the parse check is always false, so the name is always resolved
    String name = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static SummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attached) {
    // When attached is true, the root is added to parent before binding, so a bind failure leaves
    // the view already in the parent.
    View root = layoutInflater.inflate(ViewIds.summary, parent, false);
    if (attached)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
