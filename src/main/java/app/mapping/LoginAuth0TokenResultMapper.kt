/*
 * Supplies BaseResultMapper's mapInput for the Auth0 login token. A successful payload must be a
 * non-null String, and it becomes the Result payload unchanged.
 */
package app.mapping

import com.elrifen.ezreceipts.a_framework.storage.mappers.ResultToLoginAuth0TokenEntityResultMapper

class LoginAuth0TokenResultMapper : BaseResultMapper() {


    public override fun mapInput(input: Any?): Any? {
        return try {
            mapValue((input as String?)!!)
        } catch (e: ResultToLoginAuth0TokenEntityResultMapper.Exception) {
            null
        }
    }

    protected fun mapValue(inData: String): String? {
        return try {
            inData
        } catch (e: ResultToLoginAuth0TokenEntityResultMapper.Exception) {
            null
        }
    }

}
