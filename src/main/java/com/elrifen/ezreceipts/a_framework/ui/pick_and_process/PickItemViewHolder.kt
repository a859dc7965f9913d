/*
 * Binds one dependent record into a list row: the full name with an optional marked suffix, an
 * uppercased relationship, initials, a rounded cropped photo or a placeholder, and a check mark.
 * The adapter calls bind with untyped arguments, which casts them and hands off to bindItem.
 * bindItem fetches the photo through the BitmapLoader obtained from the ServiceLocator. A tap on
 * the photo reports onSelect, a tap on the row reports onRemove, and onImageReady fires when the
 * loader's callback delivers a bitmap. The nested factory inflates the row layout for the adapter.
 */
package com.elrifen.ezreceipts.a_framework.ui.pick_and_process

import app.format.AccessibilityText
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.elrifen.ezreceipts.DimenIds
import com.elrifen.ezreceipts.DrawableIds
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.StringRes
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.comm.FileStreamSource
import app.bitmap.SubsetBitmapLoader
import app.billing.DependentDetails
import app.enrollment.RoundedBitmapDrawable
import app.ui.image.BitmapLoader
import recycler.BaseViewHolder
import recycler.ProvidersAdapter
import android.widget.ImageView.ScaleType
import locator.ServiceLocator
import java.util.Locale

class PickItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Views are looked up lazily on first use and then reused each time this recycled holder is
     * bound again.
     */
    private val initialsView: TextView by lazy { itemView.findViewById<TextView>(ViewIds.initialsText_viewId) }
    private val photoView: ImageView by lazy { itemView.findViewById<ImageView>(ViewIds.photo_viewId) }
    private val nameView: TextView by lazy { itemView.findViewById<TextView>(ViewIds.nameText_viewId) }
    private val relationshipView: TextView by lazy { itemView.findViewById<TextView>(ViewIds.relationshipText_viewId) }
    private val checkedView: ImageView by lazy { itemView.findViewById<ImageView>(ViewIds.checked_viewId) }

    override fun bind(model: Any, listener: Any?) {
        // A model that is not a DependentDetails throws ClassCastException here; the listener may
        // be null, and every callback then does nothing.
        bindItem(model as DependentDetails, listener as PickItemViewHolder.PickItemListener?)
    }

    fun bindItem(model: DependentDetails, listener: PickItemViewHolder.PickItemListener?) {
        // The marked label is read as HTML and appended straight after the name only for marked
        // records; unmarked records get an empty suffix.
        val nuString = if (model.isMarked) {
            HtmlCompat.fromHtml(
                itemView.context.getString(StringRes.markedLabel),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else ""
        nameView.text = String.format("%s%s", formatName(model), nuString)
        relationshipView.text = formatRelationship(model.relationship)
        // Reset on every bind because a previous bind of this recycled holder may have hidden the
        // initials behind a photo.
        initialsView.visibility = View.VISIBLE
        // Takes the first character of each name, so "Ann" and "Lee" give "AL"; an empty first or
        // last name throws StringIndexOutOfBoundsException.
        val initials = "" + model.firstName[0] + model.lastName[0]
        initialsView.text = initials
        photoView.contentDescription =
            getString(StringRes.photoLabel) + ", " + model.displayName + ", " + itemView.resources.getString(
                StringRes.photoHint
            )
        photoView.setOnClickListener { onSelectClicked(listener, model, it) }

        val imageInfo = model.image
        // Only records that have image info flagged with a photo try to load one; all others go
        // straight to the placeholder.
        if (imageInfo != null &&
            imageInfo.hasPhoto
        ) {
            // Lets the listener know when the photo has finished loading.
            val callback = object : BitmapLoader.Callback {
                override fun onLoadingStarted() {}

                override fun onBitmapLoaded(user: Int, bitmap: Bitmap) {
                    listener?.onImageReady()
                }

                override fun onLoadingFinished() {}
            }

            val bitmapLoader: BitmapLoader = ServiceLocator[BitmapLoader::class.java]
            // The adapter position is passed along with the callback, and the request asks for a
            // square of photoSize by photoSize, centre-cropped, in RGB_565. cropRegion must be
            // non-null whenever hasPhoto is set, or the !! throws.
            val scaledPhoto: Bitmap? = bitmapLoader.loadBitmap(
                getPosition(),
                callback,
                SubsetBitmapLoader(
                    FileStreamSource(imageInfo.filePath),
                    intArrayOf(
                        itemView.resources.getDimension(DimenIds.photoSize).toInt(),
                        itemView.resources.getDimension(DimenIds.photoSize).toInt()
                    ),
                    imageInfo.cropRegion!!.get(),
                    ScaleType.CENTER_CROP,
                    Bitmap.Config.RGB_565
                )
            )
            // A bitmap returned right away is shown at once. A null return leaves the placeholder
            // in place and the initials visible.
            if (scaledPhoto != null) {
                val roundDrawable = RoundedBitmapDrawable(scaledPhoto)
                photoView.setImageDrawable(roundDrawable)
                // Initials are hidden only when a real photo is displayed.
                initialsView.visibility = View.GONE
            } else {
                photoView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        itemView.resources,
                        DrawableIds.photoPlaceholder, itemView.context.theme
                    )
                )
            }
        } else {
            photoView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    itemView.resources,
                    DrawableIds.photoPlaceholder, itemView.context.theme
                )
            )
        }
        checkedView.visibility = if (model.isSelected) View.VISIBLE else View.GONE
        // A tap on the row reports removal rather than selection; selection is reached only
        // through the photo.
        itemView.setOnClickListener { onRowClicked(listener, model, it) }
        val removeString: String = if (model.isMarked) ", " + itemView.context.getString(StringRes.markedDescription) else ""
        // For a selected, marked "Ann Lee" this builds "AL, " plus the display name, ", ", and the
        // marked description, then wraps it with the selected state.
        itemView.contentDescription = AccessibilityText.selectionDescription(
            model.isSelected,
            initials + ", " + model.displayName + ", " + removeString
        )
    }

    private fun onSelectClicked(
        listener: PickItemViewHolder.PickItemListener?,
        model: DependentDetails,
        view: View?
    ) {
        listener?.onSelect(model)
    }

    private fun onRowClicked(
        listener: PickItemViewHolder.PickItemListener?,
        model: DependentDetails,
        view: View?
    ) {
        listener?.onRemove(model)
    }

    /**
     * The middle name is skipped when it is empty or the literal text "null", so "Ann", "null",
     * "Lee" gives "Ann Lee".
     */
    private fun formatName(dependent: DependentDetails): String {
        val sb = StringBuilder()
        sb.append(dependent.firstName)

        if (!TextUtils.isEmpty(dependent.middleName) && "null" != dependent.middleName) {
            sb.append(" ")
            sb.append(dependent.middleName)
        }

        sb.append(" ")
        sb.append(dependent.lastName)

        return sb.toString()
    }

    /**
     * Two relationship codes map to localized strings and any other value passes through
     * unchanged. Uppercasing with Locale.US keeps the result independent of the device locale, so
     * "spouse" becomes "SPOUSE".
     */
    private fun formatRelationship(relationship: String): String {
        var name = relationship
        if (name == "ACCOUNT_HOLDER") {
            name = getString(StringRes.accountHolder)
        } else if (name == "DOMESTICPARTNER") {
            name = getString(StringRes.domesticPartner)
        }
        return name.uppercase(Locale.US)
    }

    /**
     * Callbacks the row raises back to its host screen.
     */
    interface PickItemListener {
        fun onImageReady()
        fun onSelect(dependent: DependentDetails)
        fun onRemove(dependent: DependentDetails)
    }

    class PickItemViewHolderFactory : ProvidersAdapter.ViewHolderFactory {
        override fun create(parent: ViewGroup, numColumns: Int): PickItemViewHolder {
            val context = parent.context
            val layoutInflater = LayoutInflater.from(context)
            // Passing false for attachToRoot leaves adding the row to the parent to the
            // RecyclerView itself.
            val view = layoutInflater.inflate(LayoutIds.pickItem, parent, false)
            return PickItemViewHolder(view)
        }

    }
}
