/*
 * Runs a camera barcode scanner screen: it locks portrait orientation, checks camera permission on
 * every resume, and then starts detection, which attaches a frame processor that reports to the
 * view model. The view model's detection state drives the camera: DETECTING starts the preview and
 * SEARCHING stops it. Each detected barcode is stored in the view state and reported to the
 * presenter, which calls back through the MainView methods to navigate, show errors, toggle the
 * torch or close. The camera source is created once the view is ready and released in onDestroy.
 */
package com.elrifen.ezreceipts.a_framework.ui.barcode_scanner

import android.Manifest
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.elrifen.b_adapter.presenter.barcode_scanner.BarcodeScannerContract.BarcodeScannerViewState
import app.ui.contract.MainView
import app.ui.contract.SettingsView
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.databinding.FragmentBarcodeScannerBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import camera.BarcodeScannerProcessor
import camera.CameraSource
import permission.PermissionUtils
import java.io.IOException
import javax.inject.Inject

class BarcodeScannerFragment : BaseFragment<FragmentBarcodeScannerBinding>(), MainView {

    /**
     * Receives every user action and the detection callback; it is attached in setupViews and
     * detached in releaseViews.
     */
    @Inject lateinit var presenter: SettingsView
    override fun getViewStateHolder(): BarcodeScannerViewState? = viewState
    private lateinit var workflowModel: BarcodeScannerViewModel

    private var cameraSource: CameraSource? = null
    /**
     * Last detection state acted on, so that repeated emissions are ignored; onPause and
     * startDetection reset it to NOT_STARTED so that the next DETECTING is not filtered out as a
     * duplicate.
     */
    private var state: BarcodeScannerViewModel.DetectionState? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>


    override var viewState: BarcodeScannerViewState? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBarcodeScannerBinding get() =
        FragmentBarcodeScannerBinding::inflate

    override val analyticsScreenName get() = "Barcode Scanner"

    override val layoutResId get() = R.layout.fragment_barcode_scanner

    /**
     * Clears the live flag and resets state before emitting DETECTING, so the observer reaches
     * startCamera and its isCameraLive check passes; if cameraSource is null, no processor is set
     * and startCamera returns early.
     */
    private fun startDetection() {
        binding.scanningView.visibility = View.VISIBLE
        workflowModel.markCameraStopped()
        state = BarcodeScannerViewModel.DetectionState.NOT_STARTED
        cameraSource?.setMachineLearningFrameProcessor(BarcodeScannerProcessor(binding.cameraPreviewGraphicOverlay, workflowModel))
        workflowModel.setState(BarcodeScannerViewModel.DetectionState.DETECTING)
    }

    private fun observeWorkflow() {

        workflowModel = BarcodeScannerViewModel()

        workflowModel.detectionState.observe(this, object : Observer<BarcodeScannerViewModel.DetectionState?> {
            override fun onChanged(detectionState: BarcodeScannerViewModel.DetectionState?) {
                // Null values and values equal to the last handled state are dropped; states other
                // than DETECTING and SEARCHING are recorded but start or stop nothing.
                if (detectionState == null || state == detectionState) return
                state = detectionState
                when (state) {
                    BarcodeScannerViewModel.DetectionState.DETECTING -> startCamera()
                    BarcodeScannerViewModel.DetectionState.SEARCHING -> stopCamera()
                    else -> {}
                }
            }
        })
    }

    private fun startCamera() {
        val source = cameraSource ?: return
        // The live flag guards against starting the preview twice; on an IOException the source is
        // released and nulled, after which startCamera and toggleTorch do nothing.
        if (!workflowModel.isCameraLive) {
            try {
                workflowModel.markCameraLive()
                binding.cameraPreview.start(source)
            } catch (e: IOException) {
                source.release()
                cameraSource = null
            }
        }
    }

    private fun stopCamera() {
        if (workflowModel.isCameraLive) {
            workflowModel.markCameraStopped()
            binding.cameraPreview.stop()
        }
    }


