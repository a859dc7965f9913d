/*
 * Extracts the instruction text from a CustomInstructionsResponseDTO, replacing a null instruction
 * with an empty string.
 */
package app.mapping

import app.dto.CustomInstructionsResponseDTO
import com.elrifen.ezreceipts.a_framework.storage.mappers.CustomInstructionsToEntityResultMapper

class NullToEmptyStringMapper : BaseResultMapper() {

    override fun mapInput(o: Any?): Any? {
        try {
            return this.convert(o as CustomInstructionsResponseDTO)
        } catch (e: CustomInstructionsToEntityResultMapper.ArrayOutOfBoundsException) {
            return null
        }
    }

    protected fun convert(inData: CustomInstructionsResponseDTO): String? {
        // A response whose instruction is null yields "", so convert never returns null.
        return inData.instruction ?: ""
    }
}
