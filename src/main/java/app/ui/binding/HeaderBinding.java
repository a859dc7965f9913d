/*
 * Connects an inflated header layout to typed fields. inflate builds the layout and hands its root
 * to bind, which looks up the header view and then the content view below the root, and wraps the
 * content view in its own ContentBinding. If either view is absent, bind ends in a
 * NullPointerException naming that resource, so a returned binding always holds both.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout;

public final class HeaderBinding implements androidx.viewbinding.ViewBinding {
  public final HeaderLinearLayout header;

  /**
   * Built by ContentBinding.bind from the view found under headerContent, so the nested layout is
   * bound in the same call as this one.
   */
  public final ContentBinding contentBinding;

  private final RelativeLayout rootView;

  private HeaderBinding(RelativeLayout rootView, HeaderLinearLayout header,
      ContentBinding contentBinding) {
    this.rootView = rootView;
    this.header = header;
    this.contentBinding = contentBinding;
  }

  public static HeaderBinding bind(View rootView) {
    // id tracks the lookup in progress. When a lookup returns null the code falls through with id
    // still naming that view, and the exception message reports it.
    int id = ResourceIds.headerView;
    HeaderLinearLayout header = (HeaderLinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.headerView);
    if (header != null) {
      id = ResourceIds.headerContent;
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.headerContent);
      if (view != null) {
        ContentBinding contentBinding = ContentBinding.bind(view);
        return new HeaderBinding((RelativeLayout)rootView, header, contentBinding);
      } 
    } 
    Resources resources = rootView.getResources();
    // the parse check is always false, so the name is always resolved
    String name = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static HeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attached) {
    View root = layoutInflater.inflate(ViewIds.header, parent, false);
    if (attached)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
