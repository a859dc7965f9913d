/*
 * Shows two logo images, one in firstImage and one in secondImage, and reports to the presenter
 * when they have been displayed. onViewSetup creates a new LogoViewModel or restores one from the
 * saved bundle. onViewReady hides the header, makes an accessibility announcement and defers work
 * until after layout, when the measured image heights are stored in the view state.
 * onConnectionRestored applies the stored logos once while a load is pending. After a one-second
 * delay it sets drLogoLoaded and calls presenter.onLogosShown; onResume repeats that report once
 * the flag is set. The presenter is attached in setupViews and detached in releaseViews.
 */
package com.elrifen.ezreceipts.a_framework.ui.login

import app.format.AccessibilityText
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.StringIds
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.a_framework.ui.BaseFragment
import app.ui.binding.ImagePairBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import javax.inject.Inject
import app.login.ui.LogoViewModel
import app.login.ui.LogosPresenterContract
import app.login.ui.LogosViewContract
import app.presenter.BaseViewState

class LogosFragment : BaseFragment<ImagePairBinding>(), LogosViewContract {

    // Dependency injection
    @Inject
    lateinit var presenter: LogosPresenterContract

    // Class properties
    override var viewState: LogoViewModel? = null

    /**
     * The base fragment reaches this screen's view state through this accessor.
     */
    override fun getBaseViewState(): BaseViewState? {
        return viewState
    }

    override fun isSessionActive(): Boolean {
        return false
    }

    override fun isConnectivityMonitored(): Boolean {
        return false
    }

    override val analyticsScreenName: String get() {
        return "Logos Screen"
    }

    override val layoutResId: Int get() {
        return ViewIds.fragmentLogos
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ImagePairBinding get() {
        return LogosBindingInflater
    }

    /**
     * A fresh model is built first, so viewState is non-null even without a saved bundle; a bundle
     * holding the view-state key replaces it with the saved copy.
     */
    override fun onViewSetup(savedInstanceState: Bundle?) {
        viewState = LogoViewModel()
        savedInstanceState?.takeIf {
            it.containsKey(getViewStateKey())
        }?.let {
            viewState = it.getSerializable(getViewStateKey()) as LogoViewModel
            viewState!!.restore(true)
        }
    }

    override fun navigateToNext() {
        navigateIfCurrent(
            ResourceIds.logosFragment,
            ResourceIds.actionLogosNext
        )
    }

    override fun setupViews() {
        presenter.attach(this)
    }

    override fun onViewReady(view: View) {
        headerLayout.visibility = View.GONE

        AccessibilityText.announce(requireActivity(), getString(StringIds.logosAnnouncement))

        // Posting to the view queue runs onLayoutReady after the pending layout pass, so the image
        // heights read there are measured values rather than zero.
        view.post {
            onLayoutReady()
        }
    }

    // Stores the measured image heights once the layout is done
    private fun onLayoutReady() {
        // If the fragment is no longer resumed when the posted callback runs, nothing is stored
        // and the presenter is not notified.
        if (isResumed) {
            // The second image's measured height is stored as maxLogoWidth; applyLogo later reads
            // a maxLogoWidth when sizing the images.
            viewState?.maxLogoWidth = viewBinding.secondImage.height
            viewState?.logoHeight = viewBinding.firstImage.height
            presenter.onLayoutMeasured()
        }
    }

    override fun releaseViews() {
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()

        // This covers returning to the screen after onDelayFinished has already run, so the
        // presenter hears again that the logos are shown.
        if (viewState?.drLogoLoaded == true) {
            presenter.onLogosShown()
        }
    }

    override fun onConnectionRestored() {
        viewState!!.let { viewState ->
            if (viewState.loading) {
                // Clearing the flag first means a second onConnectionRestored call does nothing:
                // no logo is reapplied and no second delayed report is scheduled.
                viewState.loading = false
                // Inside apply, logo and maxLogoWidth are read from the info object; a null logo
                // passes a null drawable, and applyLogo then hides the image.
                viewState.erLogoInfo.apply {
                    applyLogo(
                        drawable = if (logo.get() != null) logo.get() as Drawable else null,
                        isSecondImage = true,
                        maxWidth = maxLogoWidth
                    )
                }
                viewState.drLogoInfo.apply {
                    applyLogo(
                        drawable = if (logo.get() != null) logo.get() as Drawable else null,
                        isSecondImage = false,
                        maxWidth = maxLogoWidth
                    )
                }

                // Reports the logos as shown after one second
                viewBinding.containerLayout.postDelayed({
                    onDelayFinished()
                }, 1000L)

            }
        }
    }

    /**
     * Runs one second after the logos are applied. Setting drLogoLoaded here is what lets a later
     * onResume report again.
     */
    private fun onDelayFinished() {
        viewState?.drLogoLoaded = true
        presenter.onLogosShown()
    }

    private fun applyLogo(
        drawable: Drawable?,
        isSecondImage: Boolean,
        maxWidth: Int
    ) {
        with(viewBinding) {
            // isSecondImage picks the target view: true gives secondImage, false gives firstImage.
            val imageView = if (isSecondImage) {
                secondImage
            } else {
                firstImage
            }
            // Either a missing drawable or a width of -1 hides the view, so no image is shown at
            // an unknown size.
            if (drawable == null || maxWidth == -1) {
                imageView.visibility = View.GONE
                return
            }

            imageView.visibility = View.VISIBLE

            val params = imageView.layoutParams
            // Layout params are reassigned only when the width changes. For example, with maxWidth
            // 240 and a current width of 240, the params are left untouched.
            if (params.width != maxWidth) {
                params.width = maxWidth
                imageView.layoutParams = params
            }

            imageView.setImageDrawable(drawable)
        }
    }

    override fun onRefresh() {
        // Do nothing.
    }

    companion object
}
