/*
 * Fetches a PDF or an image as raw bytes. No converter is applied, so the caller reads the
 * ResponseBody and must close it.
 */
package app.api;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface DocumentApi {
    @Headers("Accept: application/pdf")
    @GET
    Single<Response<ResponseBody>> downloadPdf(@Url String url);

    @Headers("image/*")
    @GET
    Single<Response<ResponseBody>> downloadImage(@Url String url);
}
