package barcode

/**
 * Whether the card barcode can be shown.
 */
interface BarcodeUseCase {
    fun isReady(): Boolean
}
