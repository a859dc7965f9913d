/*
 * Declares the Retrofit endpoints for sign-in and account reads. These cover password and
 * code-exchange token requests, a second-factor verification call, cookie-authenticated lookups of
 * session, settings, employees, benefits and account details, and bearer-token calls that return
 * raw text. No method carries a path, so each request goes to whatever address the caller passes
 * as its @Url argument. Every method returns a Single wrapping the full Response: non-2xx replies
 * arrive as values the caller must inspect, while transport failures arrive as errors. Cookie and
 * Authorization values are passed in on each call, and nothing here stores them.
 */
package app.api;

import app.certification.ReportInfo;

import app.dto.Auth0PendingActionsDTO;
import app.dto.Auth0TokenDTO;
import app.dto.BenefitCardResult;
import app.dto.CfmsSettingsResponse;
import app.dto.ClaimsAndActivityResponse;
import app.dto.ClientConfigurationResult;
import app.dto.CommuterBenefitsResult;
import app.dto.GovLoginAuthTokenDTO;
import app.dto.PasswordRecoveryDTO;
import app.dto.PendingActionsDTO;
import app.dto.PlansResponse;
import app.dto.WellnessWrapperDTO;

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

public interface AuthApi {

    /**
     * The session cookie is sent as the Cookie header exactly as given. Retrofit drops a header
     * whose value is null, so a null cookie sends the request without one rather than failing
     * before it is sent.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<CommuterBenefitsResult>> getSessionDetails(@Header("Cookie") String sessionCookie,
                                                                @Url String url);

    /**
     * The settings tag travels as a custom request header next to the cookie, not in the URL.
     */
    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<CfmsSettingsResponse>> getSettingsByTag(
            @Header("Cookie") String cookie,
            @Header("cfmsSettingsTag") String cfmsSettingsTag,
            @Url String url
    );

    /**
     * On a non-2xx reply body() is null, which the caller has to tell apart from an empty list of
     * card results.
     */
    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<List<BenefitCardResult>>> getEmployees(@Header("Cookie") String cookie, @Url String url);

    @Headers("Accept: application/json; charset=utf-8")
    @FormUrlEncoded
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Auth0TokenDTO>> login(
            @Field("username") String username,
            @Field("password") String password,
            @Field("grant_type") String grantType,
            @Field("client_id") String clientId,
            @Field("realm") String realm,
            @Field("audience") String audience,
            @Field("scope") String scope,
            @Url String url
    );

    /**
     * The token string goes into Authorization exactly as given. This request asks for a versioned
     * vendor media type, and the reply is returned as an unparsed String.
     */
    @GET
    @Headers("Accept: application/vnd.elrifen.ezreceipts+xml; version=2.0; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Json
    Single<Response<String>> getAuthorizationText(@Header("Authorization") String bearerToken, @Url String url);

    /**
     * Cookie-authenticated GET whose body is parsed into WellnessWrapperDTO.
     */
    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<WellnessWrapperDTO>> getLoginInfo(@Header("Cookie") String cookie, @Url String url);

    /**
     * Uses the same token handling as getAuthorizationText but sends a JSON Accept header. The
     * reply is still kept as a raw String.
     */
    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<String>> getAuthorization(@Header("Authorization") String bearerToken, @Url String url);

    /**
     * Adds a logon-type header next to Authorization; a null logonType omits that header.
     */
    @GET
    @Headers("Accept: application/vnd.elrifen.ezreceipts+xml; version=2.0; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Json
    Single<Response<String>> getLogonType(@Header("Authorization") String bearerToken, @Header("logon-type") String logonType, @Url String url);

    /**
     * Form-posts all four paging values as strings and adds no Cookie or Authorization header of
     * its own. Retrofit ignores parameter order, so url coming first here does not change the
     * request.
     */
    @FormUrlEncoded
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    @Headers("Accept: application/json; charset=utf-8")
    Single<Response<ClaimsAndActivityResponse>>getTransactionSummary(@Url String statementV2Url,
                                                              @Field("employeeID") String employeeID,
                                                              @Field("transactionType") String transactionType,
                                                              @Field("benefitTypeID") String benefitTypeID,
                                                              @Field("pageCount") String pageCount);
    /**
     * Form-posts the employee and benefit-type IDs with the session cookie. Both IDs are Strings
     * here, so callers format the numbers themselves.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<PlansResponse>> getEmployeeBenefit(@Header("Cookie") String sessionCookie,
                                                       @Field("employeeID") String employeeID,
                                                       @Field("benefitTypeID") String benefitTypeId,
                                                       @Url String url);

    /**
     * Form-posts mfa_token, the otp argument under the name oob_code, a binding code, the client
     * id and the grant type. It returns the same DTO type as login.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Auth0TokenDTO>> verifyMfa(
            @Field("mfa_token") String mfaToken,
            @Field("oob_code") String otp,
            @Field("binding_code") String bindingCode,
            @Field("client_id") String clientId,
            @Field("grant_type") String grantType,
            @Url String url
    );

    /**
     * Under the OAuth PKCE rules these field names follow, code_verifier must be the verifier
     * whose challenge was sent when the code was issued, or the server rejects the exchange.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<GovLoginAuthTokenDTO>> exchangeCode(
            @Url String url,
            @Field("grant_type") String grantType,
            @Field("code") String code,
            @Field("code_verifier") String codeVerifier
    );

    /**
     * Cookie-authenticated GET whose body is parsed as ClientConfigurationResult.
     */
    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<ClientConfigurationResult>> getUserInfo(@Header("Cookie") String cookie, @Url String url);

    /**
     * Cookie-authenticated GET whose body is parsed as ReportInfo.
     */
    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<ReportInfo>> getAccountDetails(@Header("Cookie") String cookie, @Url String url);

    /**
     * Serializes the recovery object as the request body and sends no cookie or token header. With
     * Response<Void>, only the status code carries the outcome.
     */
    @Headers({"Accept: application/json; charset=utf-8"})
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Void>> setSettings(@Body PasswordRecoveryDTO passwordRecovery, @Url String url);

    /**
     * Sends the token in Authorization and the pending-actions object as the body, then parses the
     * reply into the matching pending-actions DTO.
     */
    @Headers({"Accept: application/json; charset=utf-8"})
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Auth0PendingActionsDTO>> updateSettingsWithPayload(
            @Header("Authorization") String apiToken,
            @Body PendingActionsDTO pendingActions,
            @Url String url
    );
}
