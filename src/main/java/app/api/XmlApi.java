/*
 * Retrofit interface with one GET that asks a caller-supplied URL for a versioned XML media type;
 * Void discards the body, leaving the status and headers.
 */
package app.api;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface XmlApi {

    @GET
    @Headers("Accept: application/vnd.elrifen.ezreceipts+xml; version=2.0; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Json
    io.reactivex.rxjava3.core.Single<Response<Void>> getXmlDocument(@Url String xmlUrl);

}
