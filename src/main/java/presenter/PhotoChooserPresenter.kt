package presenter

/**
 * Presenter steps of a screen that lets the user pick a photo source.
 */
interface PhotoChooserPresenter {
    fun confirmSelection()
    fun onImageSelected()
    fun takePhoto()
    fun pickFromGallery()
    fun openFileBrowser()
    fun openScanner()
}
