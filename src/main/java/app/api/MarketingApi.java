/*
 * Writes and reads the marketing consent flag, and fetches the related text.
 */
package app.api;

import app.dto.ConsentDTO;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface MarketingApi {

    /**
     * Retrofit sends the boolean form field as "true" or "false".
     */
    @Headers("Accept: application/json; charset=utf-8")
    @FormUrlEncoded
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Void>> setConsent(@Url String url, @Field("consent") boolean consentEnabled);

    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<ConsentDTO>> getPreferences(@Url String url);

    /**
     * Returns the body as a String without parsing it, unlike getPreferences, which converts into
     * ConsentDTO.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<String>> getPreferenceText(@Url String url);


}
