/*
 * Converts LabeledText entities into PartnerSummary rows one for one, keeping input order; an
 * empty list gives an empty list.
 */
package app.obtaro.claims

import com.elrifen.d_entity.bean.LabeledText

object PartnerSummaryMapper {

    fun toPartnerSummaries(healthPlanCarriersEntities: List<LabeledText>): List<PartnerSummary> {
        val summaries = ArrayList<PartnerSummary>()

        for (entity in healthPlanCarriersEntities) {
            // label, title and description map by position to partnerName, sendsPnp and
            // lastFileReceived.
            summaries.add(PartnerSummary(
                    entity.label,
                    entity.title,
                    entity.description))
        }
        return summaries
    }


}
