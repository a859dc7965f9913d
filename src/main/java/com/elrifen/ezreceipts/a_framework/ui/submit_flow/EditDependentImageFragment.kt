/*
 * Lets the user capture or pick a photo for a dependent and returns it to the previous screen.
 * onViewSetup creates or restores the view state, builds a DataImportControl for dependent-profile
 * images and restores that control's saved state. onViewReady wires cancel, delete and save to the
 * presenter and, unless the state was restored, starts the import through one of the two
 * launchers. Each launcher result goes to dataImportControl.onActivityResult, which reports
 * through onResult; that stores the file path in imagePath and shows the image. refresh reads the
 * state's saved, deleted and cancelled flags, leaves the screen and posts the result built from
 * imagePath.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import app.claims.ui.CaptureRegion
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.a_framework.ui.DataImportControl
import com.elrifen.ezreceipts.databinding.FragmentEditDependentImageBinding
import com.elrifen.framework.comm.ExtendedMessage
import deeplink.CommuterDeepLinkParams
import obtaro.EditDependentImagePresenter
import obtaro.EditDependentImageState
import obtaro.EditDependentImageView
import receipt.ReceiptType
import java.io.File
import javax.inject.Inject

/**
 * The dependent's photo: opens the camera ("dataImportMethod" 0) or the file picker (1) through
 * DataImportControl, shows the imported image, and hands it back to the add-dependent screen as a
 * CaptureRegion under "DpImageResult" on save (with no name on delete).
 */
class EditDependentImageFragment : BaseFragment<FragmentEditDependentImageBinding>(), EditDependentImageView,
    DataImportControl.DataImportCallbacks {

    @Inject
    lateinit var presenter: EditDependentImagePresenter

    override var state: EditDependentImageState? = null

    /**
     * Built in onViewSetup; the launcher callbacks and onViewReady both use it, so it must exist
     * before any import starts.
     */
    private lateinit var dataImportControl: DataImportControl
    /**
     * Set only by a CommuterDeepLinkParams result in onResult and held in memory only:
     * onSaveInstanceState saves the import control's state, not this path.
     */
    private var imagePath: String? = null

    // Request codes 3 (camera) and 4 (picker) are DataImportControl's dependent-profile imports
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        dataImportControl.onActivityResult(3, it.resultCode, it.data)
    }
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        dataImportControl.onActivityResult(4, it.resultCode, it.data)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditDependentImageBinding
        get() = FragmentEditDependentImageBinding::inflate

    override val layoutResId: Int
        get() = R.layout.fragment_edit_dependent_image

    override val analyticsScreenName: String
        get() = "Edit Dependent Image"

    override fun onViewSetup(savedInstanceState: Bundle?) {
        state = EditDependentImageState()
        savedInstanceState?.let {
            if (it.containsKey(viewStateKey)) {
                state = it.getSerializable(viewStateKey) as EditDependentImageState
                state?.setRestored(true)
            }
        }
        dataImportControl = DataImportControl(this, this, ReceiptType.IMG_DEPENDENT_PROFILE)
        // On a first start savedInstanceState is null; restoreState is handed it either way.
        dataImportControl.restoreState(savedInstanceState)
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        viewBinding.cancelButton.setOnClickListener { presenter.onCancel() }
        viewBinding.deleteButton.setOnClickListener { presenter.onDelete() }
        viewBinding.saveButton.setOnClickListener { presenter.onSave() }
        // Only a state that was not restored starts an import, so a restored screen, for example
        // after rotation, does not reopen the camera or the picker.
        if (state?.isRestored != true) {
            // Bundle.getInt gives 0 for a missing key, so without this argument the camera is
            // used.
            if (requireArguments().getInt("dataImportMethod") == 0) {
                dataImportControl.takePhoto { cameraLauncher.launch(it) }
            } else {
                dataImportControl.pickFile(false) { fileLauncher.launch(it) }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dataImportControl.saveState(outState)
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    // The import reports from its worker thread
    override fun onResult(result: Any?) {
        activity?.runOnUiThread {
            when (result) {
                // A null result cancels through the presenter, the same path as the cancel button.
                null -> presenter.onCancel()
                is CommuterDeepLinkParams -> {
                    imagePath = result.query
                    // The path in query must be non-null, since the !! throws otherwise;
                    // setImageURI loads it as a file URI.
                    viewBinding.imageView.setImageURI(Uri.fromFile(File(result.query!!)))
                }
                is ExtendedMessage -> dialogCreator.showInfoDialog(requireContext(), null, result.paragraph, null, null)
            }
        }
    }

    override fun onDismiss() {}

    override fun refresh() {
        val state = state ?: return
        // getLong gives 0 when the argument is missing, and that id is what goes back in the
        // result.
        val dependentId = requireArguments().getLong("editDependentId")
        // Any one of the three flags ends the screen.
        if (state.saved || state.deleted || state.cancelled) {
            navController.popBackStack()
        }
        // Back on the add-patient screen, which reads the result from the entry before its own
        // (PhotoOptionChooserFragment.onViewReady).
        if (state.saved && imagePath != null || state.deleted) {
            val name = if (state.deleted) null else imagePath
            navController.previousBackStackEntry?.savedStateHandle?.set("DpImageResult", CaptureRegion(Rect(), name, !state.deleted, dependentId))
        }
    }
}
