/*
 * Reads the employee app settings for the current session by sending the caller's session cookie
 * to the given url.
 */
package app.api;

import app.dto.EmployeeAppSettings;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface CookieApi {

    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<EmployeeAppSettings>> getSessionInfo(@Header("Cookie") String sessionCookie, @Url String url);
}
