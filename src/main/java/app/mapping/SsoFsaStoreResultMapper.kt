/*
 * Supplies BaseResultMapper's mapInput for the FSA store SSO response, which must be a non-null
 * String, and strips its surrounding quotes.
 */
package app.mapping

import com.elrifen.ezreceipts.a_framework.storage.mappers.ResultToSSOFsaStoreEntityResultMapper.NullPointerException

class SsoFsaStoreResultMapper : BaseResultMapper() {

    public override fun mapInput(input: Any?): Any? {
        return try {
            mapValue((input as String?)!!)
        } catch (e: NullPointerException) {
            null
        }
    }

    protected fun mapValue(inData: String): String {
        // Example: "\"abc\"" loses everything up to its first quote and then one trailing quote,
        // giving abc. Text with no quote at all is returned unchanged.
        val split1: String = inData!!.substringAfter("\"")
        val split2: String = split1.removeSuffix("\"")
        return split2

    }

}
