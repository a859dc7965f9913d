/*
 * Declares the Retrofit calls for claim data: category, vendor and payment-type lookups, profile
 * and settings reads and writes, claim creation, submission and resubmission, item upload and
 * paged record listing. Every method takes its full endpoint through @Url, so callers build each
 * address and the interface fixes no path. Each call returns an RxJava Single that emits one
 * Response, so an HTTP error status still arrives as a value and callers must check isSuccessful
 * before reading the body; transport or conversion failures reach onError instead.
 */
package app.api;

import app.dto.AutoPayOption;
import app.dto.ClaimsPage;
import app.dto.TransactionDetail;
import app.dto.UnverifiedCardTransactionDTO;
import app.carrier.CarrierResult;
import app.dto.ExpenseCategory;
import app.model.ClaimRecord;
import app.model.ClaimRequest;
import app.model.ClaimResult;
import app.model.ProfileUpdate;
import app.model.UserProfile;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ClaimApi {

    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<List<ExpenseCategory>>> getCategories(@Url String ppsaBasePlusCategoriesUrl);

    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<List<CarrierResult>>> getVendors(@Url String ppsaBasePlusVendorsUrl);

    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<List<UnverifiedCardTransactionDTO>>> getPaymentTypes(@Url String ppsaBasePlusPaymentTypeUrl);

    /**
     * Response<Void> carries only the status and headers, and its body is always null, so success
     * is judged by the status code alone.
     */
    @POST
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<Void>> updateProfile(@Url String savePlusProfileUrl,
                                         @Body ProfileUpdate profile);

    /**
     * The submission token is sent as a request header; Retrofit leaves the header out when the
     * value passed is null.
     */
    @POST
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<Void>> submitClaim(@Header("submission-token") String submissionToken,
                                       @Url String submitPlusClaimUrl,
                                       @Body ClaimRequest claim);

    /**
     * Takes its URL under the same parameter name as createClaim but reads the reply body as a
     * plain String rather than a ClaimResult.
     */
    @POST
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<String>> createRecord(@Url String postPlusClaimUrl,
                                          @Body ClaimRecord record);

    /**
     * Sends the whole list as one request body; the reply elements stay untyped as Object, so
     * callers must cast or inspect them themselves.
     */
    @POST
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<List<Object>>> uploadItems(@Url String itemsUrl,
                                               @Body List<TransactionDetail> items);

    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<UserProfile>> getUserProfile(@Url String getPlusUserProfileUrl);

    /**
     * pageNumber and recordsPerPage are appended as query parameters after any query the URL
     * already carries; for example, page 2 with 20 rows adds pageNumber=2&recordsPerPage=20.
     */
    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<ClaimsPage>> getPagedRecords(@Url String getPlusRecordsUrl,
                                                 @Query("pageNumber") int pageNumber,
                                                 @Query("recordsPerPage") int recordsPerPage);

    /**
     * Uses the same paging as getPagedRecords plus group and sort filters; a null group or sort is
     * left out of the query string rather than sent empty.
     */
    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<ClaimsPage>> searchRecords(@Url String getPlusRecordsUrl,
                                               @Query("pageNumber") int pageNumber,
                                               @Query("recordsPerPage") int recordsPerPage,
                                               @Query("group") String group,
                                               @Query("sort") String sort);

    @POST
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<Void>> resubmitClaim(@Header("submission-token") String submissionToken,
                                         @Url String resubmitPlusRecordUrl,
                                         @Body ClaimRecord body);

    /**
     * Sends a single AutoPayOption as the body, whereas fetchAccount returns a list of them.
     */
    @PUT
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<Void>> updateSettings(@Url String putPlusSettingsUrl,
                                          @Body AutoPayOption autoPayOptionBody );

    @POST
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<ClaimResult>> createClaim(@Url String postPlusClaimUrl,
                                       @Body ClaimRequest claim );

    @GET
    @Headers("Accept: application/json; charset=utf-8")
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    io.reactivex.rxjava3.core.Single<Response<List<AutoPayOption>>> fetchAccount(@Url String getPlusSettingsUrl);
}
