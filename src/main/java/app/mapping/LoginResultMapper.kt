/*
 * Supplies BaseResultMapper's mapInput for login. A successful payload must already be a
 * ClaimBundle and is returned as it is, so the Result carries that same object.
 */
package app.mapping

import com.elrifen.d_entity.bean.ClaimBundle
import com.elrifen.ezreceipts.a_framework.storage.mappers.LoginResultToEntityResultMapper

class LoginResultMapper: BaseResultMapper() {

    public override fun mapInput(input: Any?): Any? {
        return try {
            mapValue(input as ClaimBundle)
        } catch (e: LoginResultToEntityResultMapper.Exception) {
            null
        }
    }

    protected fun mapValue(inData: ClaimBundle): ClaimBundle? {
        return try {
            inData
        } catch (e: LoginResultToEntityResultMapper.Exception) {
            null
        }
    }


}
