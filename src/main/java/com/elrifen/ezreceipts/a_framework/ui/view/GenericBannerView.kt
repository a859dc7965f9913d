/*
 * Shows a coloured banner with an icon and a line of text. Both constructors inflate the banner
 * layout into this view and then call bindViews, which looks up and caches the container, icon and
 * title. setBanner takes resource ids for the text and icon, then colours the container, icon and
 * title according to the BannerStyle. setBanner depends on that inflate-then-bind order, because
 * the cached views are lateinit and can only be read after bindViews has set them.
 */
package com.elrifen.ezreceipts.a_framework.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import banner.BannerStyle
import com.google.android.material.textview.MaterialTextView
import com.elrifen.ezreceipts.ColorIds
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.ViewIds

class GenericBannerView : RelativeLayout {
    /**
     * Set only by bindViews; reading these fields before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var genericBannerContainer: LinearLayout
    private lateinit var genericBannerIcon: ImageView
    private lateinit var genericBannerTitle: MaterialTextView

    constructor(context: Context?) : super(context) {
        // With this view as the root, the layout's contents become children of the banner, so the
        // findViewById calls in bindViews can find them.
        View.inflate(
            getContext(),
            ViewIds.viewGenericBanner,
            this
        )
        bindViews()
    }

    constructor(
            context: Context?,
            attrs: AttributeSet?
    ) : super(context, attrs) {
        View.inflate(
            getContext(),
            ViewIds.viewGenericBanner,
            this
        )
        bindViews()
    }

    fun bindViews() {
        genericBannerContainer = findViewById(IdRes.genericBannerContainer)
        genericBannerIcon = findViewById(IdRes.genericBannerIcon)
        genericBannerTitle = findViewById(IdRes.genericBannerTitle)
    }

    /**
     * text and iconDrawable are resource ids that are resolved against the view's context, not
     * literal values.
     */
    fun setBanner(
        text: Int,
        iconDrawable: Int,
        state: BannerStyle
    ) {
        genericBannerTitle.text = context.getString(text)
        genericBannerIcon.setImageDrawable(ContextCompat.getDrawable(context, iconDrawable))
        // For each style the background gets its own colour, and the icon tint and title share one
        // text colour; for ERROR, for example, the container gets bannerErrorBackground and both
        // the icon and the title get bannerErrorText. Any other style changes no colours, so the
        // colours from an earlier call or from the layout stay in place.
        when (state) {
            BannerStyle.INFO -> {
                genericBannerContainer.setBackgroundColor(
                    ContextCompat.getColor(context, ColorIds.bannerInfoBackground)
                )
                genericBannerIcon.drawable.setTint(
                    ContextCompat.getColor(context, ColorIds.bannerInfoText)
                )
                genericBannerTitle.setTextColor(
                    ContextCompat.getColor(context, ColorIds.bannerInfoText)
                )
            }
            BannerStyle.ERROR -> {
                genericBannerContainer.setBackgroundColor(
                    ContextCompat.getColor(context, ColorIds.bannerErrorBackground)
                )
                genericBannerIcon.drawable.setTint(
                    ContextCompat.getColor(context, ColorIds.bannerErrorText)
                )
                genericBannerTitle.setTextColor(
                    ContextCompat.getColor(context, ColorIds.bannerErrorText)
                )
            }
            BannerStyle.WARNING -> {
                genericBannerContainer.setBackgroundColor(
                    ContextCompat.getColor(context, ColorIds.bannerWarningBackground)
                )
                genericBannerIcon.drawable.setTint(
                    ContextCompat.getColor(context, ColorIds.bannerWarningText)
                )
                genericBannerTitle.setTextColor(
                    ContextCompat.getColor(context, ColorIds.bannerWarningText)
                )
            }
            else -> {
            }
        }
    }
}
