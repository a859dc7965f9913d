/*
 * Builds ObtaRoAutoPayOptions view objects from auto-pay option entities. mapEntities runs
 * mapEntity on each entity, and mapEntity combines the selected option from mapTotal with the
 * option list from mapOptions. Every step catches only
 * ObtaRoAutoPayOptionsUITranslator.ArrayOutOfBoundsException and turns it into null.
 */
package app.obtaro.claims

import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoAutoPayOptionsUITranslator
import com.elrifen.d_entity.bean.DisplayItemEntity
import com.elrifen.d_entity.bean.PnpAutoPayOptionsEntity
import com.elrifen.d_entity.bean.PnpAutoPayOptionsTypeEntity

object PnpAutoPayOptionsMapper {

    /**
     * Copies the display item's title, subtitle, value and highlight, and tags the result with the
     * given effectiveDate.
     */
    fun mapOption(option: DisplayItemEntity, effectiveDate: String): AutoPayOption? {
        return try {
            AutoPayOption(option.title, option.subtitle,
                    option.value, option.highlighted, effectiveDate)
        } catch (e: ObtaRoAutoPayOptionsUITranslator.ArrayOutOfBoundsException) {
            null
        }
    }


    private fun mapOptions(options: List<DisplayItemEntity>?,
                           effectiveDate: String): List<AutoPayOption>? {
        return try {
            val selectableItems = mutableListOf<AutoPayOption>()
            // The options list must be non-null; each item keeps its input position and receives
            // the same effectiveDate.
            for (entity in options!!) {
                selectableItems.add(AutoPayOption(entity.title, entity.subtitle,
                        entity.value, entity.highlighted, effectiveDate))
            }
            selectableItems
        } catch (e: ObtaRoAutoPayOptionsUITranslator.ArrayOutOfBoundsException) {
            null
        }
    }

    @JvmStatic
    fun mapEntity(pnpAutoPayOptionsEntity: PnpAutoPayOptionsEntity): ObtaRoAutoPayOptions? {
        return try {
            // The entity's footer serves both as every option's effectiveDate and as the last
            // field; both a selected option and an option list are required.
            ObtaRoAutoPayOptions(
                    mapTotal(pnpAutoPayOptionsEntity.selectedOption)!!,
                    pnpAutoPayOptionsEntity.label, pnpAutoPayOptionsEntity.note,
                    pnpAutoPayOptionsEntity.description,
                    pnpAutoPayOptionsEntity.title,
                    mapOptions(pnpAutoPayOptionsEntity.options, pnpAutoPayOptionsEntity.footer)!!,
                    pnpAutoPayOptionsEntity.enabled, pnpAutoPayOptionsEntity.autoPayActive,
                    pnpAutoPayOptionsEntity.footer
            )
        } catch (e: ObtaRoAutoPayOptionsUITranslator.ArrayOutOfBoundsException) {
            null
        }
    }

    private fun mapTotal(entity: PnpAutoPayOptionsTypeEntity?): IdCodePair? {
        return try {
            // The numeric id is turned into its string form and paired with the code; for example,
            // id 7 gives "7".
            IdCodePair(entity!!.id.toString(), entity.code)
        } catch (e: ObtaRoAutoPayOptionsUITranslator.ArrayOutOfBoundsException) {
            null
        }
    }

    @JvmStatic
    fun mapEntities(entities: List<PnpAutoPayOptionsEntity>?): List<ObtaRoAutoPayOptions?>? {
        return try {
            val items = mutableListOf<ObtaRoAutoPayOptions?>()
            // Null entities give an empty list rather than null, and each result keeps its input
            // position.
            if (entities != null) {
                for (entity in entities) {
                    items.add(mapEntity(entity))
                }
            }
            items
        } catch (e: ObtaRoAutoPayOptionsUITranslator.ArrayOutOfBoundsException) {
            null
        }
    }


}
