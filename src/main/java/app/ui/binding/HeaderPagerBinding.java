/*
 * Looks up a header view and a pager inside an inflated RelativeLayout and keeps them as public
 * fields. inflate creates the layout and hands it to bind, which either returns a filled binding
 * or throws when either child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;

/**
 * Binding for a layout with a header above a ViewPager, rooted in a RelativeLayout.
 */
public final class HeaderPagerBinding implements ViewBinding {
  public final HeaderLinearLayout header;

  public final ViewPager pager;

  private final RelativeLayout root;

  private HeaderPagerBinding(RelativeLayout root, HeaderLinearLayout header, ViewPager pager) {
    this.root = root;
    this.header = header;
    this.pager = pager;
  }

  @Override
  public RelativeLayout getRoot() {
    return this.root;
  }

  /**
   * Searches for the header first and for the pager only after the header is found, so i holds the
   * ID of the first missing view when the throw is reached.
   */
  public static HeaderPagerBinding bind(View rootView) {
    int i = ResourceIds.headerPagerHeader;
    HeaderLinearLayout headerLinearLayout = (HeaderLinearLayout) ViewBindings.findChildViewById(rootView, i);
    if (headerLinearLayout != null) {
      i = ResourceIds.headerPagerPager;
      ViewPager viewPager2 = (ViewPager) ViewBindings.findChildViewById(rootView, i);
      if (viewPager2 != null) {
        // The cast requires rootView to be a RelativeLayout; any other root type fails with
        // ClassCastException.
        return new HeaderPagerBinding((RelativeLayout) rootView, headerLinearLayout, viewPager2);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat((Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(i))));
  }

  public static HeaderPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new view itself rather than the parent, which bind
    // needs as its root; attaching is then done by hand, so parent must be non-null when
    // attachToParent is true.
    View viewInflate = inflater.inflate(ViewIds.headerPager, parent, false);
    if (attachToParent) {
      parent.addView(viewInflate);
    }
    return bind(viewInflate);
  }
}
