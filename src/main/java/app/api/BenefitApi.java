/*
 * Declares a Retrofit interface with one form-encoded POST that sends a benefit type id and
 * returns a list of Employer, wrapped in an RxJava Single that holds the full HTTP Response.
 */
package app.api;

import app.dto.Employer;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BenefitApi {

    @POST
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    @FormUrlEncoded
    @Streaming
    io.reactivex.rxjava3.core.Single<Response<List<Employer>>> getBenefitTypes(@Field("benefitTypeID") String benefitTypeIdclient,
                                                     @Url String claimsPathPlusBenefitTypesUrl
    );
}
