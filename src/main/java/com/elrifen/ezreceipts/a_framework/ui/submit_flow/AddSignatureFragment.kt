/*
 * A fragment shows a signature pad under a header with submit, clear and save buttons, and sends
 * the user's actions to an injected presenter. The signature's progress lives in a serializable
 * view state that is restored from the saved bundle when the fragment is recreated. The presenter
 * is attached in setupViews, and the overridden view methods clear the pad, toggle a loading
 * dialog, show dialogs and pop navigation. Submitting renders the pad into PNG bytes in the view
 * state, and swiping forward stores the drawn path, each before the presenter is notified.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import app.ui.binding.DccSignatureBinding
import app.presenter.model.AddSignaturePresenter
import app.presenter.model.AddSignatureView
import app.presenter.model.AddSignatureViewState
import app.ui.image.SwipeTouchListener
import com.elrifen.ezreceipts.ColorIds
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import java.io.ByteArrayOutputStream
import javax.inject.Inject

class AddSignatureFragment : BaseFragment<DccSignatureBinding>(), AddSignatureView {

    @Inject
    lateinit var presenter: AddSignaturePresenter

    companion object {}

    override var viewState: AddSignatureViewState? = null
    override val layoutResId: Int get() = LayoutIds.dcc_signature
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DccSignatureBinding
        get() = SignatureBindingInflater

    override val analyticsScreenName: String get() = "Add signature Screen"

    override fun shouldClearTaskOnLogout(): Boolean = true

    override fun onViewSetup(savedInstanceState: Bundle?) {
        // Start from a fresh state, which is replaced only when the bundle holds a saved one; the
        // saved one is then flagged as restored.
        viewState = AddSignatureViewState()
        savedInstanceState?.let {
            if (it.containsKey(BaseFragment.viewStateKey)) {
                viewState = it.getSerializable(BaseFragment.viewStateKey) as AddSignatureViewState
                viewState?.markRestored(true)
            }
        }
    }

    override fun onViewReady(view: View) {
        headerLayout.visibility = View.VISIBLE
        headerLayout.setTitle(getString(ResourceIds2.sign_summary))
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.mode = HeaderLinearLayout.Mode.TOP
        headerLayout.leftTv.setOnClickListener {
            onBackClicked()
        }

        binding.hiddenView.visibility = View.GONE
        binding.submitButton.setOnClickListener { onSubmitClicked() }
        binding.clearButton.setOnClickListener { onClearClicked() }
        binding.saveButton.setOnClickListener { onSaveClicked() }
        binding.signatureView.setListener(object : SignatureView.SignatureListener {
            override fun onSignatureComplete() {
                // The signed flag is set when the pad reports a finished signature, and it is
                // reset only in onSignatureCleared.
                viewState?.markSigned(true)
            }
        })
        // Redraw a path kept in the view state so that a signature drawn before recreation
        // reappears on the pad.
        viewState?.savedSignaturePath()?.let {
            binding.signatureView.setSignaturePath(it)
        }

        binding.swipeView.setOnTouchListener(object : SwipeTouchListener(requireContext()) {
            override fun onSwipeForward() {
                // The latest path is written into the view state before the presenter is notified,
                // so the state already holds the current strokes.
                viewState?.updateSignaturePath(binding.signatureView.getSignaturePath())
                presenter.onSignatureTouched()
            }
        })
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun releaseViews() {
        presenter.onDestroy()
    }

    private fun onBackClicked() {
        requireActivity().onBackPressed()
    }

    // Renders the drawn signature on a filled background and passes it on as PNG bytes.
    private fun onSubmitClicked() {
        // The bitmap takes the pad's current pixel size, so the pad must already be laid out with
        // a nonzero width and height. RGB_565 has no alpha channel.
        val bitmap = Bitmap.createBitmap(
            binding.signatureView.width,
            binding.signatureView.height,
            Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(ContextCompat.getColor(requireContext(), ColorIds.signature_background))
        binding.signatureView.draw(canvas)
        // The image bytes are stored before onSignatureConfirmed runs, so the state carries the
        // signature when the presenter is told.
        viewState?.updateSignatureImage(bitmap.toPngBytes())
        presenter.onSignatureConfirmed()
    }

    private fun onClearClicked() {
        presenter.onClear()
    }

    private fun onSaveClicked() {
        presenter.onBack()
    }

    override fun updateSaveState() {
        // A missing view state counts as not saving, so the dialog is hidden.
        toggleLoadingDialog(viewState?.isSaving() ?: false)
    }

    override fun onSignatureCleared() {
        // The flag and the pad are reset together so the state matches what is shown.
        viewState?.markSigned(false)
        binding.signatureView.clear()
    }

    override fun onNavigateBack() {
        // With inclusive set to false, everything above the add-submit-expense destination is
        // removed, and that destination stays on the stack.
        navController.popBackStack(IdRes.add_submit_expense_fragment, false)
    }

    override fun onSaveComplete() {
        navController.popBackStack()
    }

    override fun showPreview() {
        // The !! throws if the view state or its error is null when the preview is requested.
        dialogCreator.showSimpleError(
            requireContext(),
            viewState?.error()!!,
            null,
            null,
            null
        )
    }

    override fun showError() {
        dialogCreator.createDialogWithOk(
            context,
            getString(ResourceIds2.default_error_label),
            getString(ResourceIds2.default_error_message),
            null,
            null
        )
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so landscape is applied again whenever the screen returns to
        // the foreground.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    private fun Bitmap?.toPngBytes(): ByteArray {
        // A null bitmap gives an empty array. PNG is lossless, so the quality argument of 0 has no
        // effect.
        if (this == null) return byteArrayOf()
        val stream = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.PNG, 0, stream)
        return stream.toByteArray()
    }
}
