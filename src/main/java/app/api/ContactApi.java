/*
 * Reads and writes the user's contact details, and asks for the pre-enrollment address.
 */
package app.api;

import model.ContactInfo;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface ContactApi {

    /**
     * The contact record goes out as one XML string in the form field contactV2Xml. The caller
     * must serialize it first; form encoding then escapes characters such as angle brackets.
     */
    @FormUrlEncoded
    @Headers("Accept: application/vnd.elrifen.ezreceipts+xml; version=2.0; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Json
    Single<Response<Void>> updateContact(@Field("contactV2Xml") String contactV2Xml, @Url String url);

    /**
     * No cookie or token is attached, so any authentication has to come from outside this
     * interface.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<ContactInfo>> getContact(@Url String url);

    /**
     * Asks for the federal pre-enrollment page; the reply names its address.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<FedsEnrollmentUrl>> preEnroll(@Url String url);
}
