/*
 * Writes the crash-report consent choice with an HTTP PUT of the wrapper DTO. The call returns
 * only a status, because a Void body is always null.
 */
package app.api;

import app.dto.UpdateCrashReportsWrapperDTO;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface ConsentApi {
    @Headers("Accept: application/json; charset=utf-8")
    @PUT
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<Void>> updateConsent(@Url String url, @Body UpdateCrashReportsWrapperDTO dto);
}
