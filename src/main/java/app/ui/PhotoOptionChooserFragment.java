/*
 * An abstract wizard fragment that offers a list of photo sources, sends the user's choice to a
 * presenter from the subclass, and reacts to state held in the shared view state. An image picked
 * elsewhere arrives through the previous back stack entry's saved state and is stored on the form
 * data. When the connection is restored, pending flags on that form data either open a
 * confirmation dialog or navigate to the subclass's destination with arguments. Subclasses supply
 * the presenter and the destination id, and may extend the option list.
 */
package app.ui;

import androidx.navigation.NavBackStackEntry;

import com.elrifen.d_entity.bean.ImageInfo2;
import app.claims.ui.CaptureRegion;
import app.images.DependentListItems.TextListItem;
import app.presenter.DependentFormData;
import presenter.PhotoChooserPresenter;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.SavedStateHandle;

import com.elrifen.ezreceipts.ResourceIds2;
import com.elrifen.ezreceipts.a_framework.ui.HeaderWizardFragment;

import java.util.ArrayList;
import java.util.List;

import dialogs.OptionDialog;

public abstract class PhotoOptionChooserFragment<VB extends androidx.viewbinding.ViewBinding> extends HeaderWizardFragment<VB> {

    /**
     * Null until showOptionDialog runs; kept so a selection or onDestroyView can dismiss the
     * dialog.
     */
    private OptionDialog optionDialog;

    /**
     * Only the positive button confirms; cancelling or any other button does nothing.
     */
    private void onConfirmDialog(DialogInterface di, int resultCode) {
        if (resultCode == DialogInterface.BUTTON_POSITIVE) {
            getController().confirmSelection();
        }
    }

    /**
     * Copies the region's name, selection flag and rectangle into the form data, and uses the
     * region's timestamp as the dependent id.
     */
    private void onImageResult(DependentFormData data, SavedStateHandle handle, Object result) {
        if (result != null) {
            CaptureRegion region = (CaptureRegion) result;
            data.imageInfo = new ImageInfo2(region.getName(), region.isSelected(), new RectWrapper(region.getRect()));
            data.dependentId = region.getTimestamp();
            getController().onImageSelected();
        }

        // Removed even when the result is null, so a stored value is not handled again when the
        // observer becomes active once more.
        handle.remove("DpImageResult");
    }

    /**
     * Matching is by displayed text, so the last two branches fire only if a subclass adds those
     * strings in addOptions; unmatched text just closes the dialog.
     */
    private void onOptionSelected(AdapterView parent, View view, int position, long id) {
        TextListItem item = (TextListItem) view.getTag();
        String text = item.getText();

        if (text.equals(getString(ResourceIds2.take_photo2))) {
            getController().takePhoto();
        } else if (text.equals(getString(ResourceIds2.choose_photo))) {
            getController().pickFromGallery();
        } else if (text.equals(getString(ResourceIds2.browse))) {
            getController().openFileBrowser();
        } else if (text.equals(getString(ResourceIds2.multi_scan))) {
            getController().openScanner();
        }

        optionDialog.dismiss();
    }

    /**
     * The base list has only the camera and gallery entries, and imageInfo is not used here.
     */
    protected void addOptions(List items, ImageInfo2 imageInfo) {
        items.add(new TextListItem(getString(ResourceIds2.take_photo2)));
        items.add(new TextListItem(getString(ResourceIds2.choose_photo)));
    }

    @Override
    public void onConnectionRestored() {
        DependentFormData data = (DependentFormData) getViewState();

        // Each flag is cleared before it is acted on, so each request runs once; several set flags
        // can all act in one call.
        if (data.showPhotoOptions) {
            data.showPhotoOptions = false;

            dialogCreator.showAlertDialog(requireContext(), getString(ResourceIds2.select_import_option),
                    getString(ResourceIds2.select_import_option_message), 0, getString(ResourceIds2.ok), getString(ResourceIds2.cancel), this::onConfirmDialog);
        }

        if (data.openManualImport) {
            data.openManualImport = false;

            Bundle args = new Bundle();
            // The manual branch passes 0 and the file branch passes 1 to the same destination.
            args.putInt("dataImportMethod", 0);
            args.putLong("editDependentId", data.dependentId);
            navController.navigate(getRequestCode(), args);
        }

        if (data.openFileImport) {
            data.openFileImport = false;

            Bundle args = new Bundle();
            args.putInt("dataImportMethod", 1);
            args.putLong("editDependentId", data.dependentId);
            navController.navigate(getRequestCode(), args);
        }

        if (data.openImageEditor) {
            data.openImageEditor = false;

            Bundle args = new Bundle();
            // Requires imageInfo to be set, as onImageResult does, and its image to hold a Rect.
            args.putString("editPhotofilePath", data.imageInfo.getTitle());
            args.putLong("editDependentId", data.dependentId);
            args.putParcelable("imageSubset", (Rect) data.imageInfo.getImage().get());
            navController.navigate(getRequestCode(), args);
        }
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        DependentFormData data = (DependentFormData) getViewState();
        NavBackStackEntry previousEntry = navController.getPreviousBackStackEntry();

        if (previousEntry != null) {
            // Receives the image result left by the previous destination
            SavedStateHandle savedState = previousEntry.getSavedStateHandle();
            // Tied to the view lifecycle, so the observer stops when the view is destroyed;
            // nothing is observed without a previous entry.
            savedState.getLiveData("DpImageResult").observe(getViewLifecycleOwner(), result -> onImageResult(data, savedState, result));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Prevents the dialog from outliving its view.
        if (optionDialog != null) {
            optionDialog.dismiss();
        }
    }

    protected void showOptionDialog(long dependentId) {
        DependentFormData data = (DependentFormData) getViewState();
        // Saved first so later navigation carries this dependent id.
        data.dependentId = dependentId;
        ImageInfo2 imageInfo = data.imageInfo;
        List items = new ArrayList<>();
        addOptions(items, imageInfo);
        optionDialog = new OptionDialog(requireContext(), items, this::onOptionSelected);
        optionDialog.show();
    }

    public abstract PhotoChooserPresenter getController();

    public abstract int getRequestCode();
}
