/*
 * Sends claims-AI requests over the network and returns each response as an RxJava Single. Every
 * public method first checks ConfigHolder.isNetworkAvailable. When that check fails, the method
 * returns a Single holding a Result with ErrorEntity(-2) and never touches the API. Otherwise each
 * call goes through the injected ApiRegistry's claimApi. Its raw response is mapped by
 * DefaultHttpRequest, a failure becomes a value through RetrofitErrorMapper, and a call-specific
 * mapper gives the final shape. processReceipt first copies the stored receipt to a plain file on
 * an io thread and then builds a multipart upload from it, so apiEndpointProvider must be injected
 * before any call.
 */
package com.elrifen.ezreceipts.a_framework.storage.persisted

import claimsai.ClaimsAiRemoteStorage
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import app.api.ApiRegistry
import app.bitmap.ImageStorage
import app.dto.FeedbackValues
import app.dto.ValuesDTO
import app.mapping.ClaimAiStatusResultMapper
import mapping.FeedbackResultMapper
import app.mapping.QuotedStringMapper
import app.format.ConfigHolder
import app.util.io.FileUtil
import com.elrifen.d_entity.bean.SendFeedbackEntity
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.ResourceIds2
import com.elrifen.ezreceipts.comm.FileStreamSource
import com.elrifen.ezreceipts.comm.net.http.request.PathEncoder
import com.elrifen.ezreceipts.comm.net.http.request.WageHttpRequest
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import result.ErrorEntity
import result.Result

/**
 * Remote persisted storage impl for claims ai service.
 */
class ClaimsAiRemoteStorageImpl : ClaimsAiRemoteStorage {

    companion object

    /**
     * Set by dependency injection; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    /**
     * Nested exception type that the catch block in processReceipt matches; it is a separate class
     * from any library ParseException.
     */
    class ParseException : RuntimeException()

    class NullPointerException : RuntimeException()

    /**
     * Uploads the receipt at filePath for benefit benId to the process-receipt URL built for
     * userName, sending submissionToken with the request, and returns whatever QuotedStringMapper
     * produces.
     */
    override fun processReceipt(
        benId: Int,
        userName: String,
        submissionToken: String,
        filePath: String
    ): Single<*> {
        if (ConfigHolder.isNetworkAvailable()) {
            // Wrapping the path in Single.just and subscribing on Schedulers.io moves the file
            // copy and request building off the caller's thread, and none of it runs until the
            // Single is subscribed.
            return Single.just(filePath)
                .subscribeOn(Schedulers.io())
                .flatMap(object : Function<String, SingleSource<*>> {
                    override fun apply(it: String): SingleSource<*>? {
                        val file: File
                        try {
                            // Copy the stored receipt into a plain file before uploading it
                            file = downloadToFile(filePath)!!

                            val mimeType: String = if(ImageStorage.hasExtension(file.name, "pdf"))
                                "application/pdf"
                            else "image/*";

                            // The description part is a small JSON object built by string
                            // interpolation, so benId 7 yields {"BenefitTypeId": 7}.
                            val description =
                                "{\"BenefitTypeId\": $benId}".toRequestBody()
                            val requestFile = file.asRequestBody(mimeType.toMediaTypeOrNull())
                            // The copied file goes into the multipart field named ReceiptImage and
                            // keeps the copied file's name as its filename.
                            val body: MultipartBody.Part =
                                MultipartBody.Part.createFormData(
                                    "ReceiptImage",
                                    file.name,
                                    requestFile
                                )

                            // String.format puts the path-encoded userName into the first
                            // placeholder of the template registered for resIdProcessReceipt.
                            val url = String.format(
                                WageHttpRequest.getUrlTemplate(ResourceIds2.resIdProcessReceipt),
                                PathEncoder.encodePath(userName)
                            )

                            // onErrorReturn only sees failures from the steps above it, so errors
                            // thrown by QuotedStringMapper are not passed through
                            // RetrofitErrorMapper.
                            return apiEndpointProvider.claimApi
                                .uploadReceiptFile(submissionToken, url, description, body)
                                .map(DefaultHttpRequest())
                                .onErrorReturn(RetrofitErrorMapper()::mapError)
                                .map(QuotedStringMapper())
                        } catch (ignored: ParseException) {
                            return null
                        }
                    }
                })
        } else {
            return Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

    /**
     * Fills the resIdClaimAiStatus template with the encoded userName and then the encoded taskId,
     * in that order, sends it with submissionToken, and shapes the reply with
     * ClaimAiStatusResultMapper.
     */
    override fun checkAiStatus(userName: String, taskId: String, submissionToken: String): Single<*> {
        if (ConfigHolder.isNetworkAvailable()) {
            val resUrlTemplate = WageHttpRequest.getUrlTemplate(ResourceIds2.resIdClaimAiStatus)
            val checkAiStatusUrl = String.format(
                resUrlTemplate, PathEncoder.encodePath(userName),
                PathEncoder.encodePath(taskId)
            )

            return apiEndpointProvider.claimApi.fetchSubmissionToken(submissionToken, checkAiStatusUrl)
                .map(DefaultHttpRequest()).onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(ClaimAiStatusResultMapper())
        } else {
            return Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

    /**
     * Unlike the other calls, this one reads its URL and auth token from app string resources
     * rather than from WageHttpRequest templates.
     */
    override fun sendFeedback(sendFeedbackEntity: SendFeedbackEntity): Single<*> {
        if (ConfigHolder.isNetworkAvailable()) {

            val authToken = EzReceiptsApp.getInstance().getString(ResourceIds2.resIdFeedbackToken)
            val resUrl = EzReceiptsApp.getInstance().getString(ResourceIds2.resIdFeedbackUrl)

            // eeId and erId are sent as strings and the last field is always the literal "True";
            // the argument order must match the ValuesDTO constructor.
            val feedbackValues: FeedbackValues = FeedbackValues(
                ValuesDTO(
                    sendFeedbackEntity.satisfactionRate,
                    sendFeedbackEntity.feedback,
                    sendFeedbackEntity.eeId.toString(),
                    sendFeedbackEntity.device,
                    sendFeedbackEntity.osVersion,
                    sendFeedbackEntity.claimId,
                    sendFeedbackEntity.erId.toString(),
                    "True"
                )
            )

            return apiEndpointProvider.claimApi
                .submitClaimPayload(authToken, resUrl, feedbackValues)
                .map(DefaultHttpRequest()).onErrorReturn(RetrofitErrorMapper()::mapError)
                .map(FeedbackResultMapper())
        } else {
            return Single.just(Result<Any>(ErrorEntity(-2)))
        }
    }

    /**
     * Copies the content that FileStreamSource reads from fileName into the file
     * FileUtil.getSafeFile gives for fileName with its enc suffix stripped by ImageStorage, and
     * returns that file.
     */
    private fun downloadToFile(fileName: String): File? {
        // The only exception caught here is the nested NullPointerException declared in this
        // class, which turns into a null return.
        try {
            val outputImageFile = FileUtil.getSafeFile(
                ImageStorage.stripEncSuffix(fileName)
            )

            val streamSource = FileStreamSource(fileName, true)
            FileUtil.copyStream(
                streamSource.inputStream,
                FileOutputStream(outputImageFile),
                true,
                true
            )

            return outputImageFile
        } catch (ignored: NullPointerException) {
            return null
        }
    }

}
