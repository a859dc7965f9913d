/*
 * Downloads the document attached to a benefit transaction as a raw, streamed body.
 */
package app.api;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface BenefitHistoryApi {

    @POST
    @Streaming
    @FormUrlEncoded
    Single<Response<ResponseBody>> downloadTransactionDocument(@Field("benefitTypeID") long benefitTypeId,
                                                @Field("transactionType") String transactionType,
                                                @Field("transactionID") long transactionId,
                                                @Field("subTransactionType") String receiptType,
                                                @Field("parentTransactionId") long subTransactionID,
                                                @Url String url);

}
