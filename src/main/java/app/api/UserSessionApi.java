/*
 * Ends a session, reads the user profile and saves it, each call against a full URL supplied by
 * the caller and returned as a Single of the full Response.
 */
package app.api;

import app.profile.UserProfileRequest;

import com.elrifen.ezreceipts.bean.xml.userall.UserProfile;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface UserSessionApi {
    /**
     * The argument named logonType is what gets sent as the Cookie header, so callers pass the
     * session cookie there. The reply has no body to read.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Void>> logout(@Header("Cookie") String logonType,@Url String url);

    /**
     * Unlike logout, this call adds no cookie header of its own.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<UserProfile>> getUserProfile(@Url String url);

    /**
     * The profile request object is serialized as the POST body, and only the status code shows
     * whether the save worked.
     */
    @Headers({"Accept: application/json; charset=utf-8"})
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Void>> saveUserProfile(@Body UserProfileRequest body, @Url String url);

}
