/*
 * Declares three claim calls: uploading a receipt file, reading a claim status by submission
 * token, and posting feedback. Authorization is a token header on each call rather than a cookie,
 * and the header name differs between the first two and the last.
 */
package app.api;

import app.dto.AiClaimStatusResponse;
import app.dto.FeedbackResponseDTO;
import app.dto.FeedbackValues;

import com.elrifen.framework.android.comm.http.RetrofitClientInstance;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import io.reactivex.rxjava3.core.Single;

public interface ClaimSubmissionApi {

    @Headers("Accept: application/json; charset=utf-8")
    @Multipart
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<String>> uploadReceiptFile(
            @Header("submission-token") String receiptSubmissionToken,
            @Url String url,
            @Part("ProcessReceiptRequest") RequestBody requestBody,
            @Part MultipartBody.Part content
    );

    /**
     * The token goes in the submission-token header, and the reply converts into
     * AiClaimStatusResponse.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @GET
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<AiClaimStatusResponse>> fetchSubmissionToken(
            @Header("submission-token") String submissionToken,
            @Url String url
    );

    /**
     * Here the token is sent under X-API-TOKEN instead of submission-token, so passing the same
     * string to both calls changes only the header name.
     */
    @Headers("Accept: application/json; charset=utf-8")
    @POST
    @RetrofitClientInstance.XmlOrJsonConverterFactory.Xml
    Single<Response<FeedbackResponseDTO>> submitClaimPayload(
            @Header("X-API-TOKEN") String submissionToken,
            @Url String url,
            @Body FeedbackValues feedBack
    );
}
