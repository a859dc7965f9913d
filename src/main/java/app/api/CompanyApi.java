/*
 * Fetches a single settings object from the given url with no session header, and converts it into
 * IntercomSettings.
 */
package app.api;

import app.dto.IntercomSettings;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface CompanyApi {

    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<IntercomSettings>> getCompany(@Url String url);
}
