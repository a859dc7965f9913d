/*
 * Retrofit interface with one POST that sends an AppRatingInvitationStatusDTO to a URL built by
 * the caller. It returns only the HTTP Response, and the body is dropped as Void.
 */
package app.api;

import app.dto.AppRatingInvitationStatusDTO;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SettingsApi {

    @POST
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<Void>> saveSettings(@Url String ppsaPlusPutSettingsURl,
                                        @Body AppRatingInvitationStatusDTO termsConditionsInvReqDTO);
}
