/*
 * Binds the preferences layout to its single ListView: inflate creates the tree, optionally
 * attaches it, and passes it to bind, which looks up the list under the root. A missing list
 * produces a NullPointerException naming the resource; otherwise the binding holds the
 * RelativeLayout root and the list.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.databinding.FragmentLoginPreferencesSettingsBinding$ArrayOutOfBoundsException;

public final class PreferencesListBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final ListView list;

  private PreferencesListBinding(RelativeLayout rootView, ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  public static PreferencesListBinding bind(View rootView) {
    try {
      // id is set before the lookup so the error branch below can resolve the missing view's
      // resource name from it.
      int id = ResourceIds.preferencesList;
      ListView list = (ListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.preferencesList);
      if (list == null) {
        Resources resources = rootView.getResources();
        // the parse check is always false, so the name is always resolved
        String name = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
      }
      return new PreferencesListBinding((RelativeLayout)rootView, list); 
    } catch (FragmentLoginPreferencesSettingsBinding$ArrayOutOfBoundsException exception) {
      return null;
    } 
  }

  public static PreferencesListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attached) {
    // attachToRoot is false, so the returned view is the inflated root itself. Passing the parent
    // still lets the inflater build matching layout parameters, and the root is added manually
    // only when attached is true.
    View root = layoutInflater.inflate(ViewIds.preferencesList, parent, false);
    if (attached)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
