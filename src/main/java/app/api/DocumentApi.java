package app.api;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

import y8.q_2;

/**
 * Neither call uses a converter, so callers must read and close the raw ResponseBody.
 */
public interface DocumentApi {
    @Headers("Accept: application/pdf")
    @GET
    q_2<Response<ResponseBody>> downloadPdf(@Url String url);

    @Headers("image/*")
    @GET
    q_2<Response<ResponseBody>> downloadImage(@Url String url);
}
