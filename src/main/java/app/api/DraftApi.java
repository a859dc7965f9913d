/*
 * Declares the Retrofit calls for draft options: two reads that fetch details and a summary, and
 * two POSTs that update option values or save a draft. Each endpoint is passed whole through @Url,
 * and each call yields a Single of a Response, so the caller must check for non-success statuses,
 * which are not raised as errors.
 */
package app.api;

import app.options.TextOptionsResponse;
import body.TextOptionsBody;
import app.dto.EmailOptionsRequest;
import app.dto.EmailPreferences;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DraftApi {

    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<TextOptionsResponse>> getDraftDetails( @Url String getDraftDetailsUrl );


    /**
     * Update and save post different body types, EmailOptionsRequest versus TextOptionsBody, and
     * neither returns a body.
     */
    @POST
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<Void>> updateDraftDetails( @Url String updateValuesUrl,
                                               @Body EmailOptionsRequest emailOptions );

    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<EmailPreferences>> getDraftSummary( @Url String getDraftSummaryUrl );

    @POST
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<Void>> saveDraft( @Url String createDraftUrl,
                                      @Body TextOptionsBody body );
}
