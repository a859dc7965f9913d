/*
 * Hosts the receipts preview: it restores or creates its view state, attaches the presenter in
 * setupViews and releases it in releaseViews. PreviewPhotoListener is the bitmap loader's
 * callback. It places each loaded photo in the scroll view, reports it to the presenter, and keeps
 * the header's bottom-right button disabled while loading runs.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import app.ui.image.BitmapLoader
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentEnterPhotoPreviewBinding
import javax.inject.Inject
import android.os.Bundle
import app.presenter.model.ReceiptsPreviewState
import submitcontract.EnterReceiptsPreviewPresenter

class EnterReceiptsPreviewFragment : BaseFragment<FragmentEnterPhotoPreviewBinding>() {
    override var viewState: ReceiptsPreviewState? = null

    @Inject
    lateinit var presenter: EnterReceiptsPreviewPresenter

    /**
     * launchTakePhoto reads this lateinit field only when invoked, so invoking that lambda before
     * the field is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Intent>

    // hands a prepared camera intent to the take-photo launcher
    private val launchTakePhoto: (Intent) -> Unit = { takePhotoLauncher.launch(it) }

    /**
     * Receives photo-loaded and next-button enable/disable callbacks from the bitmap loader.
     */
    class PreviewPhotoListener(private val fragment: EnterReceiptsPreviewFragment) :
        BitmapLoader.Callback {

        override fun onBitmapLoaded(photoNumber: Int, b: Bitmap?) {
            // photoNumber picks the slot, and a null bitmap is passed through unchanged.
            fragment.binding.photosScrollView.setPhoto(photoNumber, b)

            // Sent after the photo is in place, once per loaded bitmap.
            fragment.presenter.onPreviewPhotoLoaded()
        }

        /**
         * Re-enables the button that onLoadingStarted disabled, so the user can move on only once
         * loading ends.
         */
        override fun onLoadingFinished() {
            fragment.headerLayout.bottomRightTv.isEnabled = true
        }

        override fun onLoadingStarted() {
            fragment.headerLayout.bottomRightTv.isEnabled = false
        }
    }

    /**
     * Empty marker exceptions with no message or cause, so only the class tells them apart.
     */
    open class OnCreateException : RuntimeException()
    open class StartTakePhotoImport1Exception : RuntimeException()
    open class StartTakePhotoImport2Exception : RuntimeException()
    open class StartTakePhotoImport3Exception : RuntimeException()
    open class StartPickPhotoOrPdfImportException : RuntimeException()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEnterPhotoPreviewBinding get() {
        return FragmentEnterPhotoPreviewBinding::inflate
    }

    override val layoutResId: Int
        get() = R.layout.fragment_enter_photo_preview

    override val analyticsScreenName: String
        get() = "Enter Receipts Preview Screen"

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // A saved state replaces the fresh one and is marked as restored.
        viewState = ReceiptsPreviewState()
        // A missing bundle, or one without viewStateKey, keeps the fresh state.
        if (savedInstanceState?.containsKey(viewStateKey) == true) {
            viewState = savedInstanceState.getSerializable(viewStateKey) as ReceiptsPreviewState
            viewState?.isRestored = true
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }
}
