/*
 * Declares one form-encoded POST that sends an employee, an account and a benefit type to a
 * caller-given URL, along with a date range, a receipt flag and a page count. It returns the
 * parsed account statement inside the full Response.
 */
package app.api;

import app.dto.AccountStatementDTO;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface BenefitAccountApi {

    /**
     * Numeric arguments are written as decimal text, so needReceipt 1 becomes needReceipt=1. The
     * date strings pass through unchanged, so the caller decides their format.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @FormUrlEncoded
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<AccountStatementDTO>> enrollBenefitAccount(@Url String url,
                                     @Field("employeeID") long employeeId,
                                     @Field("accountID") long accountId,
                                     @Field("benefitTypeID") int benefitTypeId,
                                     @Field("accountStartDate") String accountStartDate,
                                     @Field("accountEndDate") String accountEndDate,
                                     @Field("needReceipt") int needReceipt,
                                     @Field("pageCount") int pageCount);
}
