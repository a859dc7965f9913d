/*
 * Wraps the inflated provider-selection screen, with an icon, a RecyclerView list, an empty-state
 * container and a NoCopyEditText search field. inflate inflates R.layout.fragment_select_provider
 * and delegates to bind. bind checks the four children in order, throws a NullPointerException
 * naming the first missing id, and otherwise constructs the binding around the RelativeLayout
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.databinding.FragmentSelectProviderBinding$ArrayOutOfBoundsException;
import com.elrifen.ezreceipts.ui.view.NoCopyEditText;

public final class SelectProviderBinding implements ViewBinding {
   private final RelativeLayout root;

   public final ImageView icon;

   public final RecyclerView providerList;

   public final LinearLayout emptyState;

   public final NoCopyEditText searchInput;

   /**
    * Parameter names do not match what they hold: the LinearLayout passed as textEditText becomes
    * emptyState, and the NoCopyEditText passed as textView becomes searchInput.
    */
   private SelectProviderBinding(RelativeLayout rootView, ImageView plusIcon,
         RecyclerView providerRecyclerView, LinearLayout textEditText,
         NoCopyEditText textView) {
      this.root = rootView;
      this.icon = plusIcon;
      this.providerList = providerRecyclerView;
      this.emptyState = textEditText;
      this.searchInput = textView;
   }

   @Override
   public RelativeLayout getRoot() {
      return root;
   }

   /**
    * The view is inflated without attaching so it takes the parent's layout params, and is added
    * by hand only when attachToParent is true, which requires a non-null parent.
    */
   public static SelectProviderBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_select_provider, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Each lookup is followed by a null check that throws at once. The first missing view therefore
    * decides the message, and the views after it are never searched.
    */
   public static SelectProviderBinding bind(View rootView) {
      try {
         int id;
         ImageView plusIcon = ViewBindings.findChildViewById(rootView, R.id.plusIcon);
         id = R.id.plusIcon;
         if (plusIcon == null) {
            // The condition is always false, so getResourceName always supplies the id's full name
            // for the message.
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.providerList);
         id = R.id.providerList;
         if (recyclerView == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.emptyState);
         id = R.id.emptyState;
         if (linearLayout == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         NoCopyEditText editText = ViewBindings.findChildViewById(rootView, R.id.searchInput);
         id = R.id.searchInput;

         if (editText == null) {
            String missingId = Integer.parseInt("0") != 0 ? null : rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
         }

         // The cast runs only after all four children exist. A root of another type raises a
         // ClassCastException rather than the missing-view message.
         return new SelectProviderBinding((RelativeLayout) rootView,
                                          plusIcon, recyclerView, linearLayout, editText);
      } catch (FragmentSelectProviderBinding$ArrayOutOfBoundsException e) {
         // When this exception is caught, both bind and inflate return null, so callers must allow
         // for a null binding.
         return null;
      }
   }
}
