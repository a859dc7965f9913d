/*
 * List adapter over the shared ServerInfo.servers list, with one row per server showing its name
 * and a checkmark on the app's secondaryServerClient.
 */
package ui.base

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.LayoutIds
import com.elrifen.ezreceipts.comm.ServerInfo

class ServerListAdapter : BaseAdapter() {
	/**
	 * Throws when servers is null, when the element is null or when position is out of range.
	 */
	fun getServerAt(position: Int): ServerInfo = ServerInfo.servers?.get(position)!!

	override fun getCount() = ServerInfo.servers!!.size

	override fun getItem(position: Int): Any = getServerAt(position)

	override fun getItemId(position: Int) = position.toLong()

	override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
		val server = getServerAt(position)
		val v = convertView ?: View.inflate(parent.context, LayoutIds.serverListItem, null)

		v.findViewById<TextView>(IdRes.serverName)?.text = server.name
		val checkmark = v.findViewById<ImageView>(IdRes.serverCheckmark)
		// The comparison is by identity, so only that same object gets the checkmark; GONE is set
		// explicitly because recycled rows may still show it.
		if (server === EzReceiptsApp.getInstance().secondaryServerClient) {
			checkmark?.visibility = View.VISIBLE
		} else {
			checkmark?.visibility = View.GONE
		}

		v.tag = server
		return v
	}
}
