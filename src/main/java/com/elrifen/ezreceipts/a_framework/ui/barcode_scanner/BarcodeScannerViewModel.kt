package com.elrifen.ezreceipts.a_framework.ui.barcode_scanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Workflow of the barcode scanner: the detection state that starts and stops the camera, the
 * barcode last detected, and whether the camera preview is running.
 */
class BarcodeScannerViewModel : ViewModel() {

    val detectionState = MutableLiveData<DetectionState>()

    val liveState = MutableLiveData<Barcode?>()

    var isCameraLive = false
        private set

    fun markCameraLive() {
        isCameraLive = true
    }

    fun markCameraStopped() {
        isCameraLive = false
    }

    fun setState(state: DetectionState) {
        detectionState.value = state
    }

    enum class DetectionState {
        NOT_STARTED,
        DETECTING,
        SEARCHING
    }
}
