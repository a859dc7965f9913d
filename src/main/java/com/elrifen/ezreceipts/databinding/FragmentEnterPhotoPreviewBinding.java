/*
 * Binds the fragment_enter_photo_preview layout to its RelativeLayout root and one
 * PhotosScrollView child. inflate creates the tree unattached, optionally adds it to parent and
 * calls bind, which looks up photosScrollView and constructs the binding when it is found,
 * otherwise throwing a NullPointerException that names the missing resource.
 */
package com.elrifen.ezreceipts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrifen.ezreceipts.R;
import com.elrifen.ezreceipts.a_framework.ui.submit_flow.PhotosScrollView;

public final class FragmentEnterPhotoPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PhotosScrollView photosScrollView;

    private FragmentEnterPhotoPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull PhotosScrollView photosScrollView) {
        this.rootView = rootView;
        this.photosScrollView = photosScrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnterPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached makes root the layout's own top view, which bind casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_enter_photo_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterPhotoPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With one lookup, a break can only leave id as R.id.photosScrollView.
            id = R.id.photosScrollView;
            PhotosScrollView photosScrollView = ViewBindings.findChildViewById(rootView, id);
            if (photosScrollView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new FragmentEnterPhotoPreviewBinding((RelativeLayout) rootView, photosScrollView);
        }
        // Turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
