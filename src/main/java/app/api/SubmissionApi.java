/*
 * Posts the 2FA option, PIN-check and self-ID wrappers to urls chosen by the caller. Most calls
 * return the body as an unparsed String.
 */
package app.api;

import app.dto.SelfIdWrapperDTO;
import app.twofactor.TwoFaOptionsWrapperDTO;
import app.twofactor.TwoFaVerifyPinWrapperDTO;
import app.twofactor.ValidationResult;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface SubmissionApi {

    /**
     * Sends the TwoFaOptionsWrapperDTO body and returns the reply text unparsed.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<String>> submitDraft(@Url String url, @Body TwoFaOptionsWrapperDTO body);

    /**
     * Shares its signature with submitClaim, so only the url passed decides which server action
     * runs.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<String>> updateSubmission(@Url String url, @Body TwoFaVerifyPinWrapperDTO body);

    /**
     * Posts a SelfIdWrapperDTO and returns the raw reply.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<String>> saveDraft(@Url String url, @Body SelfIdWrapperDTO body);

    /**
     * Identical in shape to updateSubmission; pick the method by the url it is given.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<String>> submitClaim(@Url String url, @Body TwoFaVerifyPinWrapperDTO body);

    /**
     * Unlike saveDraft, which takes the same body type, this converts the reply into
     * ValidationResult.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<ValidationResult>> validateSubmission(@Url String url, @Body SelfIdWrapperDTO body);

}
