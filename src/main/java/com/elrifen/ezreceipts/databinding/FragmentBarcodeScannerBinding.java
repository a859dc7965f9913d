/*
 * Binds the fragment_barcode_scanner layout to typed fields for a camera preview, the graphic
 * overlay drawn over it, a scanning view, a torch button with its hint text and a manual entry
 * button. inflate creates the view tree unattached, optionally adds it to parent and passes it to
 * bind. bind resolves all six children in declaration order and constructs the binding only if
 * every one is present; otherwise it throws with the resource name of the first missing ID. The
 * fields are final, so one binding refers to one view tree.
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
import com.elrifen.ezreceipts.a_framework.ui.barcode_scanner.CameraSourcePreview;
import com.elrifen.ezreceipts.a_framework.ui.barcode_scanner.GraphicOverlay;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CameraSourcePreview cameraPreview;

    @NonNull
    public final GraphicOverlay cameraPreviewGraphicOverlay;

    /**
     * Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View scanningView;

    @NonNull
    public final MaterialButton torchButton;

    @NonNull
    public final MaterialTextView torchHint;

    @NonNull
    public final MaterialButton manualEntryButton;

    private FragmentBarcodeScannerBinding(@NonNull RelativeLayout rootView,
            @NonNull CameraSourcePreview cameraPreview,
            @NonNull GraphicOverlay cameraPreviewGraphicOverlay, @NonNull View scanningView,
            @NonNull MaterialButton torchButton, @NonNull MaterialTextView torchHint,
            @NonNull MaterialButton manualEntryButton) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
        this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
        this.scanningView = scanningView;
        this.torchButton = torchButton;
        this.torchHint = torchHint;
        this.manualEntryButton = manualEntryButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps root as the layout's own top view for the RelativeLayout cast
        // in bind; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still names the lookup that
        // failed.
        int id;
        missingId: {
            id = R.id.cameraPreview;
            CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreview == null) {
                break missingId;
            }

            id = R.id.cameraPreviewGraphicOverlay;
            GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
            if (cameraPreviewGraphicOverlay == null) {
                break missingId;
            }

            id = R.id.scanningView;
            View scanningView = ViewBindings.findChildViewById(rootView, id);
            if (scanningView == null) {
                break missingId;
            }

            id = R.id.torchButton;
            MaterialButton torchButton = ViewBindings.findChildViewById(rootView, id);
            if (torchButton == null) {
                break missingId;
            }

            id = R.id.torchHint;
            MaterialTextView torchHint = ViewBindings.findChildViewById(rootView, id);
            if (torchHint == null) {
                break missingId;
            }

            id = R.id.manualEntryButton;
            MaterialButton manualEntryButton = ViewBindings.findChildViewById(rootView, id);
            if (manualEntryButton == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root must be a RelativeLayout or the
            // cast throws ClassCastException.
            return new FragmentBarcodeScannerBinding((RelativeLayout) rootView, cameraPreview,
                    cameraPreviewGraphicOverlay, scanningView, torchButton, torchHint,
                    manualEntryButton);
        }
        // Example: if torchButton is missing, the first three lookups succeed, id is left as
        // R.id.torchButton, and torchHint and manualEntryButton are never looked up, so the
        // message names torchButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
