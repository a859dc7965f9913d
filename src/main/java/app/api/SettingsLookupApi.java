/*
 * Fetches the lookup data used by settings, which converts into CountriesWrapperDTO.
 */
package app.api;

import app.dto.CountriesWrapperDTO;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface SettingsLookupApi {

    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<CountriesWrapperDTO>> getSettingsLookup(@Url String url);
}
