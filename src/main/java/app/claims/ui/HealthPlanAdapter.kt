/*
 * Shows a fixed list of partner summaries in a RecyclerView, one row each. Each holder looks up
 * its three text views once, when it is created. Each bind then copies the partner's name, its
 * sendsPnp value and its last file date into those views.
 */
package app.claims.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.DateFormatter
import app.obtaro.claims.PartnerSummary
import com.google.android.material.textview.MaterialTextView
import com.elrifen.ezreceipts.IdRes
import com.elrifen.ezreceipts.ViewIds

class HealthPlanAdapter(private val carriers: List<PartnerSummary>) :
    RecyclerView.Adapter<HealthPlanAdapter.HealthPlanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HealthPlanViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ViewIds.health_plan_inbox_row_item, parent, false)
        return HealthPlanViewHolder(view!!)
    }

    /**
     * position stays within 0 until carriers.size, because getItemCount reports that size.
     */
    override fun onBindViewHolder(holder: HealthPlanViewHolder, position: Int) {
        val carrier = carriers[position]
        holder.nameText.text = carrier.partnerName
        holder.subtitleText.text = carrier.sendsPnp
        // Both patterns are the same here, while the summary row converts its date into a
        // different pattern.
        holder.dateText.text = DateFormatter.convertDate(
            carrier.lastFileReceived,
            "MM/dd/yyyy",
            "MM/dd/yyyy"
        )
    }

    override fun getItemCount(): Int = carriers.size

    class HealthPlanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var nameText: MaterialTextView = view.findViewById(IdRes.health_plan_plan_name_text)
        var subtitleText: MaterialTextView = view.findViewById(IdRes.health_plan_sending_pnp_text)
        var dateText: MaterialTextView = view.findViewById(IdRes.health_plan_date_text)
    }
}
