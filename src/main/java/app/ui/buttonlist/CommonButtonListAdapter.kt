/*
 * Turns a list of ButtonData items into rows for an Android list view, choosing how each row looks
 * from the item's runtime class: a plain text row, an icon row, a toggle switch or an
 * image-and-text row. getView inflates one shared row layout, or reuses a recycled one, then
 * shows, hides and fills its child views for the item's subtype. It stores the item in the view
 * tags and attaches the listeners held in the fields. Listeners are set only by the constructors,
 * while setButtons swaps the item list without sending a change notification.
 */
package app.ui.buttonlist

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.format.AccessibilityText
import com.google.android.material.switchmaterial.SwitchMaterial
import com.elrifen.ezreceipts.DimenIds
import com.elrifen.ezreceipts.ResourceIds
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.ViewIds
import java.io.Serializable
import java.util.ArrayList

class CommonButtonListAdapter : BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 after the listener-only constructor until setButtons
     * supplies items.
     */
    private var buttons: List<ButtonData> = ArrayList()
    private var clickListener: View.OnClickListener? = null
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    private var iconClickListener: View.OnClickListener? = null

    /**
     * Runs the two-argument constructor first, then stores the icon listener, which only the
     * icon-row branch of getView attaches.
     */
    constructor(
        buttonDataList: List<ButtonData>,
        listener: View.OnClickListener?,
        iconClickListener: View.OnClickListener?
    ) : this(buttonDataList, listener) {
        this.iconClickListener = iconClickListener
    }

    constructor(
        buttonDataList: List<ButtonData>,
        listener: View.OnClickListener?
    ) {
        buttons = buttonDataList
        clickListener = listener
    }

    /**
     * Leaves buttons empty, so rows appear only after setButtons is called.
     */
    constructor(
        listener: View.OnClickListener?,
        checkedChangeListener: CompoundButton.OnCheckedChangeListener?
    ) {
        clickListener = listener
        this.checkedChangeListener = checkedChangeListener
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until getCount().
     */
    fun getButtonData(position: Int): ButtonData {
        return buttons[position]
    }

    /**
     * Stores the given reference as it is and does not call notifyDataSetChanged.
     */
    fun setButtons(items: List<ButtonData>) {
        buttons = items
    }


    override fun getCount(): Int {
        return buttons.size
    }

    override fun getItem(position: Int): Any {
        return getButtonData(position)
    }

    /**
     * The id is just the position, so the same item gets a new id whenever it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every value returned by getItemViewType must stay below this count; only 0, 1 and 2 are
     * produced.
     */
    override fun getViewTypeCount(): Int {
        return 4
    }

    /**
     * An ExtendedButtonData is an IconButtonData, so it gets type 1, while ImageTextButtonData
     * matches neither check and shares type 0 with plain items.
     */
    override fun getItemViewType(position: Int): Int {
        val item: ButtonData = getButtonData(position)
        return when {
            item is IconButtonData -> {
                1
            }
            item is ToggleButtonData -> {
                2
            }
            else -> {
                0
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row keeps whatever visibility, padding and images its last bind left on any
        // view the branch below does not set again.
        var convertView = convertView
        if (convertView == null) {
            convertView = View.inflate(parent.context, ViewIds.buttonListItem, null)
        }
        val item: ButtonData = getButtonData(position)
        val iconShtGrpList =
            convertView!!.findViewById<LinearLayout>(ResourceIds.iconGroup)
        val bottomGrpList = convertView.findViewById<TextView>(ResourceIds.title)
        val sub =
            convertView.findViewById<TextView>(ResourceIds.subtitle)
        val iconView =
            convertView.findViewById<ImageView>(ResourceIds.icon)
        val iconView02 =
            convertView.findViewById<ImageView>(ResourceIds.secondaryIcon)
        val aboutLicensesIcon =
            convertView.findViewById<ImageView>(ResourceIds.actionIcon)
        val switchCompat =
            convertView.findViewById<SwitchMaterial>(ResourceIds.toggle)

        bottomGrpList.text = item.text
        // The shared click listener can read this tag to tell which item a row shows.
        convertView.tag = buttons[position]
        convertView.setOnClickListener(clickListener)
        if (item is ToggleButtonData) {
            iconView.visibility = View.GONE
            aboutLicensesIcon.visibility = View.GONE
            iconShtGrpList.visibility = View.GONE
            switchCompat.visibility = View.VISIBLE
            // Clearing the listener before setting isChecked keeps a rebind from reporting a
            // checked change the user never made.
            switchCompat.setOnCheckedChangeListener(null)
            switchCompat.isChecked = item.isChecked
            switchCompat.text = item.text
            // getDimension already returns pixels, so the pixel unit keeps the size from being
            // scaled a second time.
            switchCompat.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                parent.context.resources.getDimension(DimenIds.toggleTextSize)
            )
            // Tagging the switch lets checkedChangeListener find its item from the CompoundButton
            // it receives.
            switchCompat.tag = item
            if (checkedChangeListener != null) {
                switchCompat.setOnCheckedChangeListener(checkedChangeListener)
            }
        } else if (item is IconButtonData) {
            convertView.contentDescription = AccessibilityText.Companion.toContentDescription(item.text)
            // A resource id of 0 means no icon, so the view is hidden rather than given an image.
            if (item.iconResId == 0) {
                iconView.visibility = View.GONE
            } else {
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(item.iconResId)
            }
            if (item.actionIconResId == 0) {
                aboutLicensesIcon.visibility = View.GONE
            } else {
                aboutLicensesIcon.visibility = View.VISIBLE
                aboutLicensesIcon.setImageResource(item.actionIconResId)
                // The tag lets iconClickListener know which item's action icon was tapped.
                aboutLicensesIcon.tag = item
                aboutLicensesIcon.contentDescription = item.contentDescription
                if (iconClickListener != null) {
                    aboutLicensesIcon.setOnClickListener(iconClickListener)
                }
            }
        } else if (item is ImageTextButtonData) {
            convertView.contentDescription = AccessibilityText.Companion.toContentDescription(item.text)
            // Converts the text padding dimension to whole pixels once, for use in the single-icon
            // layout below.
            val padding = iconView.resources.getDimension(DimenIds.textPadding).toInt()
            // The subText constructor always sets secondaryIconResId to 0, so it lands here and
            // shows the subtitle; the five-argument constructor with a nonzero secondary id shows
            // the second icon instead.
            if (item.secondaryIconResId == 0) {
                bottomGrpList.isSingleLine = false
                bottomGrpList.setPadding(0, 0, padding, padding)
                iconView.setImageResource(item.primaryIconResId)
                iconView.setPadding(padding, 0, 0, 0)
                aboutLicensesIcon.setImageResource(item.tertiaryIconResId)
                sub.visibility = View.VISIBLE
                sub.setPadding(0, padding, 0, 0)
                sub.text = item.subText
            } else {
                iconView.setImageResource(item.primaryIconResId)
                val p = iconView.resources.getDimension(DimenIds.iconPadding).toInt()
                iconView.setPadding(p, 0, 0, 0)
                iconView02.visibility = View.VISIBLE
                iconView02.setImageResource(item.secondaryIconResId)
                aboutLicensesIcon.setImageResource(item.tertiaryIconResId)
            }
        } else {
            // Plain ButtonData rows show only the title text.
            iconView.visibility = View.GONE
            aboutLicensesIcon.visibility = View.GONE
            switchCompat.visibility = View.GONE
        }
        // The divider is hidden only for the item labelled with this string
        if (item.text == convertView.resources.getString(ResourceIds2.noDividerLabel)) {
            // Both branches set the divider visibility, so a recycled row that hid it shows it
            // again for other items.
            convertView.findViewById<View>(ResourceIds.divider)
                .visibility =
                View.GONE
        } else {
            convertView.findViewById<View>(ResourceIds.divider)
                .visibility =
                View.VISIBLE
        }

        return convertView
    }

    companion object {}

    /**
     * Base row data: id and the label shown as the title, which the divider check also compares
     * with a string resource.
     */
    open class ButtonData(val id: Int, val text: String) : Serializable

    /**
     * iconResId is 0 with the (Int, String?) and three-argument constructors, so those rows hide
     * the leading icon. Kotlin picks between the (Int, String?) and (Int, Int) constructors by the
     * type of the fourth argument.
     */
    open class IconButtonData : ButtonData {
        val iconResId: Int
        val actionIconResId: Int
        val contentDescription: String?

        constructor(
            id: Int,
            text: String,
            actionIconResId: Int,
            contentDescription: String?
        ) : super(id, text) {
            iconResId = 0
            this.actionIconResId = actionIconResId
            this.contentDescription = contentDescription
        }

        constructor(id: Int, text: String, iconResId: Int, actionIconResId: Int) : super(id, text) {
            this.iconResId = iconResId
            this.actionIconResId = actionIconResId
            contentDescription = null
        }

        constructor(id: Int, text: String, actionIconResId: Int) : super(id, text) {
            iconResId = 0
            this.actionIconResId = actionIconResId
            contentDescription = null
        }
    }

    /**
     * Forwards both icon ids to the four-argument IconButtonData constructor, so these rows get
     * view type 1 and the icon-row binding.
     */
    class ExtendedButtonData(
        id: Int,
        val extra: Int,
        text: String,
        iconResId: Int,
        actionIconResId: Int
    ) :
        IconButtonData(id, text, iconResId, actionIconResId)

    /**
     * Row data for the image-and-text branch; whether secondaryIconResId is 0 decides between the
     * subtitle layout and the two-icon layout.
     */
    class ImageTextButtonData : ButtonData {
        val primaryIconResId: Int
        val secondaryIconResId: Int
        val tertiaryIconResId: Int
        val subText: String?

        constructor(
            id: Int, text: String, primaryIconResId: Int,
            secondaryIconResId: Int, tertiaryIconResId: Int,
        ) : super(id, text) {
            this.primaryIconResId = primaryIconResId
            this.secondaryIconResId = secondaryIconResId
            this.tertiaryIconResId = tertiaryIconResId
            subText = null
        }

        /**
         * Always sets secondaryIconResId to 0, which selects the subtitle layout in getView.
         */
        constructor(
            id: Int,
            text: String,
            subText: String?,
            primaryIconResId: Int,
            tertiaryIconResId: Int
        ) : super(id, text) {
            this.primaryIconResId = primaryIconResId
            secondaryIconResId = 0
            this.tertiaryIconResId = tertiaryIconResId
            this.subText = subText
        }
    }

    /**
     * checked is fixed at construction and isChecked only reads it, so toggling the switch does
     * not change the value this item reports.
     */
    open class ToggleButtonData(
        id: Int,
        text: String,
        private val checked: Boolean
    ) : ButtonData(
        id,
        text
    ) {
        val isChecked: Boolean
            get() = checked
    }
}
