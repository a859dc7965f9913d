/*
 * Reads and changes the push notification settings and messages. Reads send a session cookie,
 * while writes carry only the url and a body.
 */
package app.api;

import app.dto.PushNotificationMessages;
import app.dto.PushNotificationSettings;
import app.dto.UpdatePushNotificationsRequestDTO;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.HTTP;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface ProfileUpdateApi {

    /**
     * Reads the current settings into PushNotificationSettings. That is the same type
     * updateProfile later sends back, so a caller can edit it and return it.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<PushNotificationSettings>> getUpdates(@Header("Cookie") String cookie, @Url String url);

    /**
     * Same cookie pattern as getUpdates, but the body converts into PushNotificationMessages.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<PushNotificationMessages>> getSettingsList(@Header("Cookie") String cookie, @Url String url);

    @Headers({"Accept: application/json; charset=utf-8"})
    @PUT
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Void>> updateProfile(@Url String url, @Body PushNotificationSettings record);

    @Headers({"Accept: application/json; charset=utf-8"})
    @HTTP(hasBody = true, method = "PUT")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<ResponseBody>> replaceRecord(@Url String url, @Body UpdatePushNotificationsRequestDTO body);

    @Headers({"Accept: application/json; charset=utf-8"})
    @HTTP(hasBody = true, method = "DELETE")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<ResponseBody>> deleteRecord(@Url String url, @Body UpdatePushNotificationsRequestDTO body);
}
