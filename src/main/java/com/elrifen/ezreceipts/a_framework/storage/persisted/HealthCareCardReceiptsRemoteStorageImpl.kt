package com.elrifen.ezreceipts.a_framework.storage.persisted

import io.reactivex.rxjava3.functions.Function
import app.format.DateFormatter
import app.api.ApiRegistry
import claimsstorage.HealthCareCardReceiptsRemoteStorage
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import com.elrifen.d_entity.bean.FileEntity
import com.elrifen.d_entity.bean.HealthCareCardReceiptEntity
import com.elrifen.framework.android.comm.http.ResponseResult
import com.elrifen.framework.android.comm.http.RetrofitErrorMapper
import com.elrifen.framework.android.comm.http.DefaultHttpRequest
import com.elrifen.framework.comm.ErrorMessage
import com.elrifen.framework.comm.ExtendedMessage
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody

/**
 * Downloads the receipt document of one health care card transaction.
 */
class HealthCareCardReceiptsRemoteStorageImpl : HealthCareCardReceiptsRemoteStorage
{

    @Inject
    lateinit var apiEndpointProvider: ApiRegistry

    // Same error shape as the other file downloads.
    private fun buildError(e: ResponseResult): Result<*>
    {
        val errorEntity = ErrorEntity()
        errorEntity.setCode((e.getMessage() as ExtendedMessage).code)
        errorEntity.setTitle((e.getMessage() as ExtendedMessage).title)
        errorEntity.setParagraph((e.getMessage() as ExtendedMessage).paragraph)
        errorEntity.setAdditionalInfo((e.getMessage() as ExtendedMessage).additionalInfo)
        if (e.getMessage() is ErrorMessage)
        {
            errorEntity.setThrowable((e.getMessage() as ErrorMessage).throwable)
        }
        return Result<Any>(errorEntity)
    }

    /**
     * The entity's ids and types are posted as the form fields of the document request. Offline,
     * no request is sent and an error result with code -2 is returned.
     */
    override fun create(receipt: HealthCareCardReceiptEntity, url: String): Single<Result<*>>
    {
        return if (DateFormatter.instance.isNetworkAvailable())
            this.apiEndpointProvider.getDocumentApi()
                    .downloadTransactionDocument(receipt.benefitTypeId, receipt.transactionType,
                            receipt.transactionId, receipt.subTransactionType,
                            receipt.parentTransactionId, url)
                    .subscribeOn(Schedulers.io())
                    .map(DefaultHttpRequest())
                    .onErrorReturn(RetrofitErrorMapper()::mapError)
                    .cast(ResponseResult::class.java)
                    .map(ReceiptFileMapper())
        else
            Single.just(Result<Any>(ErrorEntity(-2)))
    }

    // Reads the whole body into memory; the content type is the one the server sent.
    private inner class ReceiptFileMapper : Function<ResponseResult, Result<*>>
    {
        override fun apply(response: ResponseResult): Result<*>
        {
            if (response.isSuccessful())
            {
                val body = response.getBody() as ResponseBody
                return Result<Any>(FileEntity(body.byteStream().readBytes(),
                        body.contentType()?.toString()))
            }
            else
                return buildError(response)
        }
    }
}
