package mapper

import app.dto.AutoPayOption
import app.mapping.BaseResultMapper
import com.elrifen.d_entity.bean.DisplayItemEntity
import com.elrifen.d_entity.bean.PnpAutoPayOptionsEntity
import com.elrifen.d_entity.bean.PnpAutoPayOptionsTypeEntity

/**
 * Maps the auto-pay option cards into PnpAutoPayOptionsEntity, in order, as the ArrayList that the
 * options storage keeps. A missing body gives an empty list; missing texts read as empty.
 */
class AccountResultMapper : BaseResultMapper() {

    override fun mapInput(input: Any?): Any? {
        val options = input as List<*>? ?: emptyList<Any>()
        return ArrayList(options.map { mapOption(it as AutoPayOption) })
    }

    private fun mapOption(option: AutoPayOption): PnpAutoPayOptionsEntity = PnpAutoPayOptionsEntity().apply {
        selectedOption = option.selectedOption?.let { PnpAutoPayOptionsTypeEntity(it.id, it.code ?: "") }
        title = option.title
        label = option.label ?: ""
        note = option.note ?: ""
        description = option.description ?: ""
        options = option.options?.map { DisplayItemEntity(it.title ?: "", it.subtitle, it.value ?: "", it.isHighlighted) } ?: listOf()
        footer = option.footer ?: ""
        enabled = option.enabled == true
        autoPayActive = option.autoPayActive == true
    }
}
