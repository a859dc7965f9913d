/*
 * Shows a claim's receipt images in a swipeable pager, with a top header for going back and adding
 * an image and a second header with previous and next buttons. The state arrives serialized in the
 * fragment arguments and is read in onViewSetup. onViewReady builds the pager adapter from the
 * state's receipt paths, and setupViews attaches the fragment to the presenter so the presenter
 * can call back into it. updateNavigation keeps the pager position, the title and the button
 * visibility consistent. The delete and discard dialogs remove the current page from the adapter,
 * store a path in the state's galleryTitle and then ask the presenter to delete the image.
 */
package com.elrifen.ezreceipts.a_framework.ui.submit_flow

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.ViewPager
import app.ui.binding.HeaderPagerBinding
import app.presenter.model.ClaimGalleryPresenter
import app.presenter.model.ClaimGalleryView
import app.presenter.model.ReceiptsGalleryState
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout
import app.format.AccessibilityText
import app.format.DateFormatter
import ui.imagepager.ImagePagerAdapter
import images.FileImageItem
import images.ImageItems
import javax.inject.Inject
import app.ui.image.BitmapLoader
import app.bitmap.ImageStorage

/**
 * Fragment that displays claim images in a pager
 */
class ReceiptsGalleryFragment : BaseFragment<HeaderPagerBinding>(), ClaimGalleryView, BitmapLoader.Callback {
    /** image spec adapter */
    private var adapter: ImagePagerAdapter? = null

    /** view state for receipts gallery */
    override var claimImages: ReceiptsGalleryState? = null

    /**
     * Get the current screen title
     */
    override val analyticsScreenName: String
        get() = "Claim Images"

    /**
     * Check if ok to clear the task on logout
     * @return true if OK, false otherwise
     */
    override fun shouldClearTaskOnLogout(): Boolean = true

    /**
     * Handle back clicked
     * @param view The back UI element
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onBackClicked(view: View) {
        navController.popBackStack()
    }

    /** claim gallery presenter */
    @Inject
    lateinit var presenter: ClaimGalleryPresenter

    /**
     * Handle add image clicked
     * @param view The add image UI element
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onAddImageClicked(view: View) {
        presenter.capturePhoto()
    }

    override fun onViewSetup(arguments: Bundle?) {
        // Starts from an empty state so claimImages is non-null when no arguments were passed.
        claimImages = ReceiptsGalleryState()
        if (arguments != null && arguments.containsKey(viewStateKey)) {
            // A restored state is marked busy, which makes updateTitle show the processing text
            // instead of the page counter.
            claimImages = arguments.getSerializable(viewStateKey) as ReceiptsGalleryState?
            claimImages!!.busy = true
        }
    }
    override fun onBackPressed() {
        navController.popBackStack()
    }
    override val layoutResId: Int get() {
        return R.layout.view_gallery
    }

    override fun setupViews() {
        // After this, the presenter can call updateNavigation, showDeleteConfirmation,
        // showDiscardDialog and the show methods at the end of this class.
        presenter.attachView(this)
    }

    override fun onViewReady(view: View) {
        // hook UI events
        headerLayout.visibility = View.VISIBLE
        headerLayout.setLeftButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.leftTv.setOnClickListener { view -> onBackClicked(view) }
        headerLayout.setRightButtonMode(HeaderLinearLayout.BtnMode.ICON)
        headerLayout.rightTv.contentDescription = AccessibilityText.of(getString(R.string.addImage))
        headerLayout.rightTv.setOnClickListener { view -> onAddImageClicked(view) }
        // getDrawable can return null, and the !! then throws. Wrapping lets
        // DrawableCompat.setTint apply the accent colour across API levels.
        val icon = DrawableCompat.wrap(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_capture_image)!!)
        DrawableCompat.setTint(icon, resources.getColor(R.color.colorAccentNoBB, requireActivity().theme))
        headerLayout.rightTv.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
        // The adapter is built from the same receipt paths that clampPosition and updateTitle
        // read. The title counter uses the adapter count, while the clamping uses the receipts
        // size.
        val imageItems = ImageItems.fromPaths(claimImages?.receipts, true)!!
        adapter = ImagePagerAdapter(this, imageItems)
        viewBinding.pager.adapter = adapter
        viewBinding.header.setLeftButtonMode(HeaderLinearLayout.BtnMode.TEXT_ICON)
        viewBinding.header.setLeftText(resources.getString(R.string.previous))
        viewBinding.header.setRightButtonMode(HeaderLinearLayout.BtnMode.TEXT_ICON)
        viewBinding.header.setRightText(resources.getString(R.string.next))
        viewBinding.header.leftTv.setOnClickListener { view -> onPreviousClicked(view) }
        viewBinding.header.rightTv.setOnClickListener { view -> onNextClicked(view) }
        // The listener only makes announcements. The title and the button visibility change only
        // when updateNavigation runs.
        viewBinding.pager.addOnPageChangeListener(PageChangeCallback())
        updateNavigation()
    }

    override fun onDataUpdated() {
        // note: no updates needed
    }

    override fun onPhotosRefreshed() {
        // note: no refresh needed
    }
    /**
     * Handle previous clicked
     * @param view The previous UI element
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onPreviousClicked(view: View) {
        // updateNavigation hides the previous button on page 0, so a click normally moves from
        // page n to page n-1 with smooth scrolling.
        viewBinding.pager.setCurrentItem(viewBinding.pager.currentItem - 1, true)
    }

    /**
     * Handle next clicked
     * @param view The next UI element
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onNextClicked(view: View) {
        // updateNavigation hides the next button on the last page, so a click normally moves
        // forward one page.
        viewBinding.pager.setCurrentItem(viewBinding.pager.currentItem + 1, true)
    }

    /**
     * A null bitmap is ignored. A result that arrives before onViewReady has set the adapter is
     * dropped.
     */
    override fun onBitmapLoaded(position: Int, bitmap: Bitmap?) {
        adapter?.apply {
            bitmap?.let { onImageLoaded(position, it) }
        }
    }

