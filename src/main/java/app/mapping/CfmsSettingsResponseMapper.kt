/*
 * Maps a settings Retrofit response to a ResponseResult. apply casts its input to a Response and
 * calls map, which handles 304 itself and passes every other code to DefaultHttpRequest.map.
 */
package app.mapping

import com.elrifen.ezreceipts.a_framework.storage.mappers.RetrofitResponseToCfmsSettingsResultEntityMapper.ArrayOutOfBoundsException
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.ResponseResult
import retrofit2.Response

class CfmsSettingsResponseMapper : DefaultHttpRequest() {

    public override fun apply(input: Any?): Any? {
        return try {
            map((input as Response<*>?)!!)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    override fun map(response: Response<*>): ResponseResult? {
        try {
            //Send null ResponseResult if not modified.
            return if (response.code() == 304) {
                // Retrofit counts 304 as unsuccessful, so this check comes before the generic
                // handling and returns ResponseResult(null) instead of the parent's mapping.
                ResponseResult(null)
            } else { super.map(response)!! }
        } catch (e: ArrayOutOfBoundsException) {
            return null
        }

    }

}
