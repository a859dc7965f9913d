/*
 * Supplies BaseResultMapper's mapInput for MFA token responses. A successful payload must be a
 * non-null String, and it becomes the Result payload unchanged.
 */
package app.mapping

import com.elrifen.ezreceipts.a_framework.storage.mappers.MfaTokenResultToEntityResultMapper.ParseException

class MfaTokenResultMapper : BaseResultMapper() {

    public override fun mapInput(input: Any?): Any? {
        return try {
            mapValue((input as String?)!!)
        } catch (e: ParseException) {
            null
        }
    }

    protected fun mapValue(inData: String): String? {
        return try {
            inData
        } catch (e: ParseException) {
            null
        }
    }

}