    override fun onLoadingStarted() {}

    override fun onLoadingFinished() {}

    /**
     * Clamp position to ensure it's valid
     * @param position The position to clamp
     * @return The clamped position, or -1 when there are no receipts
     */
    private fun clampPosition(position: Int): Int {
        // Examples: with no receipts the result is -1. With 3 receipts, position 5 becomes 2 and
        // position -2 becomes 0. With null receipts, a negative position becomes 0.
        var clamped = position
        if (claimImages?.receipts?.isEmpty() == true) {
            clamped = -1
        } else if (clamped < 0) {
            clamped = 0
        } else if (clamped >= claimImages?.receipts!!.size) {
            clamped = claimImages?.receipts!!.size - 1
        }
        return clamped
    }

    /**
     * Update the title
     * @param position The UI pager position
     */
    private fun updateTitle(position: Int) {
        claimImages?.let { state ->
            state.receipts?.let {
                if (it.isNotEmpty()) {
                    // The item list is rebuilt on each title update so the current item's type and
                    // page index can be inspected. position is the clamped pager index, which is
                    // at least 0 because the list is not empty.
                    val currentItem = ImageItems.fromPaths(claimImages?.receipts, true)[position]
                    if (claimImages?.busy == true) {
                        headerLayout.setTitle(getString(R.string.processingImage))
                    } else {
                        // For example, pager position 1 with 4 pages in the adapter gives format
                        // arguments 2 and 4.
                        var galleryTitle = String.format(getString(R.string.title_format_options), position + 1, adapter?.count ?: 0)
                        if (currentItem is FileImageItem) {
                            galleryTitle += " "
                            // When pageIndex is -1, the title gets the short date formatted from
                            // the path with the encryption suffix stripped. Otherwise it gets the
                            // page plural, with pageIndex used as both the quantity and the
                            // argument.
                            if (currentItem.pageIndex == -1) {
                                galleryTitle += ImageStorage.stripEncSuffix(DateFormatter.formatShort(currentItem.path))
                            } else {
                                galleryTitle += "(${resources.getQuantityString(R.plurals.page_x, currentItem.pageIndex, currentItem.pageIndex)})"
                            }
                        }
                        headerLayout.setTitle(galleryTitle)
                    }
                }
            }
        }
    }

