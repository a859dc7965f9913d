/*
 * Reads and saves the user flags record.
 */
package app.api;

import app.dto.UserFlags;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface ProfileApi {

    /**
     * The session cookie becomes the Cookie header for this read.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<UserFlags>> getProfile(@Header("Cookie") String sessionCookie, @Url String url);

    /**
     * Same reply type as getProfile but with no cookie parameter.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<UserFlags>> getProfileSummary(@Url String url);

    /**
     * Posts the whole UserFlags object as the body. With a Void result, only the status confirms
     * the save.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Void>> saveProfile(@Url String url, @Body UserFlags record);
}
