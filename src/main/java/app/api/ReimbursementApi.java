/*
 * Retrofit interface that posts a reimbursement as a form field holding XML text and fetches a
 * configuration converted to ReimbursementJsonDTO.
 */
package app.api;

import app.dto.ReimbursementJsonDTO;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ReimbursementApi {

    /**
     * The XML goes as a single form-encoded string field, with a vendor XML Accept header and the
     * Json converter marker. The Void body means only the status is checked.
     */
    @FormUrlEncoded
    @Headers( "Accept: application/vnd.elrifen.ezreceipts+xml; version=2.0; charset=utf-8" )
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Json
    @POST
    io.reactivex.rxjava3.core.Single<Response<Void>> submitReimbursement(@Field("reimbursementXml" ) String reimbursementXml,
                                               @Url String claimsPathPlusExpenseUrl);


    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<ReimbursementJsonDTO>> getConfig(@Url String getPlusConfigUrl);

}
