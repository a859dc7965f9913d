/*
 * Sets up the shared header for wizard-style screens and wires its left icon to the activity's
 * back handling. It can also fade in views that a subclass picks once the view is ready.
 * Subclasses opt in by overriding shouldAnimateViews and filling the list passed to
 * setAnimatedViews.
 */
package com.elrifen.ezreceipts.a_framework.ui

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.viewbinding.ViewBinding
import com.elrifen.ezreceipts.ui.view.HeaderLinearLayout

abstract class HeaderWizardFragment<VB : ViewBinding> : BaseFragment<VB>() {

    override fun onViewReady(view: View) {
        headerLayout.leftButtonMode = HeaderLinearLayout.BtnMode.ICON
        headerLayout.leftTv.setOnClickListener { onBackButtonClick(it) }
        headerLayout.mode = HeaderLinearLayout.Mode.WIZARD
        // All collected views share one AlphaAnimation, so they fade in together: a 500 ms delay,
        // then 1000 ms of fading, ending 1.5 s after start.
        if (shouldAnimateViews()) {
            val animation: Animation = AlphaAnimation(0.0f, 1.0f)
            animation.startOffset = 500
            animation.duration = 1000
            val animatedViews = mutableListOf<View>()
            // The default hook adds nothing, so the list stays empty and no view animates.
            setAnimatedViews(animatedViews)
            animatedViews.forEach {
                it.startAnimation(animation)
            }

        }
    }

    private fun onBackButtonClick(view: View) {
        requireActivity().onBackPressed()
    }

    protected open fun shouldAnimateViews(): Boolean {
        return false
    }

    protected open fun setAnimatedViews(views: List<View>) {
    }

    companion object
}
