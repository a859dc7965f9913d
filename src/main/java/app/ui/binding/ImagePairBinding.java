/*
 * Binds the two-image layout: inflate creates the view tree, and bind looks up the first and then
 * the second ImageView under its root. When both exist, the root is stored twice, as rootView for
 * getRoot and as the public containerLayout. Otherwise bind throws a NullPointerException naming
 * whichever image was missing first.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elrifen.ezreceipts.ResourceIds;
import com.elrifen.ezreceipts.ViewIds;

public final class ImagePairBinding implements androidx.viewbinding.ViewBinding {
  public final ImageView firstImage;

  private final LinearLayout rootView;

  public final ImageView secondImage;
  /**
   * Holds the same LinearLayout object as rootView, so callers can reach the root directly without
   * calling getRoot.
   */
  public final LinearLayout containerLayout;

  private ImagePairBinding(LinearLayout rootView, ImageView firstImage,
      ImageView secondImage, LinearLayout containerLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.containerLayout = containerLayout;
  }

  public static ImagePairBinding bind(View rootView) {
    int id = ResourceIds.imagePairFirstImage;
    ImageView firstImage = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.imagePairFirstImage);
    if (firstImage != null) {
      id = ResourceIds.imagePairSecondImage;
      ImageView secondImage = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, ResourceIds.imagePairSecondImage);
      if (secondImage != null) {
        // The cast requires the inflated root to be a LinearLayout. Any other root type fails here
        // with a ClassCastException, not with the missing-view exception below.
        LinearLayout linearLayout = (LinearLayout)rootView;
        return new ImagePairBinding(linearLayout, firstImage, secondImage, linearLayout);
      }
    }
    Resources resources = rootView.getResources();
    // the parse check is always false, so the name is always resolved
    String name = Integer.parseInt("0") != 0 ? null : resources.getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static ImagePairBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attached) {
    View root = layoutInflater.inflate(ViewIds.imagePair, parent, false);
    if (attached)
      parent.addView(root); 
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
