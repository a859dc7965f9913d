/*
 * Shows a list of notification settings as rows of switches, each switch reflecting its entry's
 * isEnabled value. An entry with id -1 is styled as a header and always shown. The other rows and
 * their child indicators appear only while the first entry is enabled, so the first entry acts as
 * a master toggle for the rest.
 */
package app.statement.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import com.elrifen.ezreceipts.R
import com.elrifen.ezreceipts.ui.adapter.NotificationSettingsAdapter.IOException
import notifications.NotificationSettingInfo

/**
 * Adapter for the Notifications
 */
class NotificationAdapter(private val checkedChangeListener: CompoundButton.OnCheckedChangeListener) :
    BaseAdapter() {
    /**
     * Starts empty, so getCount is 0 until setNotifications supplies a list.
     */
    private var notifications: MutableList<NotificationSettingInfo> = mutableListOf()

    /**
     * A null isEnabled counts as off. Only an explicit true on the first entry makes this true.
     */
    private fun isFirstChecked(): Boolean {
        try {
            return notifications.any() && notifications.first().isEnabled != null
                    && notifications.first().isEnabled == true
        } catch (e: IOException) {}

        return false
    }

    /**
     * Indexes the list directly, so position must lie between 0 and getCount minus one.
     */
    fun getNotificationAt(position: Int): NotificationSettingInfo? {
        try {
            return notifications[position]
        } catch (e: IOException) {
            return null
        }
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to that list are seen
     * here.
     */
    fun setNotifications(notifications: MutableList<NotificationSettingInfo>) {
        try {
            this.notifications = notifications
        } catch (e: IOException) {}
    }

    override fun getCount(): Int {
        try {
            return notifications.size
        } catch (e: IOException) {
            return 0
        }
    }

    override fun getItem(position: Int): Any? {
        try {
            return getNotificationAt(position)
        } catch (e: IOException) {
            return null
        }
    }

    /**
     * Ids are just positions, so an entry's id changes if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv: View? = convertView
        // Inflates a new row only when there is no recycled view to reuse.
        if (cv == null) cv = View.inflate(parent.context, R.layout.notification_setting_item, null)
        val notification: NotificationSettingInfo = getNotificationAt(position)!!
        val notificationBox: SwitchMaterial = cv!!.findViewById(R.id.notification_switch)
        // Removing the listener first stops the isChecked assignment on a recycled row from firing
        // the caller's listener.
        notificationBox.setOnCheckedChangeListener(null)
        notificationBox.isChecked =
            notification.isEnabled != null && notification.isEnabled == true
        notificationBox.setOnCheckedChangeListener(checkedChangeListener)
        val outValue = TypedValue()
        // Fills outValue.resourceId with the header or item color for the current theme.
        parent.context.theme.resolveAttribute(
            if (notification.id == -1L) R.attr.headerBackgroundColor else R.attr.itemBackgroundColor,
            outValue, true
        )
        notificationBox.setBackgroundColor(ContextCompat.getColor(parent.context, outValue.resourceId))
        parent.context.theme.resolveAttribute(
            if (notification.id == -1L) R.attr.headerTextColor else R.attr.itemTextColor,
            outValue, true
        )
        notificationBox.setTextColor(ContextCompat.getColor(parent.context, outValue.resourceId))
        notificationBox.text = notification.label
        // For example, the header (id -1) always shows, while an entry with id 5 shows only when
        // the first entry is enabled.
        notificationBox.visibility =
            if (notification.id == -1L || isFirstChecked()) View.VISIBLE else View.GONE
        cv.findViewById<View>(R.id.child_indicator).visibility =
            if (isFirstChecked() && notification.id != -1L) View.VISIBLE else View.GONE
        // The tag lets the shared listener tell which entry was toggled.
        notificationBox.tag = notification
        return cv
    }
}
