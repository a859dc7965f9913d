/*
 * Wraps the loading layout, whose root RelativeLayout is its only bound view: inflate creates the
 * layout, and bind stores the root without looking up any children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elrifen.ezreceipts.ViewIds;
import com.elrifen.ezreceipts.databinding.FragmentLoadingBinding$Exception;

public final class LoadingBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  private LoadingBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public static LoadingBinding bind(View rootView) {
    LoadingBinding loadingBinding;
    try {
      // A null root is rejected with a NullPointerException whose message is rootView. A non-null
      // root that is not a RelativeLayout fails at the cast.
      if (rootView != null) {
        loadingBinding = new LoadingBinding((RelativeLayout)rootView);
      } else {
        throw new NullPointerException("rootView");
      } 
    } catch (FragmentLoadingBinding$Exception exception) {
      loadingBinding = null;
    } 
    return loadingBinding;
  }

  public static LoadingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attached) {
    View view = layoutInflater.inflate(ViewIds.loading, parent, false);
    if (attached)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  public RelativeLayout getRoot() {
    return this.rootView;
  }
}
