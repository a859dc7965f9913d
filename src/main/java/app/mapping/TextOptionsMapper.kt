/*
 * Maps a `TextOptionsResponse` into an `EntryRecord` made of three lists: options, items and
 * groups. Each source element becomes one entity, in source order. `mapInput` casts its input and
 * delegates, and a `MapperException` yields null.
 */
package app.mapping

import app.options.TextOptionsResponse
import com.elrifen.d_entity.bean.ProfileOptionEntity
import com.elrifen.d_entity.bean.EntryRecord
import com.elrifen.ezreceipts.a_framework.storage.mappers.`TextOptionsToEntityResultMapper$Exception` as MapperException

class TextOptionsMapper : BaseResultMapper() {
    override fun mapInput(o: Any?): Any? {
        try {
            return mapTextOptions(o as TextOptionsResponse)
        } catch (ex: MapperException) {
            return null
        }
    }

    protected fun mapTextOptions(inData: TextOptionsResponse): EntryRecord {
        val options = ArrayList<ProfileOptionEntity>()
        // A null `options` or `items` list maps to an empty list rather than failing.
        for (option in inData.options ?: emptyList()) {
            val po = ProfileOptionEntity()
            po.optionId = option.id
            // `enabled` comes from `on`, `visible` from `changeable` and `value` from the display
            // text.
            po.enabled = option.on
            po.value = option.displayText
            po.visible = option.changeable
            options.add(po)
        }

        val items = ArrayList<EntryRecord.TextOptionEntry>()
        for (item in inData.items ?: emptyList()) {
            val mo = EntryRecord.TextOptionEntry()
            mo.amount = item.amount
            mo.availableBalance = item.availableBalance
            mo.description = item.description
            mo.processedDate = item.processedDate
            mo.processedDescription = item.processedDescription
            mo.startDate = item.startDate
            mo.status = item.status
            mo.transactionDescription = item.transactionDescription
            mo.unverifiedAmount = item.unverifiedAmount
            mo.isRequired = item.required
            mo.isEnabled = item.enabled
            items.add(mo)
        }

        val groups = ArrayList<EntryRecord.EntryGroup>()
        // Unlike options and items, `groups` has no empty-list fallback.
        for (g in inData.groups) {
            val mg = EntryRecord.EntryGroup()
            mg.description = g.description
            mg.amount = g.amount
            groups.add(mg)
        }

        return EntryRecord(
            options,
            items,
            groups
        )
    }
}