    /**
     * Handle a dialog click
     * @param dialogInterface The dialog interface
     * @param which The row clicked
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onRemoveDialogClick(dialogInterface: DialogInterface, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The adapter page is removed first. Then the path at the pager's current index is
            // read from the state, not from the adapter, and stored in galleryTitle before the
            // presenter deletes the image. A null path gives an empty galleryTitle.
            adapter?.remove(viewBinding.pager.currentItem)
            val receiptFileName = claimImages?.receipts?.get(viewBinding.pager.currentItem) as String? ?: ""
            claimImages?.galleryTitle = receiptFileName
            presenter.deleteImage()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HeaderPagerBinding
        get() = HeaderPagerBinding::inflate

    override fun releaseViews() {
        presenter.onDestroy()
    }

    override fun showDeleteConfirmation() {
        // Only the positive button removes the image. Cancel just closes the dialog.
        dialogCreator.showSimpleDialog(requireContext(), getString(R.string.txtRemoveImage), getString(R.string.removeReceiptQuestion), getString(R.string.remove), getString(R.string.cancel), DialogInterface.OnClickListener { dialogInterface: DialogInterface, which: Int -> onRemoveDialogClick(dialogInterface, which) })
    }

    /**
     * Handle a click in the discard dialog
     *
     * @param dialogInterface The dialog interface
     * @param which The row clicked
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onRemoveDialogClickDirect(dialogInterface: DialogInterface, which: Int) {
        // Runs the same removal sequence as onRemoveDialogClick, but for the discard dialog's
        // positive "try again" button.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            adapter?.remove(viewBinding.pager.currentItem)
            claimImages?.galleryTitle = claimImages?.receipts?.get(viewBinding.pager.currentItem) as String? ?: ""
            presenter.deleteImage()
        }
    }

    override fun showDiscardDialog() {
        // The dialog title depends on busy: it asks about a capture in progress when busy is true
        // and shows the add-image text otherwise.
        dialogCreator.showSimpleDialog(requireContext(), getString(if (claimImages?.busy == true) R.string.receiptCaptureInProgressQuestion else R.string.addImage), getString(R.string.receiptCaptureErrorQuestion2), getString(R.string.tryAgain), getString(R.string.back), DialogInterface.OnClickListener { dialogInterface: DialogInterface, which: Int -> onRemoveDialogClickDirect(dialogInterface, which) })
    }

    override fun updateNavigation() {
        // The position is clamped before the title is built, so updateTitle indexes within the
        // receipts list.
        viewBinding.pager.currentItem = clampPosition(viewBinding.pager.currentItem)
        updateTitle(viewBinding.pager.currentItem)
        // Example: with 3 pages on index 2, the previous button is visible and the next button is
        // hidden. With 0 or 1 pages, the whole navigation header is hidden.
        if ((adapter?.count ?: 0) > 1) {
            viewBinding.header.leftTv.visibility = if (viewBinding.pager.currentItem == 0) View.GONE else View.VISIBLE
            // A count above 1 means the adapter is non-null here.
            viewBinding.header.rightTv.visibility = if (viewBinding.pager.currentItem == adapter!!.count - 1) View.GONE else View.VISIBLE
            viewBinding.header.visibility = View.VISIBLE
        } else {
            viewBinding.header.visibility = View.GONE
        }
    }

    /**
     * Page change callback
     */
    inner class PageChangeCallback : ViewPager.SimpleOnPageChangeListener() {

        override fun onPageSelected(position: Int) {
            // The presenter is asked to announce the title, then the image count and the 1-based
            // index are announced. The index comes from pager.currentItem rather than from the
            // position argument.
            presenter.announceTitle()
            AccessibilityText.announce(
                requireActivity(),
                String.format(
                    getString(R.string.imgOfNthX),
                    adapter!!.count,
                    viewBinding.pager.currentItem + 1
                )
            )
        }
    }

    companion object {}

    // The presenter's answers: the gallery closes back to the screen that opened it.

    override fun showEmpty() {
        // Also reached when the presenter finds no images left, for example after a deletion.
        navController.popBackStack()
    }

    override fun showEditing() {
        navController.popBackStack()
    }

    override fun showReceipts() {
        navController.popBackStack()
    }
}
