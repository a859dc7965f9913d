/*
 * Binds the layout from ViewIds.scrollForm, whose root is a ScrollView. It contains an image, a
 * title, two separator views, a LinearLayout section, a PrefAndCertAuthorizationLayout, a message
 * text, a header RelativeLayout and a footer LinearLayout. bind resolves these in a fixed order,
 * each step only after the previous one succeeded, and throws NullPointerException naming the
 * first id not found. inflate builds the tree, optionally attaches it to a parent and then calls
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.a_framework.ui.view.PrefAndCertAuthorizationLayout;

public final class ScrollFormBinding implements ViewBinding {
  public final PrefAndCertAuthorizationLayout authorizationLayout;

  /**
   * bind fills this with the root ScrollView itself, so it and getRoot refer to the same object,
   * not a separate scrolling child.
   */
  public final ScrollView contentScroll;

  private final ScrollView root;

  public final ImageView image;

  /**
   * Typed as plain View because bind applies no cast to either separator, so any view class is
   * accepted for them.
   */
  public final View topSeparator;

  public final View bottomSeparator;

  public final LinearLayout firstSection;

  public final MaterialTextView messageText;

  public final MaterialTextView titleText;

  public final RelativeLayout headerLayout;

  public final LinearLayout footerLayout;

  private ScrollFormBinding(ScrollView root, ImageView image, MaterialTextView titleText,
      View topSeparator, View bottomSeparator, LinearLayout firstSection,
      PrefAndCertAuthorizationLayout authorizationLayout, ScrollView contentScroll,
      MaterialTextView messageText, RelativeLayout headerLayout, LinearLayout footerLayout) {
    this.root = root;
    this.image = image;
    this.titleText = titleText;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
    this.firstSection = firstSection;
    this.authorizationLayout = authorizationLayout;
    this.contentScroll = contentScroll;
    this.messageText = messageText;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  public ScrollView getRoot() {
    return this.root;
  }

  /**
   * findChildViewById searches only descendants of rootView, so an id on the root itself is never
   * matched. A found view of the wrong class throws ClassCastException at its cast.
   */
  public static ScrollFormBinding bind(View rootView) {
    int i = ResourceIds.scrollFormImage;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
    if (imageView != null) {
      i = ResourceIds.scrollFormTitle;
      MaterialTextView materialTextViewFindChildViewById = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
      if (materialTextViewFindChildViewById != null) {
        i = ResourceIds.scrollFormTopSeparator;
        View viewFindChildViewById = ViewBindings.findChildViewById(rootView, i);
        if (viewFindChildViewById != null) {
          i = ResourceIds.scrollFormBottomSeparator;
          View viewFindChildViewById2 = ViewBindings.findChildViewById(rootView, i);
          if (viewFindChildViewById2 != null) {
            i = ResourceIds.scrollFormFirstSection;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (linearLayout != null) {
              i = ResourceIds.scrollFormAuthorization;
              PrefAndCertAuthorizationLayout prefAndCertAuthorizationLayout = (PrefAndCertAuthorizationLayout) ViewBindings.findChildViewById(rootView, i);
              if (prefAndCertAuthorizationLayout != null) {
                // The root is cast to ScrollView here, after six children were found but before
                // the message lookup. A root of another class therefore fails with
                // ClassCastException at this point, even if later children are also missing.
                ScrollView scrollView = (ScrollView) rootView;
                ScrollView contentScrollView;
                if (Integer.parseInt("0") != 0) {
                  i = 1;
                  contentScrollView = null;
                } else {
                  i = ResourceIds.scrollFormMessage;
                  contentScrollView = scrollView;
                }
                MaterialTextView materialTextViewFindChildViewById2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                if (materialTextViewFindChildViewById2 != null) {
                  // For example, if the message is found but the header is missing, i holds
                  // scrollFormHeader when control reaches the throw, and the message names that
                  // resource.
                  i = ResourceIds.scrollFormHeader;
                  RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                  if (relativeLayout != null) {
                    i = ResourceIds.scrollFormFooter;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (linearLayout2 != null) {
                      // Arguments follow the constructor's parameter order, which differs from the
                      // field declaration order. A new view must be inserted by position here.
                      return new ScrollFormBinding(scrollView, imageView, materialTextViewFindChildViewById, viewFindChildViewById, viewFindChildViewById2, linearLayout, prefAndCertAuthorizationLayout, contentScrollView, materialTextViewFindChildViewById2, relativeLayout, linearLayout2);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(Integer.parseInt("0") == 0 ? rootView.getResources().getResourceName(i) : null));
  }

  /**
   * Inflates against parent for its layout parameters and attaches only on request, which then
   * requires a non-null parent. It binds afterwards, so a failed bind leaves an attached view
   * behind.
   */
  public static ScrollFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View viewInflate = inflater.inflate(ViewIds.scrollForm, parent, false);
    if (attachToParent) {
      parent.addView(viewInflate);
    }
    return bind(viewInflate);
  }
}
