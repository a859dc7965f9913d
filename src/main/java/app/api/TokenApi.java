/*
 * Declares the token calls: a password-grant login, a challenge request, and a list of
 * authenticators. They share AuthApi's pattern of a url chosen by the caller and a Single of
 * Response.
 */
package app.api;

import app.dto.AuthenticatorDTO;
import app.dto.ChallengeDTO;
import app.dto.MfaChallengeRequestDTO;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface TokenApi {

    /**
     * Posts the same form fields as AuthApi.login, but returns the reply as a raw String instead
     * of Auth0TokenDTO.
     */
    @FormUrlEncoded
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    Single<Response<String>> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("realm") String realm,
            @Field("audience") String audience,
            @Field("scope") String scope,
            @Url String url);

    /**
     * Posts the challenge request DTO as the body and converts the reply into ChallengeDTO. No
     * Authorization header is attached.
     */
    @Headers({"Accept: application/json; charset=utf-8"})
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<ChallengeDTO>> refreshToken(@Body MfaChallengeRequestDTO mfaChallengeRequestDTO, @Url String url);

    /**
     * bearerToken is the full Authorization value. The reply converts into a list, which is empty
     * when the server returns an empty array.
     */
    @Headers({"Accept: application/json; charset=utf-8"})
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<List<AuthenticatorDTO>>> getTokenList(@Header("Authorization") String bearerToken,@Url String url);
}
