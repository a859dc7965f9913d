/*
 * Posts a benefit type and receives the matching expense types.
 */
package app.api;

import app.dto.BenefitType;
import app.dto.ExpenseTypesResponse;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface TransactionApi {

    /**
     * The BenefitType is serialized as the body, and the reply converts into ExpenseTypesResponse.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<ExpenseTypesResponse>> updateTransaction(@Body BenefitType benefitType, @Url String url);
}
