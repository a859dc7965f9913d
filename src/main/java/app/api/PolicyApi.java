/*
 * Updates or deletes a record at a caller-given URL. The PUT sends a forwarding record as its body
 * and parses the reply, while the DELETE sends nothing and keeps only the status.
 */
package app.api;

import app.dto.FcmPushNotificationDTO;
import app.dto.ForwardFcmDTO;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface PolicyApi {

    /**
     * The record becomes the PUT body. On a non-2xx reply body() is null, so check isSuccessful
     * first.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @PUT
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<FcmPushNotificationDTO>> updatePolicy(@Url String url, @Body ForwardFcmDTO record);

    /**
     * Only the status code shows whether the delete succeeded.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @DELETE
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Void>> deletePolicy(@Url String url);
}
