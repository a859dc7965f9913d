/*
 * Issues a GET to any url and returns the body as an unparsed String.
 */
package app.api;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface LookupApi {

    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<String>> lookup(@Url String url);
}
