/*
 * Fetches a StatesResponse from the given url with a plain GET that carries no auth header.
 */
package app.api;

import app.dto.StatesResponse;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface EmployeeApi {
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<StatesResponse>> getEmployee(@Url String url);
}
