/*
 * Maps a barcode validation Retrofit response to a ResponseResult. apply casts its input to a
 * Response and calls map, which either short-circuits a failure or delegates to
 * DefaultHttpRequest.map.
 */
package app.mapping

import com.elrifen.ezreceipts.a_framework.storage.mappers.RetrofitResponseToBarcodeValidationResultEntityMapper.ArrayOutOfBoundsException
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.ResponseResult
import retrofit2.Response

class BarcodeValidationResponseMapper : DefaultHttpRequest() {

    public override fun apply(input: Any?): Any? {
        return try {
            map((input as Response<*>?)!!)
        } catch (e: ArrayOutOfBoundsException) {
            null
        }
    }

    override fun map(response: Response<*>): ResponseResult? {
        try {
            // Unsuccessful responses other than 555 map to a null ResponseResult
            if (!response.isSuccessful && response.code() != 555) {
                // Example: a 404 yields ResponseResult(null), while a 200 or a 555 reaches
                // super.map.
                return ResponseResult(null)
            }
            return super.map(response)!!
        } catch (e: ArrayOutOfBoundsException) {
            return null
        }

    }

}
