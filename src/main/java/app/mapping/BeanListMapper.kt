/*
 * Converts EmailPreferences into a list of ProfileOptionEntity, one for each email option, in
 * input order; mapInput casts the input and delegates to convert.
 */
package app.mapping

import app.dto.EmailOption
import app.dto.EmailPreferences
import com.elrifen.d_entity.bean.ProfileOptionEntity
import com.elrifen.ezreceipts.a_framework.storage.mappers.EmailOptionsToEntityResultMapper

class BeanListMapper : BaseResultMapper() {
    public override fun mapInput(o: Any?): Any? {
        try {
            return this.convert(o as EmailPreferences)
        } catch (e: EmailOptionsToEntityResultMapper.NullPointerException) {
            return null
        }
    }

    protected fun convert(inData: EmailPreferences): List<ProfileOptionEntity>? {
        // An empty option list yields an empty list rather than null. Each option becomes a fresh
        // entity, so results share no state with the input.
        return (inData.emailOptions as List<EmailOption>).map {
            val option = ProfileOptionEntity()
            option.optionId = it.id
            option.enabled = it.isOn
            option.value = it.displayText
            option.visible = it.isChangeable

            option
        }
    }
}