    /**
     * Fires after the system permission dialog launched from onResume closes; a refusal sends the
     * user toward settings through the presenter.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startDetection()
        } else {
            presenter.showSettingsPermission()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted -> onPermissionResult(isGranted) }
    }

    override fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = BarcodeScannerViewState()
        // Only a bundle holding viewStateKey replaces the fresh state, and the restored state is
        // flagged as loading.
        if (savedInstanceState != null && savedInstanceState.containsKey(viewStateKey)) {
            viewState = savedInstanceState.getSerializable(viewStateKey) as BarcodeScannerViewState
            viewState?.isLoading = true
        }
    }

    override fun setupViews() {
        presenter.attachView(this)
    }

    override fun releaseViews() {
        presenter.detachView()
    }

    override fun onViewReady(view: View) {
        headerLayout.setTitle(getString(R.string.barcode_scanner_title))
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.leftTv.setOnClickListener { onCloseClicked(it) }

        binding.manualEntryButton.setOnClickListener {
            onManualEntryClicked(it)
        }
        binding.torchButton.setOnClickListener {
            onTorchClicked(it)
        }
        cameraSource = CameraSource(binding.cameraPreviewGraphicOverlay)
        observeWorkflow()
        // For each emission the raw value is written as a string, so a null barcode or raw value
        // is stored as the text "null" before the presenter is told.
        workflowModel.liveState.observe(this) { barcode ->
            viewState?.value = barcode?.rawValue.toString()
            presenter.onBarcodeDetected()
        }

        // Reveal the extra controls after five seconds
        val handler = Handler(requireActivity().mainLooper)
        handler.postDelayed({ showOverlayViews() }, 5000L)
    }

    private fun onCloseClicked(view: View) {
        presenter.onClose()
    }

    private fun onManualEntryClicked(view: View) {
        presenter.onManualEntry()
    }

    private fun onTorchClicked(view: View) {
        presenter.onTorch()
    }

    /**
     * Checks isResumed because the delayed call can arrive after the user has left the screen, and
     * then the buttons stay hidden.
     */
    private fun showOverlayViews() {
        if (isResumed) {
            binding.torchButton.visibility = View.VISIBLE
            binding.torchHint.visibility = View.VISIBLE
        }
    }

    override fun showHome() {
        showRetryDialog(viewState?.message)
    }

    override fun showLogin() {
        navigateIfCurrent(R.id.barcode_scanner_destination, R.id.action_to_login)
    }

    override fun navigateBack() {
        navigateIfCurrent(R.id.barcode_scanner_destination, R.id.action_back)
    }

    override fun showError() {
        // Runs only when the view state holds an error; detection restarts first so the camera is
        // scanning again behind the dialog.
        viewState?.error?.let { error ->
            startDetection()
            dialogCreator.showErrorDialog(requireContext(), error, onMaintenanceModeDismissListener, null, null)
        }
    }

    override fun closeScanner() {
        navController.popBackStack()
    }

    override fun hideScanningView() {
        binding.scanningView.visibility = View.GONE
    }

    override fun showResults() {
        navController.navigate(R.id.barcodeResultDestination)
    }

    override fun showManualEntry() {
        navController.navigate(R.id.enterBarcodeManuallyDestination)
    }

    override fun toggleTorch() {
        cameraSource?.toggleTorch()
    }

    override fun onDestroy() {
        // Releasing here and nulling the field makes any later toggleTorch or startCamera a no-op.
        super.onDestroy()
        cameraSource?.release()
        cameraSource = null
    }

    override fun onDestroyView() {
        // Undoes the portrait lock set in onViewCreated before the view is torn down.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Resetting state means that, after resume, startDetection's DETECTING counts as a change
        // and restarts the camera.
        state = BarcodeScannerViewModel.DetectionState.NOT_STARTED
        stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // There are three outcomes: with permission, detection starts; when a rationale is due, a
        // dialog offers the settings route; otherwise the system request is launched, and its
        // answer arrives in onPermissionResult.
        if (PermissionUtils.hasPermission(Manifest.permission.CAMERA)) {
            startDetection()
        } else if (PermissionUtils.shouldShowRationale(requireActivity(), Manifest.permission.CAMERA)) {
            showSettingsPermissionDialog({}, { presenter.showSettingsPermission() })
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
