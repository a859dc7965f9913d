/*
 * Pulls the URL string out of a FedsEnrollmentUrl; mapInput casts its input and convert returns
 * getUrl() unchanged.
 */
package app.mapping

import app.api.FedsEnrollmentUrl
import com.elrifen.ezreceipts.a_framework.storage.mappers.FedsEnrollmentUrlToEntityResultMapper

class FedsEnrollmentUrlMapper : BaseResultMapper() {

    public override fun mapInput(o: Any?): Any? {
        try {
            return this.convert(o as FedsEnrollmentUrl)
        } catch (e: FedsEnrollmentUrlToEntityResultMapper.NullPointerException) {
            return null
        }
    }

    protected fun convert(inData: FedsEnrollmentUrl): String? {
        try {
            // No trimming or validation happens here, so a null URL passes through as null.
            return inData.getUrl()
        } catch (e: FedsEnrollmentUrlToEntityResultMapper.NullPointerException) {
            return null
        }
    }

}
