/*
 * Wraps the inflated self-service screen, whose only required child is a WebView under a
 * RelativeLayout root. inflate inflates R.layout.fragment_self_service and hands the root to bind.
 * bind throws a NullPointerException naming the id when the WebView is absent, and otherwise
 * builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.databinding.FragmentSelfServiceBinding$IOException;

public final class SelfServiceBinding implements ViewBinding {
   private final RelativeLayout root;

   public final WebView webView;

   private SelfServiceBinding(RelativeLayout rootView, WebView webView) {
      this.root = rootView;
      this.webView = webView;
   }

   @Override
   public RelativeLayout getRoot() {
      return root;
   }

   /**
    * The view is inflated detached and added to parent only when attachToParent is true, which
    * then requires a non-null parent.
    */
   public static SelfServiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_self_service, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * A single lookup by id webView, with the same missing-view message used by the other bind
    * methods.
    */
   public static SelfServiceBinding bind(View rootView) {
      try {
         int id = R.id.webView;
         WebView webView = ViewBindings.findChildViewById(rootView, id);
         if (webView == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }
         return new SelfServiceBinding((RelativeLayout) rootView, webView);
      } catch (FragmentSelfServiceBinding$IOException e) {
         // When this exception is caught, the caller receives null rather than a binding.
         return null;
      }
   }
}
