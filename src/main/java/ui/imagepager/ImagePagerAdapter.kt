/*
 * Feeds a ViewPager with one page per ImageItem. Each page inflates a layout and asks the located
 * BitmapLoader for a bitmap keyed by the page position. It shows that bitmap right away, or else a
 * placeholder colour and a visible progress bar. When the load finishes later, onImageLoaded uses
 * the position to find the page's holder and puts in the bitmap. The holders map follows the live
 * pages: instantiateItem adds an entry and destroyItem drops it.
 */
package ui.imagepager

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.bitmap.BitmapLoader as BitmapLoaderSpec
import app.bitmap.SubsetBitmapLoader
import app.pdf.render.PageBitmapSpec
import app.ui.image.BitmapLoader
import images.FileImageItem
import images.ImageItem
import android.widget.ImageView.ScaleType
import com.elrifen.ezreceipts.ColorIds
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import com.elrifen.ezreceipts.comm.FileStreamSource
import com.elrifen.ezreceipts.feature.claim_wizard.common.framework.ui.ZoomableImageView
import locator.ServiceLocator

class ImagePagerAdapter(
    private val callback: BitmapLoader.Callback,
    imageSpecs: List<ImageItem>,
) : PagerAdapter() {
    /** The pages' images; a copy, so remove changes only this adapter's list. */
    private val imageSpecs: MutableList<ImageItem> = imageSpecs.toMutableList()

    /**
     * Maps the adapter position to the view holder, only for pages that are currently
     * instantiated.
     */
    private val holders = SparseArray<PageViewHolder>()

    /**
     * The page must still be instantiated, because the holder and its views are used without null
     * checks.
     */
    fun onImageLoaded(position: Int, bitmap: Bitmap) {
        val holder = holders[position]
        holder.imageView!!.setImageBitmap(bitmap)
        holder.progressBar!!.visibility = View.GONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as RelativeLayout)
        holders.remove(position)
    }

    override fun getCount(): Int {
        return imageSpecs.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val spec: ImageItem = imageSpecs[position]
        val root = View.inflate(EzReceiptsApp.getInstance(), ViewIds.imagePagerItem, null)
        val holder = PageViewHolder().apply {
            imageView = root.findViewById(ResourceIds.pageImage)
            progressBar = root.findViewById(ResourceIds.pageProgress)
        }
        container.addView(root)
        val context = container.context as Activity
        val display = context.windowManager.defaultDisplay
        // The display size in pixels is the target size when a single document page is rendered.
        val size = intArrayOf(display.width, display.height)
        val imageSource = FileStreamSource(spec.path, spec.isEncrypted)
        // A FileImageItem renders only its pageIndex at screen size. Other items are decoded with
        // unbounded limits, CENTER_INSIDE and RGB_565, which uses 2 bytes per pixel.
        val loader: BitmapLoaderSpec = if (spec is FileImageItem) {
            PageBitmapSpec(imageSource, size, spec.pageIndex)
        } else {
            SubsetBitmapLoader(
                imageSource,
                intArrayOf(Int.MAX_VALUE, Int.MAX_VALUE),
                null,
                ScaleType.CENTER_INSIDE,
                Bitmap.Config.RGB_565
            )
        }
        // A non-null result is shown at once. A null result keeps the placeholder until the loader
        // calls back through onImageLoaded with this position.
        val bitmap =
            ServiceLocator.get(BitmapLoader::class.java).loadBitmap(position, callback, loader)
        holder.progressBar?.visibility = if (bitmap != null) View.GONE else View.VISIBLE
        val imageView = holder.imageView!!
        imageView.setBackgroundResource(0)
        if (bitmap == null) {
            imageView.setImageDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        ColorIds.imagePlaceholder
                    )
                )
            )
        } else {
            imageView.setImageBitmap(bitmap)
        }
        // indexOf returns the first equal item, so equal specs share a number. For a unique spec
        // at position 2, the description ends in " 3".
        val pos = imageSpecs.indexOf(spec)
        imageView.contentDescription =
            context.getString(ResourceIds2.imageContentDescription) + " " + (pos + 1)
        holders.put(position, holder)
        return root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The root view returned by instantiateItem is itself the page key.
        return view === obj
    }

    /** Drops the page at position; every page is then rebuilt so the pages after it move up. */
    fun remove(position: Int) {
        imageSpecs.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * POSITION_NONE makes the ViewPager destroy and rebuild every page after notifyDataSetChanged.
     * This keeps the positions, holders and descriptions in line with the list after remove.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    private class PageViewHolder {
        var imageView: ZoomableImageView? = null
        var progressBar: ProgressBar? = null
    }
}
